/*
 * Fetches production detail items through one ProducaoDetalhesClient shared by all instances, then
 * builds a new list holding copies of the items whose description matches a text pattern. The
 * constructor must run before copyProducoes, because it sets the static activity that the client
 * is created with.
 */
package br.com.valridex.azpro.report;

import android.util.Log;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.model.SaleItem;

import java.util.ArrayList;

/**
 * Busca os itens de ProducaoDetalhes no servidor e devolve uma cópia deles em uma nova lista.
 */
public class ProducaoLoader  {

    /**
     * Both fields are static, so the last constructed loader's activity receives the client's
     * messages for every instance.
     */
    private static BaseActivity activity;
    public static ProducaoDetalhesClient client;

    public ProducaoLoader(BaseActivity activity) {
        ProducaoLoader.activity = activity;
        // The shared client is rebuilt, so its messages go to this screen.
        client = null;
    }


    public ArrayList<SaleItem> copyProducoes(String dtaInicio, String dtaFim, String comando, String params) {
        SaleItem item;

        ArrayList<SaleItem> lista = new ArrayList<>();

        try {
            // The client is created lazily on first use after a constructor has set it to null,
            // and is then reused by later calls.
            if (client == null) client = new ProducaoDetalhesClient(activity);

            // comando goes as the first parameter line, ahead of the dates. A null result, from an
            // empty reply or zero items, makes pro.size() throw below, and the catch then returns
            // an empty list.
            ArrayList<SaleItem> pro = (ArrayList<SaleItem>) client.fetchProducaoDetalhes(comando, dtaInicio, dtaFim);

            // Runs after the fetch. If casaLogin is null, the exception skips the copying and the
            // result stays empty.
            Log.i("AZPro como ficou", MainActivity.casaLogin.toString().trim() + " "
                                        + dtaInicio + "  "
                                        + dtaFim + "  "
                                        + comando);

            for (int contador=0 ; contador<pro.size();contador++){

                // The search pattern is "%TEXT%", or "%" for every item
                if (!pro.get(contador).getDescricao().toUpperCase().contains(params.replace("%", "").toUpperCase()))
                    continue;
                // Only code, description, quantity, sales and rateio are carried into the new
                // items.
                item = new SaleItem();
                item.setCodigo(pro.get(contador).getCodigo());
                item.setDescricao(pro.get(contador).getDescricao());
                item.setQuantidade(pro.get(contador).getQuantidade());
                item.setVendas(pro.get(contador).getVendas());
                item.setRateio(pro.get(contador).getRateio());

                lista.add(item);
            }

        } catch (Exception e) {
            // Errors are only logged. Items copied before the failure stay in lista, so the caller
            // may receive a partial list, and never null.
            e.printStackTrace();
            Log.i("AZPro","Entrou no catch");
        }

        return lista;


    }
}
