/*
 * Builds the production summary report as five fixed rows (services, products, packages, package
 * sessions and total) from the first element of the list that ProducaoResumoClient returns for a
 * date range, with an empty type argument. Each row holds a type label and up to three formatted
 * texts: quantity, sales and rateio. Fields a row does not set stay null: the package-sessions row
 * has no sales text, and the total row has no quantity text. A null list gives no rows, and an
 * empty one makes get(0) throw, after which the catch returns the list unchanged.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.DetailLine;
import br.com.valridex.azpro.model.SalesTotals;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ServiceSummaryBuilder {
	/**
	 * Static: a builder uses the latest constructor's activity when it first creates its client.
	 */
	private static BaseActivity activity;

	public ServiceSummaryBuilder(BaseActivity activity) {
		ServiceSummaryBuilder.activity = activity;
	}
	private ProducaoResumoClient summaryQuery;

	public ArrayList<DetailLine> buildServiceSummary(String strDataIni,
			String strDataFim) {
		ArrayList<SalesTotals> dadosCompletoResumo = new ArrayList<SalesTotals>();
		ArrayList<DetailLine> RelatorioVendas = new ArrayList<DetailLine>();
		try {
			int i;
			// Created once per builder and reused on later calls.
			if (summaryQuery == null) {
				summaryQuery = new ProducaoResumoClient(
						activity);
			}

			dadosCompletoResumo = (ArrayList<SalesTotals>) summaryQuery
					.fetchProducaoResumo("", strDataIni, strDataFim);

			if (dadosCompletoResumo != null) {
				// Indices 0 to 4 inclusive give five passes. Each pass matches exactly one of the
				// separate if blocks below.
				for (i = 0; i <= 4; i++) {
					DetailLine objRow = new DetailLine();
					String strTipoDetalhesGerais = null;
					String strQuantDetalhesGerais = null;
					String strVendaDetalhesGerais = null;
					String strRateioDetalhesGerais = null;

					if (i == 0) {

						strTipoDetalhesGerais = "Serviços";
						// The float values widen to double for DecimalFormat, and quantities round
						// half-even to whole numbers, so 2.5 shows as "2".
						float intQuantDetalhesGerais = dadosCompletoResumo.get(
								0).getServicosQuantidade();
						strQuantDetalhesGerais = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(intQuantDetalhesGerais);

						float intVendasDetalhesGerais = dadosCompletoResumo
								.get(0).getServicosVendas();
						// Amounts keep two decimals with default-locale separators, e.g. 1234.5 as
						// "1,234.50" under an English locale.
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
						float intQuantDetalhesGerais = dadosCompletoResumo
								.get(0).getSessoesPacotesQuantidade();
						strQuantDetalhesGerais = "-Quantidade: "
								+ new DecimalFormat("###,##0")
										.format(intQuantDetalhesGerais);

						// This row skips the sales amount, so its sales text stays null.
						float dblRateioDetalhesGerais = dadosCompletoResumo
								.get(0).getSessoesPacotesRateio();
						strRateioDetalhesGerais = "-Rateio: R$"
								+ new DecimalFormat("###,##0.00")
										.format(dblRateioDetalhesGerais);
					}
					if (i == 4) {
						strTipoDetalhesGerais = "Total";
						// The total row shows no quantity; its sales and rateio come from the
						// summary's own total getters.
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

					// The setters always receive all four values, including null for the fields
					// the row skipped.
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
		// Fim dados do relatorio producao
		return RelatorioVendas;
	}
}
