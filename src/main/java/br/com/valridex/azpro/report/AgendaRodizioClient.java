/*
 * Sends the AgendaRodizio command, which has no parameters, to the active server and parses the
 * reply with ProfessionalStatusXmlReader into DataUtil items. The method returns null for an empty
 * reply or for zero parsed items.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.DataUtil;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.ProfessionalStatusXmlReader;

public class AgendaRodizioClient extends ServerConnection {

    /**
     * Public, so other code can read the last parsed list after fetchRodizios. It is not reset
     * when a reply is empty, so it can still hold the previous result.
     */
    public List<DataUtil> rodizios;

    public AgendaRodizioClient(BaseActivity activity) {
        super(activity);
    }

    /**
     * Envia o comando AgendaRodizio e devolve os itens lidos da resposta.
     * @return os itens, ou null se não houver nenhum
     */
    public List<DataUtil> fetchRodizios() {

        // No parameter line is added, so request sends only its login header, this word and its
        // closing trailer.
        String commands = "AgendaRodizio";
        StringBuffer response = new StringBuffer();
        response.append(request(ActiveServerHolder.getActive(), commands));

        if (response.toString().equals("")) return null;

        ProfessionalStatusXmlReader reader = new ProfessionalStatusXmlReader(response);
        rodizios = reader.parseItems();

        if (rodizios != null && rodizios.size() > 0)
            return rodizios;
        else
            return null;
    }
}
