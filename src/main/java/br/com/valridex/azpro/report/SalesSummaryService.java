/*
 * Asks the active server for a professional's sales summary over a date range and parses the reply
 * into a list.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.SalesSummaryEntry;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.SalesSummaryParser;

import java.util.List;

/**
 * Faz a requisição do resumo das vendas do profissional.
 */
public class SalesSummaryService extends ServerConnection {
	/**
	 * Overwritten on each fetchResumo call, so it keeps only the latest parsed result.
	 */
	private List<SalesSummaryEntry> items;

	public SalesSummaryService(BaseActivity activity) {
		super(activity);
	}

	public List<SalesSummaryEntry> fetchResumo(String dataInicial, String dataFinal) {
		// Sends three newline-separated lines: the report name, then the start date, then the end
		// date. An empty reply or an empty parsed list returns null, not an empty list.
		String comando = "VendasProfissionalResumo" + "\n" + dataInicial + "\n" + dataFinal;
		StringBuffer response = new StringBuffer();
		response.append(request(ActiveServerHolder.getActive(), comando));

		if (response.toString().equals("")) {
			return null;
		} else {
			items = new SalesSummaryParser(response).parseSalesSummaries();
			if (items != null && items.size() > 0) {
				return items;
			} else {
				return null;
			}
		}

	}
}
