/*
 * Requests per-service account details from the active server with the ContasProfissionalDetalhes
 * command and one parameter line. BillXmlReader parses the reply into DuePayment items, and null
 * stands for both an empty reply and an empty result.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.DuePayment;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.BillXmlReader;

public class ContasProfissionalDetalhesClient extends ServerConnection {

    private List<DuePayment> contasDetalhes;

    public ContasProfissionalDetalhesClient(BaseActivity activity) {
        super(activity);
    }


    public List<DuePayment> fetchContasDetalhes(String dtaServ) {
        // With dtaServ "X", the parameters passed to request are the two lines
        // "ContasProfissionalDetalhes" and "X".
        String commands = "ContasProfissionalDetalhes" + "\n" + dtaServ;
        StringBuffer response = new StringBuffer();

        response.append(request(ActiveServerHolder.getActive(), commands));
        if (response.toString().equals("")) return null;

        BillXmlReader reader = new BillXmlReader(response);
        contasDetalhes = reader.parseItems();

        if (contasDetalhes != null && contasDetalhes.size() > 0)
            return contasDetalhes;
        else
            return null;
    }
}
