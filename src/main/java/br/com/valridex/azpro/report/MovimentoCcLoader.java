/*
 * Fetches the current-account movements of one type through a details client that is created on
 * first use. It can filter them by a search text and maps each kept movement to a CreditCardItem
 * of display strings. The constructor stores its context in a static field shared by every
 * instance. Failures are printed and the items built so far are returned.
 */
package br.com.valridex.azpro.report;

import android.util.Log;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.CreditCardItem;
import br.com.valridex.azpro.model.DuePayment;
import br.com.valridex.azpro.util.DataUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class MovimentoCcLoader {

	private static BaseActivity context;

	public MovimentoCcLoader(BaseActivity context) {
		MovimentoCcLoader.context = context;
	}
	private ContasProfissionalDetalhesClient movimentoLoader;

	// carrega os movimentos da conta corrente do tipo informado
	public ArrayList<CreditCardItem> buildMovimentoCc(String tipo, String pesquisa) {
		ArrayList<CreditCardItem> items = new ArrayList<CreditCardItem>();
		Log.i("Descrição Tipo Movi: ", tipo);
		try {

			if (movimentoLoader == null)
				movimentoLoader = new ContasProfissionalDetalhesClient(context);

			// The type is passed to the client unchanged. A null result leaves the list empty.
			ArrayList<DuePayment> rows = (ArrayList<DuePayment>) movimentoLoader.fetchContasDetalhes(tipo);

			if (rows != null) {
				// A null pesquisa keeps every row. Otherwise the text is matched, as given,
				// against the upper-cased "code description" string, so only upper-case search
				// text can match: code 12 with description Taxa is tested as "12 TAXA", which
				// "TAX" matches.
				for (int i = 0; i < rows.size(); i++) {
					// With a search, only movements whose code or description holds its text
					if (pesquisa != null && !(rows.get(i).getCodigo() + " " + rows.get(i).getDescricao()).toUpperCase().contains(pesquisa))
						continue;
					CreditCardItem item = new CreditCardItem();

					String ccCodigo = "código: " + String.valueOf(rows.get(i).getCodigo());
					String ccItemDesc = rows.get(i).getDescricao();
					String ccDataVencimento = "-Data Vencimento: " + DataUtils.formatDate(rows.get(i).getDataVencimento());
					double valorCc = rows.get(i).getValor();
					NumberFormat df = new DecimalFormat("###,##0.00");
					// A value of 1234.5 becomes "-Valor: R$1.234,50" under a Brazilian Portuguese
					// default locale.
					String valor = "-Valor: R$" + df.format(valorCc);

					// adiciona detalhes do conta corrente
					item.setCodigoCc(ccCodigo);
					item.setCcDescricao("Descrição: ");
					item.setCcItemDesc(ccItemDesc);
					item.setCcDatavenc(ccDataVencimento);
					item.setCcValor(valor);
					Log.i("Descrição: ", "Descrição: ");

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
