/*
 * Produces the same five-row production summary as ServiceSummaryBuilder. From the first entry
 * that ProducaoResumoClient returns for a date range, with the type argument empty, it writes rows
 * for services, products, packages, package sessions and the total. Each row carries a type label
 * plus quantity, sales and rateio texts where the row has them; package sessions leave sales null
 * and the total leaves quantity null. The client is created on the first call and kept for later
 * ones. A null result yields no rows, and an empty one throws at get(0), which the catch turns
 * into an empty list.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.DetailLine;
import br.com.valridex.azpro.model.SalesTotals;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ServiceSummaryBuilderAlt {
	/**
	 * Static: the activity from the latest constructor is the one used when a builder first
	 * creates its client.
	 */
	private static BaseActivity activity;

	public ServiceSummaryBuilderAlt(BaseActivity activity) {
		ServiceSummaryBuilderAlt.activity = activity;
	}
	private ProducaoResumoClient summaryQuery;

	public ArrayList<DetailLine> buildServiceSummaryAlt(String strDataIni,
			String strDataFim) {
		ArrayList<SalesTotals> dadosCompletoResumo = new ArrayList<SalesTotals>();
		ArrayList<DetailLine> RelatorioVendas = new ArrayList<DetailLine>();
		try {// dados do relatorio producao Resumo
			int i;
			if (summaryQuery == null) {
				summaryQuery = new ProducaoResumoClient(activity);
			}
			dadosCompletoResumo = (ArrayList<SalesTotals>) summaryQuery
					.fetchProducaoResumo("", strDataIni, strDataFim);
			if (dadosCompletoResumo != null) {
				// Five passes, 0 to 4 inclusive, and each pass enters exactly one of the if blocks
				// that follow.
				for (i = 0; i <= 4; i++) {
					DetailLine objRow = new DetailLine();
					String strTipoDetalhesGerais = null;
					String strQuantDetalhesGerais = null;
					String strVendaDetalhesGerais = null;
					String strRateioDetalhesGerais = null;

					if (i == 0) {
						strTipoDetalhesGerais = "Serviços";
						// Float values widen to double when formatted, and quantities round
						// half-even to a whole number, e.g. 3.5 becomes "4".
						float intQuantDetalhesGerais = dadosCompletoResumo.get(
								0).getServicosQuantidade();
						strQuantDetalhesGerais = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(intQuantDetalhesGerais);

						float intVendasDetalhesGerais = dadosCompletoResumo
								.get(0).getServicosVendas();
						// Two decimals, with grouping and decimal separators taken from the
						// default locale.
						strVendaDetalhesGerais = "-Vendas: R$"
								+ new DecimalFormat("###,##0.00")
										.format(intVendasDetalhesGerais);

						float dblRateioDetalhesGerais = dadosCompletoResumo
								.get(0).getServicosRateio();
						strRateioDetalhesGerais = "-Rateio: R$"
								+ new DecimalFormat("###,##0.00")
										.format(dblRateioDetalhesGerais);
					}
					if (i == 1) {
						strTipoDetalhesGerais = "Produtos";
						float intQuantDetalhesGerais = dadosCompletoResumo
								.get(0).getProdutosQuantidade();
						strQuantDetalhesGerais = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(intQuantDetalhesGerais);

						float intVendasDetalhesGerais = dadosCompletoResumo
								.get(0).getProdutosVendas();
						strVendaDetalhesGerais = "-Vendas: R$"
								+ new DecimalFormat("###,##0.00")
										.format(intVendasDetalhesGerais);

						float dblRateioDetalhesGerais = dadosCompletoResumo
								.get(0).getProdutosRateio();
						strRateioDetalhesGerais = "-Rateio: R$"
								+ new DecimalFormat("###,##0.00")
										.format(dblRateioDetalhesGerais);
					}
					if (i == 2) {
						strTipoDetalhesGerais = "Pacotes";
						float intQuantDetalhesGerais = dadosCompletoResumo
								.get(0).getPacotesQuantidade();
						strQuantDetalhesGerais = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(intQuantDetalhesGerais);

						float intVendasDetalhesGerais = dadosCompletoResumo
								.get(0).getPacotesVendas();
						strVendaDetalhesGerais = "-Vendas: R$"
								+ new DecimalFormat("###,##0.00")
										.format(intVendasDetalhesGerais);

						float dblRateioDetalhesGerais = dadosCompletoResumo
								.get(0).getPacotesRateio();
						strRateioDetalhesGerais = "-Rateio: R$"
								+ new DecimalFormat("###,##0.00")
										.format(dblRateioDetalhesGerais);
					}
					if (i == 3) {
						strTipoDetalhesGerais = "Sessões de pacotes";
						// Only quantity and rateio are set here; the sales text remains null.
						float intQuantDetalhesGerais = dadosCompletoResumo
								.get(0).getSessoesPacotesQuantidade();
						strQuantDetalhesGerais = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(intQuantDetalhesGerais);

						float dblRateioDetalhesGerais = dadosCompletoResumo
								.get(0).getSessoesPacotesRateio();
						strRateioDetalhesGerais = "-Rateio: R$"
								+ new DecimalFormat("###,##0.00")
										.format(dblRateioDetalhesGerais);
					}
					if (i == 4) {
						strTipoDetalhesGerais = "Total";
						// The total row has no quantity; its sales and rateio come from the
						// summary's total getters.
						float intVendasDetalhesGerais = dadosCompletoResumo
								.get(0).getTotalVendas();
						strVendaDetalhesGerais = "-Vendas: R$"
								+ new DecimalFormat("###,##0.00")
										.format(intVendasDetalhesGerais);

						float dblRateioDetalhesGerais = dadosCompletoResumo
								.get(0).getTotalRateio();
						strRateioDetalhesGerais = "-Rateio: R$"
								+ new DecimalFormat("###,##0.00")
										.format(dblRateioDetalhesGerais);
					}

					// All four setters run on every row, passing null for any field the row did
					// not fill.
					objRow.setTipodetalhe(strTipoDetalhesGerais);
					objRow.setQuantdetalhe(strQuantDetalhesGerais);
					objRow.setVendadetalhe(strVendaDetalhesGerais);
					objRow.setRateiodetalhe(strRateioDetalhesGerais);
					RelatorioVendas.add(objRow);
				}
			}

		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return RelatorioVendas;
	}
}
