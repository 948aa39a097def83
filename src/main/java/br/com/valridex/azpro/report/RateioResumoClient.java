/*
 * Requests a commission summary for one period with the RateioResumo command and turns the reply
 * into BalanceSummary items with FinancialSummaryParser. Null stands for both an empty reply and
 * an empty result.
 */
package br.com.valridex.azpro.report;

import java.util.List;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.BalanceSummary;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.FinancialSummaryParser;

public class RateioResumoClient extends ServerConnection {

    public RateioResumoClient(BaseActivity activity) {
        super(activity);
    }


    /**
     * Envia o comando RateioResumo e devolve os itens lidos da resposta.
     *
     * @param period parâmetro enviado junto ao comando
     *
     * @return 	os itens, ou null se não houver nenhum
     */
    public List<BalanceSummary> fetchRateioResumo(String period) {

        String commands = "RateioResumo" + "\n" + period;
        StringBuffer response = new StringBuffer();
        response.append(request(ActiveServerHolder.getActive(), commands));

        if (response.toString().equals("")) return null;

        FinancialSummaryParser reader = new FinancialSummaryParser(response);
        // This parser's entry point is parseFinancialSummaries rather than the parseItems used by
        // the other readers.
        List<BalanceSummary> rateioResumo = reader.parseFinancialSummaries();

        if (rateioResumo != null && rateioResumo.size() > 0)
            return rateioResumo;
        else
            return null;
    }
}
