/*
 * Requests a tip summary for one period with the GorjetaProfissionalResumo command and parses the
 * reply with QuantityValueXmlReader into GorjetaResumo items. Null covers both an empty reply and
 * an empty parse.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.GorjetaResumo;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.QuantityValueXmlReader;

public class GorjetaProfissionalResumoClient extends ServerConnection {

    public GorjetaProfissionalResumoClient(BaseActivity activity) {
        super(activity);
    }

    /**
     * Envia o comando GorjetaProfissionalResumo e devolve os itens lidos da resposta.
     *
     * @param period	parâmetro enviado junto ao comando
     *
     * @return 			os itens, ou null se não houver nenhum
     */
    public List<GorjetaResumo> fetchGorjetaResumo(String period) {

        String commands = "GorjetaProfissionalResumo" + "\n" + period;
        StringBuffer response = new StringBuffer();
        response.append(request(ActiveServerHolder.getActive(), commands));

        if (response.toString().equals("")) return null;

        QuantityValueXmlReader reader = new QuantityValueXmlReader(response);
        // The list stays local and is not kept in a field, so each call's result is independent of
        // earlier calls.
        List<GorjetaResumo> gorjetas = reader.parseItems();

        if (gorjetas != null && gorjetas.size() > 0)
            return gorjetas;
        else
            return null;
    }
}
