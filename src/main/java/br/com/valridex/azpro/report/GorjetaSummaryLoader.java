/*
 * Builds five tip-summary rows from rows fetched by a client that is created on first use. Each
 * row's count is formatted as a whole number and its value with two decimals, all under the same
 * "Gorjetas" label. The constructor's context goes into a static field shared by all instances.
 * The fetch is called with an empty string, and the log line needs MainActivity.casaLogin to be
 * non-null.
 */
package br.com.valridex.azpro.report;

import android.util.Log;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.model.GorjetaResumo;
import br.com.valridex.azpro.model.TipSummary;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class GorjetaSummaryLoader {

	private static BaseActivity context;

	public GorjetaSummaryLoader(BaseActivity context) {
		GorjetaSummaryLoader.context = context;
	}
	private GorjetaProfissionalResumoClient gorjetaLoader;

	// carrega a lista de resumos de gorjetas
	public ArrayList<TipSummary> buildGorjetaSummary() {
		ArrayList<TipSummary> items = new ArrayList<TipSummary>();

		if (gorjetaLoader == null)
			gorjetaLoader = new GorjetaProfissionalResumoClient(context);
		try {
			Log.i("AZPro", MainActivity.casaLogin.toString().trim());

			// A null result skips the loop and returns an empty list.
			ArrayList<GorjetaResumo> rows = (ArrayList<GorjetaResumo>) gorjetaLoader.fetchGorjetaResumo("");

			if (rows != null) {

				// Indices 0 to 4 are read, so at least five rows are needed. With fewer, get
				// throws, the catch prints the exception, and only the rows already added are
				// returned.
				for (int i = 0; i <= 4; i++) {
					TipSummary item = new TipSummary();

					String m_CodigoItem = "Gorjetas";

					int quantGorjetas = rows.get(i).getQuantidade();
					// No decimals but with grouping: a count of 1234 becomes 1.234 under a
					// Brazilian Portuguese locale.
					NumberFormat df1 = new DecimalFormat("###,##0");
					String m_Quantidade = "-Quantidade: " + df1.format(quantGorjetas);

					double valorGorjetas = rows.get(i).getValor();
					NumberFormat df2 = new DecimalFormat("###,##0.00");
					String m_Valor = "-Valor: R$" + df2.format(valorGorjetas);

					item.setGorjetas(m_CodigoItem);
					if (m_Quantidade.equals("-Quantidade: 0")) {
						item.setQtdGorjetas("-Quantidade: 0");
					}
					else {
						item.setQtdGorjetas(m_Quantidade);
					}

					if (m_Valor.equals("-Valor: R$0,00")) {
						item.setValorGorjetas("-Valor: R$0,00");
					}
					else {

						item.setValorGorjetas(m_Valor);
					}

					items.add(item);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return items;
	}
}
