/*
 * Sends the AgendaProfissional command with one parameter line to the active server through
 * ServerConnection.request, then turns the XML reply into AppointmentFilter items with
 * AgendaXmlReader. Both an empty reply and a parse with no items give null, so callers never
 * receive an empty list.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.AppointmentFilter;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.AgendaXmlReader;

public class AgendaProfissionalClient extends ServerConnection {

    /**
     * Keeps the list from the last parse. A call whose reply is empty returns before this
     * assignment, so the field may still hold an earlier call's items.
     */
    private List<AppointmentFilter> agenda;

    public AgendaProfissionalClient(BaseActivity activity) {
        super(activity);
    }

    /**
     * Envia o comando AgendaProfissional e devolve os itens lidos da resposta.
     * @param data parâmetro enviado junto ao comando
     * @return os itens, ou null se não houver nenhum
     */
    public List<AppointmentFilter> fetchAgenda(String data) {
        String command = "AgendaProfissional" + "\n" + data;
        StringBuffer response = new StringBuffer();

        response.append(request(ActiveServerHolder.getActive(), command));
        if (response.toString().equals("")) return null;

        AgendaXmlReader reader = new AgendaXmlReader(response);
        agenda = reader.parseItems();

        if (agenda != null && agenda.size() > 0)
            return agenda;
        else
            return null;
    }
}
