/*
 * Lists the stored houses (Casa records) and routes the user from them. Each resume reloads the
 * list from ServerDatabaseHelper. A tap on an entry opens ConfiguracoesCasa with that record's id,
 * the add button opens ConfiguracoesEditar with id 0 to create a new record, and back (button or
 * key) returns to MainActivity. Every navigation finishes this activity, so the screen is built
 * again when the user comes back.
 */
package br.com.valridex.azpro.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.Casa;
import br.com.valridex.azpro.model.ColoredLabel;
import br.com.valridex.azpro.report.RequestBuilder;
import br.com.valridex.azpro.util.ComplexListHelper;
import br.com.valridex.azpro.util.ServerDatabaseHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.LinkedList;
import java.util.List;

public class Configuracoes extends BaseActivity {

	private static RequestBuilder casaStore = new RequestBuilder();

	private ComplexListHelper casaAdapter;

	private List<Casa> casas;

	private ListView casaListView;

	private Button voltarButton;

	private Button adicionarButton;

	private TextView emptyText;

	/**
	 * Rebuilds the list from findAllOrdered() each time it runs. With no records the list gets a
	 * null adapter and only the empty-state text is shown; otherwise each Casa becomes one item in
	 * a single "Casas cadastradas" section.
	 */
	private void loadCasas() {
		
		casas = ServerDatabaseHelper.getInstance(this).findAllOrdered();

		int tam = casas.size();

		if (tam == 0) {

			emptyText.setVisibility(View.VISIBLE);
			casaListView.setAdapter(null);

		} else {
			// INVISIBLE rather than GONE keeps the empty text's layout space reserved while the
			// list is shown.
			emptyText.setVisibility(View.INVISIBLE);
			List<Map<String, ?>> lista = new LinkedList<Map<String, ?>>();

			for (int i = 0; i < tam; i++) {

				Casa cas = casas.get(i);
				ColoredLabel label = new ColoredLabel(cas.getDescricao(), 0xFF0000FF, cas.getId(), true);
				lista.add(casaAdapter.buildItemMap(label));
			}

			casaAdapter.addSection("Casas cadastradas", lista);
			casaListView.setAdapter(casaAdapter.getAdapter());

			casaListView.setOnItemClickListener(new OnItemClickListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void onItemClick(AdapterView<?> a, View v, int position, long id) {

					// Reads the record id back from the item's "tag" entry. The string must parse
					// as an int, or parseInt throws NumberFormatException inside the click
					// handler.
					HashMap<String, String> item = (HashMap<String, String>) casaAdapter.getAdapter().getItem(position);

					Log.i("tag", position + "");

					String idStr = item.get("tag");
					int idi = Integer.parseInt(idStr);

					Log.i("id", idi + "");

					Bundle params = new Bundle();
					params.putInt("id", idi);
					Intent intent = new Intent(getBaseContext(), ConfiguracoesCasa.class);
					intent.putExtras(params);
					startActivity(intent);
					finish();

				}
			});

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configuracoes);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		bindViews();
		// Created in onCreate, which runs before onResume, so loadCasas finds the list helper
		// ready.
		casaAdapter = new ComplexListHelper(this);

		voltarButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

		adicionarButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Bundle params = new Bundle();
				// Id 0 tells ConfiguracoesEditar to start a blank Casa and insert it on save
				// instead of updating an existing one.
				params.putInt("id", 0);
				Intent intent = new Intent(getBaseContext(),ConfiguracoesEditar.class);
				intent.putExtras(params);
				startActivity(intent);
				finish();
			}
		});

	}

	private void bindViews() {

		casaListView = (ListView) findViewById(R.id.listaCasas);
		voltarButton = (Button) findViewById(R.id.btnVoltar);
		adicionarButton = (Button) findViewById(R.id.btnAdicionar);
		emptyText = (TextView) findViewById(R.id.txtNenhumaCasa);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts MainActivity and finishes this screen before the key is passed on to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent voltar = new Intent(getApplicationContext(),MainActivity.class);	
			startActivity(voltar);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCasas();
	}

}
