/*
 * Reads the app parameters from the active server with the ParametrosAZPro command and returns
 * only the first SignatureSettings item that SignatureSettingXmlReader parses from the reply.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.SignatureSettings;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.SignatureSettingXmlReader;

public class ParametrosClient extends ServerConnection {

    public ParametrosClient(BaseActivity activity) {
        super(activity);
    }

    /**
     * Envia o comando ParametrosAZPro e devolve o primeiro item lido da resposta.
     * @return o primeiro item, ou null se não houver nenhum
     */
    public SignatureSettings fetchParametros() {

        StringBuffer response = new StringBuffer();

        // Because of the trailing newline, an empty line comes before the trailer that request
        // appends.
        response.append(request(ActiveServerHolder.getActive(), "ParametrosAZPro\n"));
        if (response.toString().equals("")) return null;

        SignatureSettingXmlReader reader = new SignatureSettingXmlReader(response);

        List<SignatureSettings> params = reader.parseItems();
        // Any items after the first are dropped; null means the reply was empty or produced no
        // items.
        if (params != null && params.size() > 0)
            return params.get(0);
        else
            return null;
    }
}
