/*
 * Feeds a list view from a list of SaleEntry, showing each entry's sale type, quantity and value
 * in three TextViews. The row layout is inflated only when no view is offered for reuse. Its
 * TextViews are kept in a ViewHolder in the view's tag and reused on later binds.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.SaleEntry;

import java.util.ArrayList;

public class VendaProfGeralAdapter extends BaseAdapter {

	private ArrayList<SaleEntry> items;
	private LayoutInflater inflater;

	public VendaProfGeralAdapter(Context context, ArrayList<SaleEntry> items) {
		// The list is held by reference, so later changes appear once the adapter is notified.
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they change when items are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// A null parent means the XML layout parameters on the row root are not applied.
			convertView = inflater.inflate(R.layout.custom_vendaprof_geral_row_view, null);
			holder = new ViewHolder();

			holder.tipoText = (TextView) convertView.findViewById(R.id.tipodetalheVP);
			holder.quantidadeText = (TextView) convertView.findViewById(R.id.quantdetalheVP);
			holder.valorText = (TextView) convertView.findViewById(R.id.valordetalheVP);

			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All three texts are reset on every bind, so a recycled row shows only the current item.
		holder.tipoText.setText(items.get(position).getTipoVenda());
		holder.quantidadeText.setText(items.get(position).getQuantVenda());
		holder.valorText.setText(items.get(position).getValorVenda());

		return convertView;
	}

	static class ViewHolder {
		TextView tipoText;
		TextView quantidadeText;
		TextView valorText;
	}

}
