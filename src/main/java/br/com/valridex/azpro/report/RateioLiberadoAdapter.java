/*
 * Feeds a list view from a list of BalanceSummary. Each position shows a fixed "Liberado" label
 * and the entry's released amount formatted by CurrencyFormatter. A row layout is inflated only
 * when no view comes back for reuse; its two TextViews are then stored in the view's tag and read
 * back on later reuse.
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

public class RateioLiberadoAdapter extends BaseAdapter {

	private ArrayList<BalanceSummary> items;
	private LayoutInflater inflater;
	private CurrencyFormatter formatter = new CurrencyFormatter();

	public RateioLiberadoAdapter(Context context, ArrayList<BalanceSummary> items) {
		// The list is stored by reference, so later changes by the caller appear once the adapter
		// is notified.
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
		// The position is the id, so an item's id changes if earlier items are removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.custom_rateio_geral_lib_row_view, null);
			holder = new ViewHolder();

			holder.rateioLabel = (TextView) convertView.findViewById(R.id.RateioLib);
			holder.rateioValue = (TextView) convertView.findViewById(R.id.valorRateioLib);
			convertView.setTag(holder);
		}
		else {
			// A reused view already carries the ViewHolder set when it was inflated, which avoids
			// a second findViewById lookup.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.rateioLabel.setText("Liberado");
		holder.rateioValue.setText("-Valor: " + formatter.formatCurrency(items.get(position).getLiberado()));
		Log.i("AZPro", "Passou no holder rateio: " + holder.rateioLabel);

		return convertView;
	}

	static class ViewHolder {
		TextView rateioLabel;
		TextView rateioValue;

	}

}
