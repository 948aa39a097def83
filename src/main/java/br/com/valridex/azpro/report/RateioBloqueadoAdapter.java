/*
 * Feeds a list view from a list of BalanceSummary. Each position shows a fixed "Bloqueado" label
 * and the entry's blocked amount formatted by CurrencyFormatter. Rows follow the view-holder
 * pattern: the layout is inflated only when no view is offered for reuse, and its two TextViews
 * are cached in the view's tag.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.BalanceSummary;
import br.com.valridex.azpro.util.CurrencyFormatter;

import java.util.ArrayList;

public class RateioBloqueadoAdapter extends BaseAdapter {

	private ArrayList<BalanceSummary> items;
	private LayoutInflater inflater;
	private CurrencyFormatter formatter = new CurrencyFormatter();

	public RateioBloqueadoAdapter(Context context, ArrayList<BalanceSummary> items) {
		// The list is held by reference, so after the caller changes it the adapter must be told
		// the data changed.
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
		// The position is the id, so ids shift when items are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// With a null parent, the layout parameters set on the root element in XML are not
			// applied.
			convertView = inflater.inflate(R.layout.custom_rateio_geral_bloq_row_view, null);
			holder = new ViewHolder();

			holder.rateioLabel = (TextView) convertView.findViewById(R.id.RateioBLoq);
			holder.rateioValue = (TextView) convertView.findViewById(R.id.valorRateioBloq);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.rateioLabel.setText("Bloqueado");
		holder.rateioValue.setText("-Valor: " + formatter.formatCurrency(items.get(position).getBloqueado()));
		Log.i("AZPro", "Passou no holder rateio: " + holder.rateioLabel);

		return convertView;
	}

	static class ViewHolder {
		TextView rateioLabel;
		TextView rateioValue;

	}

}
