/*
 * Requests production totals between two dates with the ProducaoResumo command and parses the
 * reply with SalesTotalsXmlReader into SalesTotals items. An empty reply or an empty parse returns
 * null.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.SalesTotals;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.SalesTotalsXmlReader;

public class ProducaoResumoClient extends ServerConnection {

    public ProducaoResumoClient(BaseActivity activity) {
        super(activity);
    }

    /**
     * Envia o comando ProducaoResumo com as datas informadas e devolve os itens lidos da resposta.
     * O parâmetro cmd não é enviado.
     *
     * @return os itens, ou null se não houver nenhum
     */
    public List<SalesTotals> fetchProducaoResumo(String cmd, String dtaInicio, String dtaFim) {

        // Only the two dates follow the command word. With "A" and "B", the message is
        // "ProducaoResumo\nA\nB".
        String commands = "ProducaoResumo" + "\n" +
                                        dtaInicio    + "\n" +
                                        dtaFim;

        StringBuffer response = new StringBuffer();
        response.append(request(ActiveServerHolder.getActive(), commands));
        if (response.toString().equals("")) return null;

        SalesTotalsXmlReader reader = new SalesTotalsXmlReader(response);
        List<SalesTotals> producaoResumo = reader.parseItems();

        if (producaoResumo != null && producaoResumo.size() > 0)
            return producaoResumo;
        else
            return null;
    }
}
