/*
 * Builds the rateio report rows from the records fetched by the shared RateioDetalhesClient, in
 * one of two shapes chosen by the filter name. With "Pago", each record becomes a paid row with
 * the Débitos, Bonus, Vales, rateio and total-received amounts plus the signature. With any other
 * name, each record that passes an optional search becomes a row with sale code, client, item,
 * dates, type, value and payment form. Exceptions inside the loop are printed, and the rows built
 * so far are returned.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.CommissionPayment;
import br.com.valridex.azpro.model.PaymentRecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PaymentDetailBuilder {

	/**
	 * Static, so all instances share one client; each new builder has it created again for its
	 * screen.
	 */
	public static RateioDetalhesClient paymentQuery;

	private static BaseActivity activity;

	public PaymentDetailBuilder(BaseActivity activity) {
		PaymentDetailBuilder.activity = activity;
		// The shared client is rebuilt, so its messages go to this screen.
		paymentQuery = null;
	}

	public ArrayList<PaymentRecord> buildPaymentDetails(String nomeFiltro,
			String dadoBusca, int tipoBusca) {
		ArrayList<CommissionPayment> dadosCompletoRateio = new ArrayList<CommissionPayment>();
		ArrayList<PaymentRecord> RelatorioVendas = new ArrayList<PaymentRecord>();
		if (paymentQuery == null) {
			paymentQuery = new RateioDetalhesClient(activity);
		}
		int i;
		// The fetch runs outside the try, so its exceptions reach the caller. A null result makes
		// size() throw inside the try, and an empty list comes back.
		dadosCompletoRateio = (ArrayList<CommissionPayment>) paymentQuery
				.fetchRateioDetalhes(nomeFiltro, "");

		try {// dados do relatorio Rateio Detalhes
			for (i = 0; i < dadosCompletoRateio.size(); i++) {
				PaymentRecord objRow = new PaymentRecord();
				// Relatorio pago usando Rateio Detalhes
				if (nomeFiltro.equals("Pago")) {
					objRow.setIdPagamentoRateio(String
							.valueOf(dadosCompletoRateio.get(i)
									.getIdPagamentoRateio()));
					double valorTotalRateio = dadosCompletoRateio.get(i)
							.getValor();
					DecimalFormat dfValor = new DecimalFormat("###,##0.00");

					objRow.setValorDebitos("-Débitos:R$"
							+ dfValor.format(dadosCompletoRateio.get(i)
									.getValorDebito()));

					// Unlike the other amounts, the bonus carries no "R$" prefix.
					objRow.setValorBonus("-Bonus:"
							+ dfValor.format(dadosCompletoRateio.get(i)
									.getValorBonus()));

					objRow.setValorVale("-Vales:R$"
							+ dfValor.format(dadosCompletoRateio.get(i)
									.getValorVale()));

					objRow.setValorRateio("-Valor em rateio: R$"
							+ dfValor.format(valorTotalRateio));

					objRow.setValorTotalRecebido("-Valor total recebido: "
							+ dfValor.format(dadosCompletoRateio.get(i)
									.getValorTotalRecebido()));
					objRow.setAssinatura(dadosCompletoRateio.get(i)
							.getAssinatura());
					objRow.setStrAssinatura(dadosCompletoRateio.get(i)
							.getStrAssinatura());
				} else {
					// Relatorio areceber usando Rateio Detalhes
					// Relatorio pode sofrer filtro por dado de busca código, nome
					// do cliente ou servico
					if (dadoBusca == null
							|| dadoBusca.equals("")
							|| (tipoBusca == 0 && String.valueOf(
									dadosCompletoRateio.get(i).getCodigo())
									.toUpperCase().contains(
											dadoBusca.toUpperCase()))
							|| (tipoBusca == 1 && String.valueOf(
									dadosCompletoRateio.get(i).getCliente())
									.toUpperCase().contains(
											dadoBusca.toUpperCase()))
							|| (tipoBusca == 2 && String.valueOf(
									dadosCompletoRateio.get(i).getItem())
									.toUpperCase().contains(
											dadoBusca.toUpperCase()))) {
						// A null or empty search keeps every record. Otherwise tipoBusca 0 tests
						// the code, 1 the client and 2 the item, with both sides upper-cased, and
						// any other tipoBusca drops every record. For example, dadoBusca "ana"
						// with tipoBusca 1 keeps a client "Mariana", since "MARIANA" contains
						// "ANA".
						String codVenda = String.valueOf(dadosCompletoRateio
								.get(i).getCodigo());
						codVenda = "Venda: " + codVenda;
						String cliente = "-Cliente: "
								+ dadosCompletoRateio.get(i).getCliente();
						String item = "-Item: "
								+ dadosCompletoRateio.get(i).getItem();

						String dataExec = "-Data Execução: ---- ";
						if (dadosCompletoRateio.get(i).getDataExecucao() != null) {
							String str = String.valueOf(
									dadosCompletoRateio.get(i)
											.getDataExecucao()).trim();
							// The stored value is turned to text and read back with the pattern
							// that java.util.Date.toString produces, in English so that day and
							// month names parse, then rewritten as day/month/year. Text in any
							// other form throws ParseException, which ends the loop through the
							// catch.
							final SimpleDateFormat sourceFormat = new SimpleDateFormat(
									"EEE MMM dd HH:mm:ss zzz yyyy",
									Locale.ENGLISH);
							final Date date = sourceFormat.parse(str);
							final SimpleDateFormat postFormater = new SimpleDateFormat(
									"dd/MM/yyyy");
							dataExec = "-Data Execução: "
									+ postFormater.format(date);
						}
						String dataLib = "-Data Liberação: ---- ";
						// The release date goes through the same parse and reformat, and shows
						// "----" when it is null.
						if (dadosCompletoRateio.get(i).getDataLiberacao() != null) {
							String str = String.valueOf(
									dadosCompletoRateio.get(i)
											.getDataLiberacao()).trim();
							final SimpleDateFormat sourceFormat = new SimpleDateFormat(
									"EEE MMM dd HH:mm:ss zzz yyyy",
									Locale.ENGLISH);
							final Date date = sourceFormat.parse(str);
							final SimpleDateFormat postFormater = new SimpleDateFormat(
									"dd/MM/yyyy");
							dataLib = "-Data Liberação: "
									+ postFormater.format(date);
						}
						String tipo = "-Tipo: "
								+ dadosCompletoRateio.get(i)
										.getTipoProfissional();
						double valorRateio = dadosCompletoRateio.get(i)
								.getValor();
						// Separators come from the default locale, e.g. 1234.5 shows as "1,234.50"
						// under an English locale and "1.234,50" under a Brazilian one.
						String valor = "-Valor: R$"
								+ new DecimalFormat("###,##0.00")
										.format(valorRateio);
						String formaPgto = "-Forma Pagamento: "
								+ dadosCompletoRateio.get(i)
										.getFormaPagamento();

						objRow.setCodVenda(codVenda);
						objRow.setCodNomeCli(cliente);
						objRow.setCodNomeItem(item);
						objRow.setDataExec(dataExec);
						objRow.setDataLib(dataLib);
						objRow.setTipo(tipo);
						objRow.setValorRateio(valor);
						objRow.setFormaPgto(formaPgto);

					} else {
						// Registro fora do filtro nao entra no relatorio
						continue;
					}
				}
				// Paid rows and rows that pass the filter reach this line; records outside the
				// filter skip it through continue.
				RelatorioVendas.add(objRow);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return RelatorioVendas;
	}

}
