/*
 * Requests production detail rows from the active server with the ProducaoDetalhes command, one
 * filter line and two date lines. ProductSaleXmlReader parses the reply into SaleItem items, and
 * the method returns null for an empty reply or an empty result.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.SaleItem;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.ProductSaleXmlReader;

public class ProducaoDetalhesClient extends ServerConnection {

    public ProducaoDetalhesClient(BaseActivity activity) {
        super(activity);
    }

    /**
     * Envia o comando ProducaoDetalhes e devolve os itens lidos da resposta.
     *
     * @param parameters    primeiro parâmetro enviado junto ao comando
     * @return os itens, ou null se não houver nenhum
     */
    public List<SaleItem> fetchProducaoDetalhes(String parameters, String dtaInicio, String dtaFim) {

        // The order is fixed: parameters, then dtaInicio, then dtaFim, each on its own line. For
        // the inputs "A", "B" and "C", the message reads "ProducaoDetalhes\nA\nB\nC".
        String cmd = "ProducaoDetalhes"   + "\n" +
                                         parameters   + "\n" +
                                         dtaInicio    + "\n" +
                                         dtaFim;

        StringBuffer response = new StringBuffer();
        response.append(request(ActiveServerHolder.getActive(), cmd));
        if (response.toString().equals("")) return null;

        ProductSaleXmlReader reader = new ProductSaleXmlReader(response);
        List<SaleItem> producaoDetalhes = reader.parseItems();

        if (producaoDetalhes != null && producaoDetalhes.size() > 0)
            return producaoDetalhes;
        else
            return null;
    }
}
