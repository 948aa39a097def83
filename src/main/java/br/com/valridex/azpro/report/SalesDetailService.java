package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.SaleRecord;
import br.com.valridex.azpro.util.ActiveServerHolder;
import br.com.valridex.azpro.xmlparse.SaleItemParser;

import java.util.List;

/**
 * Faz a requisição do detalhamento das vendas de um profissional.
 */
public class SalesDetailService extends ServerConnection {
	private List<SaleRecord> items;

	public SalesDetailService(BaseActivity activity) {
		super(activity);
	}

	/**
	 * Sends the report name, sale type, start date and end date as newline-separated lines, in
	 * that order. An empty reply and an empty parsed list both return null, never an empty list.
	 */
	public List<SaleRecord> fetchDetalhes(String tipo, String dataI, String dataF) {
		String comando = "VendasProfissionalDetalhes\n" + tipo + "\n" + dataI + "\n" + dataF;
		StringBuffer response = new StringBuffer();
		response.append(request(ActiveServerHolder.getActive(), comando));

		if (response.toString().equals("")) {
			return null;
		} else {
			items = new SaleItemParser(response).parseSaleItems();
			if (items != null && items.size() > 0) {
				return items;
			} else {
				return null;
			}
		}
	}
}
