/*
 * Requests an account summary from the active server with the parameterless
 * ContasProfissionalResumo command. BalanceXmlReader parses the reply into Balance items. The
 * method returns null when the reply is empty or nothing parses.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.Balance;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.BalanceXmlReader;

public class ContasProfissionalResumoClient extends ServerConnection {

    private List<Balance> contasResumos;

    public ContasProfissionalResumoClient(BaseActivity activity) {
        super(activity);
    }


    public List<Balance> fetchContasResumos() {
        String commands = "ContasProfissionalResumo";
        StringBuffer response = new StringBuffer();
        response.append(request(ActiveServerHolder.getActive(), commands));

        if (response.toString().equals("")) return null;

        BalanceXmlReader reader = new BalanceXmlReader(response);
        // Stored in a field and returned as the same list object, so a later call replaces what
        // the field refers to.
        contasResumos = reader.parseItems();

        if (contasResumos != null && contasResumos.size() > 0)
            return contasResumos;
        else
            return null;
    }
}
