/*
 * Lists each professional that AgendaRodizioClient.fetchRodizios returns, with the name and a
 * status line prefixed "-Status: ". When a search text is given, only names that contain it are
 * kept. Exceptions are printed, and the rows built so far are returned.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.model.DataUtil;

import java.util.ArrayList;

public class StatusListBuilder {

	private static BaseActivity activity;

	public StatusListBuilder(BaseActivity activity) {
		StatusListBuilder.activity = activity;
	}

	private AgendaRodizioClient statusQuery;

	public ArrayList<DataUtil> buildStatusList(String strPesquisa) {
		ArrayList<DataUtil> listaDados = new ArrayList<DataUtil>();
		ArrayList<DataUtil> dadosCompleto = new ArrayList<DataUtil>();

		int i;
		try {// dados do relatorio
			if (statusQuery == null) {
				statusQuery = new AgendaRodizioClient(activity);
			}
			dadosCompleto = (ArrayList<DataUtil>) statusQuery.fetchRodizios();
			if (dadosCompleto != null) {
				for (i = 0; i <= dadosCompleto.size() - 1; i++) {
					DataUtil objRow = new DataUtil();
					// The name is upper-cased and the search text is not, so only an upper-case
					// search text can match. A null name, when a search is given, throws and ends
					// the loop.
					String strProfissional = dadosCompleto.get(i).getNome();
					// With a search, only professionals whose name holds its text
					if (strPesquisa != null && !strProfissional.toUpperCase().contains(strPesquisa))
						continue;
					String strLicencaProfissional = "-Status: "
							+ dadosCompleto.get(i).getStatus();

					objRow.setNome(strProfissional);
					objRow.setStatus(strLicencaProfissional);
					listaDados.add(objRow);
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return listaDados;
	}
}
