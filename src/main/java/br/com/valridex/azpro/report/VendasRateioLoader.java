/*
 * Runs one remote query for daily sales and their share over a connection from RequestBuilder, and
 * maps each result row to a DailySales. MainActivity.casaLogin must be non-null before the call. A
 * failure is printed and the rows read before it are returned.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.json.QueryClient;
import br.com.valridex.azpro.json.QueryConnection;
import br.com.valridex.azpro.json.QueryResult;
import br.com.valridex.azpro.model.DailySales;

import java.util.ArrayList;

public class VendasRateioLoader {

	private RequestBuilder requestBuilder = new RequestBuilder();

	// carrega a lista de vendas e rateio por dia
	public ArrayList<DailySales> loadVendasRateio(String mesmoMes, String dataInicio, String dataFim) {
		ArrayList<DailySales> items = new ArrayList<DailySales>();

		QueryConnection connection = requestBuilder.buildRequest();
		QueryClient.Executor query = new QueryClient.Executor(connection);
		
		try {
			// The arguments are passed in this order: mesmoMes, the trimmed login, dataInicio, then
			// dataFim.
			QueryResult result = query.query("AZPro", MainActivity.casaLogin, mesmoMes, MainActivity.casaLogin.toString().trim(), dataInicio, dataFim);

			// Rows are read with next() until it returns false, so an empty result gives an empty
			// list.
			while (result.next()) {
				DailySales item = new DailySales();

				String m_dDataHora = result.column("DATA_HORA").asString();

				// VALOR_TOTAL becomes the sales amount and RATEIO the share. Both stay raw
				// doubles, unlike the loaders above, which build formatted strings.
				double m_dValorTotal = result.column("VALOR_TOTAL").asDouble();

				double m_dRateio = result.column("RATEIO").asDouble();

				item.setDataMov(m_dDataHora);
				item.setVendas(m_dValorTotal);
				item.setRateio(m_dRateio);

				items.add(item);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return items;

	}

}
