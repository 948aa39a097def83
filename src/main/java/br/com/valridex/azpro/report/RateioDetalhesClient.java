/*
 * Talks to the active server about commission payments. fetchRateioDetalhes sends RateioDetalhes
 * with a status line and a filter line, and parses the reply with ExecutionXmlReader, returning
 * null when nothing is found. insertPaymentSignature sends an image for one payment id and ignores
 * the reply.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.CommissionPayment;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.ExecutionXmlReader;

public class RateioDetalhesClient extends ServerConnection {

    /**
     * Holds the last parsed list; it is left unchanged when a reply is empty.
     */
    private List<CommissionPayment> rateios;

    public RateioDetalhesClient(BaseActivity activity) {
        super(activity);
    }


    /**
     * Envia o comando RateioDetalhes e devolve os itens lidos da resposta.
     *
     * @param status primeiro parâmetro enviado junto ao comando
     * @param filter segundo parâmetro enviado junto ao comando
     *
     * @return 		os itens, ou null se não houver nenhum
     */
    public List<CommissionPayment> fetchRateioDetalhes(String status, String filter) {
        // Status comes before filter. With "S" and "F", the message is "RateioDetalhes\nS\nF".
        String commands = "RateioDetalhes" + "\n" + status + "\n" + filter;

        StringBuffer response = new StringBuffer();
        response.append(request(ActiveServerHolder.getActive(), commands));
        if (response.toString().equals("")) return null;

        ExecutionXmlReader reader = new ExecutionXmlReader(response);
        rateios = reader.parseItems();

        if (rateios != null && rateios.size() > 0)
            return rateios;
        else
            return null;
    }

    /**
     * String concatenation writes rateId as decimal text, so id 42 gives
     * "insereAssinaturaPagamento\n42\n" followed by imgFile.
     */
    public void insertPaymentSignature(String imgFile, int rateId) {
        String cmd = "insereAssinaturaPagamento" + "\n" +
                        rateId   + "\n" +
                        imgFile;

        StringBuffer response = new StringBuffer();
        // The reply is stored but never read. Failures reach the user only through the messages
        // that request shows on the activity.
        response.append(request(ActiveServerHolder.getActive(), cmd));
    }
}
