/*
 * Turns the sale records that SalesDetailService returns for a type and date range into display
 * rows, with one labelled text per field, and can keep only the rows that match a search text. The
 * service is created on the first call and reused by the same builder after that, built with the
 * activity stored by the latest constructor of any instance. Any exception is printed and ends the
 * loop, and the rows built up to then are returned.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.ReportRow;
import br.com.valridex.azpro.model.SaleRecord;
import br.com.valridex.azpro.util.DataUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemDetailBuilder {

	/**
	 * Static, so every instance sees the activity passed to the most recent constructor.
	 */
	private static BaseActivity activity;

	public ItemDetailBuilder(BaseActivity activity) {
		ItemDetailBuilder.activity = activity;
	}

	private SalesDetailService itemQuery;

	public ArrayList<ReportRow> buildItemDetails(String strTipo,
			String strDataIni, String strDataFim, String strPesquisa) {

		ArrayList<ReportRow> listaDados = new ArrayList<ReportRow>();
		ArrayList<SaleRecord> dadosVenda = new ArrayList<SaleRecord>();

		int i;
		try {
			// Lazy creation keeps one service per builder across calls.
			if (itemQuery == null) {
				itemQuery = new SalesDetailService(activity);
			}

			dadosVenda = (ArrayList<SaleRecord>) itemQuery.fetchDetalhes(
					strTipo, strDataIni, strDataFim);
			if (dadosVenda.size() > 0) {
				for (i = 0; i < dadosVenda.size(); i++) {
					ReportRow objRow = new ReportRow();
					String strCodVenda = "código: "
							+ String.valueOf(dadosVenda.get(i).getCodigo());
					String strData = "-Data: "
							+ DataUtils.formatDate(dadosVenda.get(i)
									.getDataVenda());

					String strCodNomeItem = "-Item: "
							+ String.valueOf(dadosVenda.get(i).getCodigo())
							+ dadosVenda.get(i).getItem();

					double dblQuant = dadosVenda.get(i).getQuantidade();
					// A fractional quantity is rounded half-even to a whole number, e.g. 2.5 gives
					// "2" and 3.5 gives "4"; the grouping separator follows the default locale.
					String strQuant = "-Quantidade: "
							+ new DecimalFormat("###,##0").format(dblQuant);

					double dblValorTotal = dadosVenda.get(i).getValorTotal();
					String strValorTotal = "-Valor Total: R$"
							+ new DecimalFormat("###,##0.00")
									.format(dblValorTotal);

					String strCodNomeAssist = "-Assistente: "
							+ dadosVenda.get(i).getAssistente();

					double dblValorAssist = dadosVenda.get(i)
							.getValorAssistente();
					String strValorAssist = "-Valor Assistente: R$"
							+ new DecimalFormat("###,##0.00")
									.format(dblValorAssist);

					String strCliente = "-Cliente: "
							+ dadosVenda.get(i).getCliente();

					objRow.setCodVen(strCodVenda);
					objRow.setData(strData);
					objRow.setCogNomeItem(strCodNomeItem);
					objRow.setQuantidade(strQuant);
					objRow.setValorTotal(strValorTotal);
					// fazendo a pegadinha filtrando o 0 e hiffen
					if (strCodNomeAssist.equals("-Assistente: 0 - ")) {
						objRow.setCodNomeAssist("-Assistente:");
					} else {
						objRow.setCodNomeAssist(strCodNomeAssist);
					}

					objRow.setValorAssist(strValorAssist);

					// As with the assistant, a client text of exactly "0 - " leaves only the label
					// "-Cliente:"; any other value is kept whole.
					if (strCliente.equals("-Cliente: 0 - ")) {
						objRow.setCliente(strCliente.replace(
								"-Cliente: " + "0 - ", "-Cliente:"));
					} else {
						objRow.setCliente(strCliente);
					}

					// With a search, only sales whose item, assistant or client holds its text
					if (strPesquisa != null && !(strCodNomeItem + strCodNomeAssist + strCliente).toUpperCase().contains(strPesquisa))
						continue;
					// A row is added only after the search test. That test upper-cases the row
					// text but uses the search text as given, so lower-case letters in the search
					// text find nothing.
					listaDados.add(objRow);
				}

			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return listaDados;
	}
}
