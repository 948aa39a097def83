/*
 * Feeds a ListView with tip summary rows, each showing a label, a count and a total taken as-is
 * from TipSummary. TextViews are found once per inflated row and cached in a ViewHolder set as the
 * view's tag, then reused whenever the list recycles that row.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.TipSummary;

import java.util.ArrayList;

public class GorjetasGeralAdapter extends BaseAdapter {
	private ArrayList<TipSummary> items;
	private LayoutInflater l_Inflater;

	public GorjetasGeralAdapter(Context context,
			ArrayList<TipSummary> items) {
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
		// The position serves as the ID, so the same item gets a different ID once rows before it
		// change.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		ViewHolder holder;
		if (arg1 == null) {
			// Inflated without a parent, so root layout parameters from the XML are dropped.
			arg1 = l_Inflater.inflate(R.layout.custom_gorjetas_geral_row_view,
					null);
			holder = new ViewHolder();
			holder.gorjetas = (TextView) arg1.findViewById(R.id.Gorjetas);
			holder.quantidade = (TextView) arg1.findViewById(R.id.qtdGorjetas);
			holder.valor = (TextView) arg1.findViewById(R.id.valorGorjetas);

			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}

		// All three fields are rewritten on every bind, so a recycled row shows no leftover
		// values.
		holder.gorjetas.setText(items.get(arg0).getGorjetas());
		holder.quantidade.setText(items.get(arg0).getQtdGorjetas());
		holder.valor.setText(items.get(arg0).getValorGorjetas());

		return arg1;
	}

	static class ViewHolder {
		TextView gorjetas;
		TextView quantidade;
		TextView valor;
	}

}
