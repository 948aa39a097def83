/*
 * Feeds a ListView with one row per TipEntry, showing tip type, client, date and value as the
 * model returns them, with no formatting. Row views are recycled through a ViewHolder kept in each
 * view's tag, so the four TextViews are looked up only when a row is first inflated.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.TipEntry;

import java.util.ArrayList;

public class GorjetasDetalheAdapter extends BaseAdapter {
	private ArrayList<TipEntry> items;
	private LayoutInflater l_Inflater;

	public GorjetasDetalheAdapter(Context context,
			ArrayList<TipEntry> items) {
		this.items = items;
		l_Inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row IDs are just positions, so they are not stable when the list changes.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		ViewHolder holder;
		if (arg1 == null) {
			arg1 = l_Inflater.inflate(R.layout.custom_gorjetas_detalhe_row_view,
					null);
			holder = new ViewHolder();
			holder.tipo = (TextView) arg1.findViewById(R.id.tipoGorjeta);
			holder.cliente = (TextView) arg1.findViewById(R.id.clienteGorjeta);
			holder.data = (TextView) arg1.findViewById(R.id.dataGorjeta);
			holder.valor = (TextView) arg1.findViewById(R.id.valorGorjeta);

			// The holder must be attached before returning, so that the else branch can recover it
			// when this row is recycled.
			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}

		// Every field is reset on each bind. Skipping one would leave a recycled row showing text
		// from the tip it displayed before.
		holder.tipo.setText(items.get(arg0).getTipoGorjeta());
		holder.cliente.setText(items.get(arg0).getCodigoNomeCliente());
		holder.data.setText(items.get(arg0).getData());
		holder.valor.setText(items.get(arg0).getValor());
		return arg1;
	}

	static class ViewHolder {
		TextView tipo;
		TextView cliente;
		TextView data;
		TextView valor;
	}

}
