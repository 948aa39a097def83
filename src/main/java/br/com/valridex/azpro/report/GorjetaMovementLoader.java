/*
 * Runs one remote query for tip movements over a connection from RequestBuilder. It turns each
 * result row into a TipEntry whose fields are display strings for type, client, date and value.
 * MainActivity.casaLogin must be non-null before the call. Errors are printed and the entries
 * built so far are returned.
 */
package br.com.valridex.azpro.report;

import android.util.Log;

import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.json.QueryClient;
import br.com.valridex.azpro.json.QueryConnection;
import br.com.valridex.azpro.json.QueryResult;
import br.com.valridex.azpro.model.TipEntry;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class GorjetaMovementLoader {

	private RequestBuilder requestBuilder = new RequestBuilder();

	// carrega a lista de movimentos de gorjetas
	public ArrayList<TipEntry> loadGorjetaMovements(String param) {
		ArrayList<TipEntry> items = new ArrayList<TipEntry>();

		QueryConnection connection = requestBuilder.buildRequest();
		QueryClient.Executor query = new QueryClient.Executor(connection);
		try {
			Log.i("AZPro", MainActivity.casaLogin.toString().trim());
			// The arguments are the "AZPro" label, the login object, its string form and the
			// caller's param. Rows are then read with next() until it returns false.
			QueryResult result = query.query("AZPro", MainActivity.casaLogin, MainActivity.casaLogin.toString(), param);

			while (result.next()) {
				TipEntry item = new TipEntry();

				String descricaoTipo = result.column("TIPO_MOVIMENTO").asString();
				String codigoCliente = result.column("CODIGO_CLIENTE").asString();
				String nomeCliente = result.column("NOME_CLIENTE").asString();
				String dataDiaMes = result.column("DATA").asString();

				double valor = result.column("VALOR").asDouble();
				NumberFormat df = new DecimalFormat("###,##0.00");
				// A value of 1234.5 gives "-Valor: R$1.234,50" under a Brazilian Portuguese
				// default locale.
				String m_Valor = "-Valor: R$" + df.format(valor);

				item.setTipoGorjeta(descricaoTipo);
				// Client code 15 with name N gives "-Cliente: 15 - N".
				String clienteInfo = "-Cliente: " + codigoCliente + " - " + nomeCliente + "";
				item.setCodigoNomeCliente(clienteInfo);
				String m_Data = "-Data: " + dataDiaMes;

				item.setData(m_Data);
				item.setValor(m_Valor);

				items.add(item);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return items;

	}
}
