/*
 * Builds the four display rows of the current-account summary. A client, created on first use,
 * fetches the summary rows. Only the first row's bonus, vales, debitos and saldo are read, and
 * each becomes a label plus a currency string with a sign prefix. The context given to the
 * constructor is kept in a static field, so each instance uses the context of the most recently
 * constructed one when its client is created. A failure is printed and the rows built so far are
 * returned.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.Balance;
import br.com.valridex.azpro.model.CreditCardEntry;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class BonusSummaryLoader {

	private static BaseActivity context;

	public BonusSummaryLoader(BaseActivity context) {
		BonusSummaryLoader.context = context;
	}
	/**
	 * Created on the first call to buildSummaryItems, then reused by later calls on the same
	 * instance.
	 */
	private ContasProfissionalResumoClient summaryLoader;

	// carrega o resumo da conta corrente (bonus, vales, debitos e saldo)
	public ArrayList<CreditCardEntry> buildSummaryItems() {
		ArrayList<CreditCardEntry> items = new ArrayList<CreditCardEntry>();
		try {

			if (summaryLoader == null)
				summaryLoader = new ContasProfissionalResumoClient(context);

			ArrayList<Balance> rows = (ArrayList<Balance>) summaryLoader.fetchContasResumos();

			if (rows != null) {
				// Each of the four indices reads one field of rows.get(0). An empty list makes
				// that get throw, so the catch leaves the result empty.
				for (int i = 0; i < 4; i++) {
					CreditCardEntry item = new CreditCardEntry();
					String tipo = null;
					String valor = null;
					if (i == 0) {

						tipo = "Bônus";
						double valorBonus = rows.get(0).getBonus();
						// Two decimals with grouping, using the symbols of the default locale:
						// 1234.5 formats as 1.234,50 under a Brazilian Portuguese locale.
						NumberFormat df = new DecimalFormat("###,##0.00");
						valor = "(+)Valor: R$" + df.format(valorBonus);

					}
					else {
						if (i == 1) {

							tipo = "Vales";
							double valorVales = rows.get(0).getVales();
							NumberFormat df = new DecimalFormat("###,##0.00");
							valor = "(-)Valor: R$" + df.format(valorVales);
						}
						else {
							if (i == 2) {
								tipo = "Debitos";
								double valorDebito = rows.get(0).getDebitos();
								NumberFormat df = new DecimalFormat("###,##0.00");
								valor = "(-)Valor: R$" + df.format(valorDebito);
							}

							else {
								if (i == 3) {
									tipo = "Saldo";

									double valorSaldo = rows.get(0).getSaldo();
									NumberFormat df = new DecimalFormat("###,##0.00");
									valor = "(=)Valor: R$" + df.format(valorSaldo);
								}
							}
						}

					}
					// adiciona dados do conta corrente
					item.setTipoCC(tipo);
					item.setValorCC(valor);
					// adiciona o item no conjunto de items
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
