/*
 * Feeds a list view from a list of BalanceSummary. Each position shows a fixed "Total" label and
 * the entry's total formatted by CurrencyFormatter. The row layout is inflated only when no view
 * comes back for reuse, and its two TextViews are kept in the view's tag for later binds.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.BalanceSummary;
import br.com.valridex.azpro.util.CurrencyFormatter;

import java.util.ArrayList;

public class RateioTotalAdapter extends BaseAdapter {

	private ArrayList<BalanceSummary> items;
	private LayoutInflater inflater;
	private CurrencyFormatter formatter = new CurrencyFormatter();

	public RateioTotalAdapter(Context context, ArrayList<BalanceSummary> items) {
		// The list is stored by reference, so the caller's later edits show after the adapter is
		// notified.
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
		// The position doubles as the id, so ids move when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.custom_totalrateio_geral_row_view, null);
			holder = new ViewHolder();

			holder.totalLabel = (TextView) convertView.findViewById(R.id.TotalRateioG);
			holder.totalValue = (TextView) convertView.findViewById(R.id.valorTotalRateioG);
			convertView.setTag(holder);
		}
		else {
			// A recycled row brings back the ViewHolder stored at inflation, so only the texts are
			// reset below.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.totalLabel.setText("Total");
		holder.totalValue.setText("-Valor: " + formatter.formatCurrency(items.get(position).getTotal()));

		return convertView;
	}

	static class ViewHolder {
		TextView totalLabel;
		TextView totalValue;

	}

}
