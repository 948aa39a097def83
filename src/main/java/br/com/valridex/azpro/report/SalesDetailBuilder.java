/*
 * Builds production report rows from the detail records that ProducaoDetalhesClient returns for a
 * type and date range, giving each row a label, a sales amount and a rateio amount. The label form
 * depends on the professional code argument. A non-empty code that differs from the record's code
 * gives "code - description". An empty code, or one that matches, gives the record's sale date as
 * a weekday, or its description when the date is null. Both amounts are also logged per row, and
 * an exception is printed and returns the rows built so far.
 */
package br.com.valridex.azpro.report;

import android.util.Log;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.SaleItem;
import br.com.valridex.azpro.model.WeekdaySummary;
import br.com.valridex.azpro.util.DataUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public class SalesDetailBuilder {

	private ProducaoDetalhesClient salesQuery;

	private static BaseActivity activity;

	public SalesDetailBuilder(BaseActivity activity) {
		SalesDetailBuilder.activity = activity;
	}

	public ArrayList<WeekdaySummary> buildSalesRows(String strTipo,
			String strDataIni, String strDataFim, String codistom_profissional) {
		ArrayList<SaleItem> dadosCompletoDetalhe = new ArrayList<SaleItem>();
		ArrayList<WeekdaySummary> RelatorioVendas = new ArrayList<WeekdaySummary>();
		// Created on the first call with the static activity, and kept by this builder for later
		// calls.
		if (salesQuery == null) {
			salesQuery = new ProducaoDetalhesClient(activity);
		}
		int i;
		try {// dados do relatorio producao
			Log.i("Data: ", "Ini: " + strDataIni + " Fim: " + strDataFim);
			dadosCompletoDetalhe = (ArrayList<SaleItem>) salesQuery
					.fetchProducaoDetalhes(strTipo, strDataIni, strDataFim);
			for (i = 0; i < dadosCompletoDetalhe.size(); i++) {

				WeekdaySummary objRow = new WeekdaySummary();
				// Example: with codistom_profissional "7", a record with code 3 is labelled "3 - "
				// plus its description, while a record with code 7 takes the weekday branch; null
				// or "" sends every record to the weekday branch.
				if (codistom_profissional != null
						&& !codistom_profissional.equals("")
						&& !codistom_profissional.equals(String
								.valueOf(dadosCompletoDetalhe.get(i).getCodigo()))) {
					String strDetalheGeral = String.valueOf(dadosCompletoDetalhe
							.get(i).getCodigo())
							+ " - " + dadosCompletoDetalhe.get(i).getDescricao();

					double dblValoDetalheGeral = dadosCompletoDetalhe.get(i)
							.getVendas();
					// Amounts keep two decimals with half-even rounding and default-locale
					// separators.
					String strValoDetalheGeral = "-Vendas: R$"
							+ new DecimalFormat("###,##0.00")
									.format(dblValoDetalheGeral);

					double dbRateiodetalheGeral = dadosCompletoDetalhe.get(i)
							.getRateio();
					String strRateioDetalheGeral = "-Rateio: R$"
							+ new DecimalFormat("###,##0.00")
									.format(dbRateiodetalheGeral);

					Log.i("AZPro", strValoDetalheGeral);
					Log.i("Rateio Produção", strRateioDetalheGeral);

					objRow.setDataesemana(strDetalheGeral);
					objRow.setValorDetalheGeral(strValoDetalheGeral);
					objRow.setRateioDetalheGeral(strRateioDetalheGeral);

				} else {
					String strData = dadosCompletoDetalhe.get(i).getDescricao();
					Date dblData = dadosCompletoDetalhe.get(i).getDataVendas();
					// Without a sale date, the description stays as the label.
					if (dblData != null) {
						strData = DataUtils.formatWeekday(dblData);
					}

					double dblValoDetalheGeral = dadosCompletoDetalhe.get(i)
							.getVendas();
					String strValoDetalheGeral = "-Vendas: R$"
							+ new DecimalFormat("###,##0.00")
									.format(dblValoDetalheGeral);

					double dbRateiodetalheGeral = dadosCompletoDetalhe.get(i)
							.getRateio();
					String strRateioDetalheGeral = "-Rateio: R$"
							+ new DecimalFormat("###,##0.00")
									.format(dbRateiodetalheGeral);

					Log.i("AZPro", strValoDetalheGeral);
					Log.i("Rateio Produção", strRateioDetalheGeral);

					objRow.setDataesemana(strData);
					objRow.setValorDetalheGeral(strValoDetalheGeral);
					objRow.setRateioDetalheGeral(strRateioDetalheGeral);
				}

				RelatorioVendas.add(objRow);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// Fim dados do relatorio producao
		return RelatorioVendas;
	}

}
