package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.json.QueryClient;
import br.com.valridex.azpro.json.QueryConnection;
import br.com.valridex.azpro.json.QueryResult;
import br.com.valridex.azpro.model.DailySales;

import java.util.ArrayList;

/**
 * Loads daily sales and rateio values for the given dates.
 */
public class VendasRateioLoader {

	private RequestBuilder vendasLoader = new RequestBuilder();

	// carrega a lista de vendas e rateio por dia
	public ArrayList<DailySales> loadVendasRateio(String dataDia, String dataFim, String dataFin) {
		ArrayList<DailySales> items = new ArrayList<DailySales>();

		QueryConnection connection = vendasLoader.buildRequest();
		QueryClient.Executor query = new QueryClient.Executor(connection);
		
		try {
			// The arguments are passed in this order: dataDia, the trimmed login, dataFim, then
			// dataFin.
			QueryResult rshg = query.query("AZPro", MainActivity.casaLogin, dataDia, MainActivity.casaLogin.toString().trim(), dataFim, dataFin);

			while (rshg.next()) {
				DailySales item = new DailySales();

				String m_dDataHora = rshg.column("DATA_HORA").asString();

				double m_dValorTotal = rshg.column("VALOR_TOTAL").asDouble();

				double m_dRateio = rshg.column("RATEIO").asDouble();

				item.setDataMov(m_dDataHora);
				// Values are stored as raw doubles. Formatting is left to whoever displays them.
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
