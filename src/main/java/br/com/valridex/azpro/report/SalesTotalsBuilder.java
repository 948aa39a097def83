/*
 * Turns the single sales summary that SalesSummaryService returns for a date range into four fixed
 * rows: product sales, service sales, internal use of products, and the total, each with a
 * formatted quantity and amount. Only the first element of the fetched list is read. A null result
 * gives an empty list. An empty one makes get(0) throw, and the catch returns the list as it
 * stands.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.SaleEntry;
import br.com.valridex.azpro.model.SalesSummaryEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SalesTotalsBuilder {

	private static BaseActivity activity;

	public SalesTotalsBuilder(BaseActivity activity) {
		SalesTotalsBuilder.activity = activity;
	}

	private SalesSummaryService salesTotalsQuery;

	public ArrayList<SaleEntry> buildSalesTotals(String strDataIni,
			String strDataFim) {
		ArrayList<SaleEntry> listaDados = new ArrayList<SaleEntry>();
		ArrayList<SalesSummaryEntry> dadosCompleto = new ArrayList<SalesSummaryEntry>();

		int i;
		try {
			if (salesTotalsQuery == null) {
				salesTotalsQuery = new SalesSummaryService(activity);
			}
			dadosCompleto = (ArrayList<SalesSummaryEntry>) salesTotalsQuery
					.fetchResumo(strDataIni, strDataFim);
			if (dadosCompleto != null) {
				// The loop index chooses the row, so the rows come in the order products,
				// services, internal use, total.
				for (i = 0; i < 4; i++) {
					SaleEntry objRow = new SaleEntry();
					String strTipoVenda = null;
					String strQuantVenda = null;
					String strValorVenda = null;

					if (i == 0) {
						strTipoVenda = "Vendas de Produtos";
						double dblQuantVenda = dadosCompleto.get(0)
								.getVendasProdutoQuantidade();
						// Quantities are rounded half-even to whole numbers, e.g. 12.5 shows as
						// "12" and 13.5 as "14", with grouping by the default locale.
						strQuantVenda = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(dblQuantVenda);

						double dblValorVenda = dadosCompleto.get(0)
								.getVendasProdutoValor();
						DecimalFormat dfValorVenda = new DecimalFormat(
								"###,##0.00");
						strValorVenda = "-Vendas: R$"
								+ dfValorVenda.format(dblValorVenda);
					} else if (i == 1) {
						strTipoVenda = "Vendas de Serviços";
						double dblQuantVenda = dadosCompleto.get(0)
								.getVendasServicoQuantidade();
						strQuantVenda = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(dblQuantVenda);

						double dblValorVenda = dadosCompleto.get(0)
								.getVendasServicoValor();
						DecimalFormat dfValorVenda = new DecimalFormat(
								"###,##0.00");
						strValorVenda = "-Vendas: R$"
								+ dfValorVenda.format(dblValorVenda);
					} else if (i == 2) {
						strTipoVenda = "Uso Interno de Produtos";
						double dblQuantVenda = dadosCompleto.get(0)
								.getUsoInternoProdutoQuantidade();
						strQuantVenda = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(dblQuantVenda);

						// The internal-use row always shows an amount of zero; only its quantity
						// comes from the summary.
						double dblValorVenda = 0;
						DecimalFormat dfValorVenda = new DecimalFormat(
								"###,##0.00");
						strValorVenda = "-Vendas: R$"
								+ dfValorVenda.format(dblValorVenda);
					} else if (i == 3) {
						strTipoVenda = "Total";
						double dblQuantVenda = dadosCompleto.get(0)
								.getTotalQuantidade();
						strQuantVenda = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(dblQuantVenda);

						// The total row reads the summary's own total getters rather than summing
						// the rows above.
						double dblValorVenda = dadosCompleto.get(0)
								.getTotalValor();
						DecimalFormat dfValorVenda = new DecimalFormat(
								"###,##0.00");
						strValorVenda = "-Vendas: R$"
								+ dfValorVenda.format(dblValorVenda);
					}

					objRow.setTipoVenda(strTipoVenda);
					objRow.setQuantVenda(strQuantVenda);
					objRow.setValorVenda(strValorVenda);
					listaDados.add(objRow);
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return listaDados;
	}
}
