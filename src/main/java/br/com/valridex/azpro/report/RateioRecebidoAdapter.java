/*
 * Feeds a list view from a list of BalanceSummary. Each position shows a fixed "Recebido" label
 * and the entry's received amount formatted by CurrencyFormatter. The row layout is inflated only
 * when no reusable view is passed in, and its two TextViews are cached in the view's tag so
 * recycled rows skip the lookups.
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

public class RateioRecebidoAdapter extends BaseAdapter {

	private ArrayList<BalanceSummary> items;
	private LayoutInflater inflater;
	private CurrencyFormatter formatter = new CurrencyFormatter();

	public RateioRecebidoAdapter(Context context, ArrayList<BalanceSummary> items) {
		// The list is kept by reference, so the caller's later changes appear once the adapter is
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
		// Ids equal positions, so they are not stable across changes to the list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// A null parent means the XML layout parameters of the row's root are not applied.
			convertView = inflater.inflate(R.layout.custom_rateio_geral_recebido, null);
			holder = new ViewHolder();

			holder.recebidoLabel = (TextView) convertView.findViewById(R.id.RateioRecebido);
			holder.recebidoValue = (TextView) convertView.findViewById(R.id.valorRateioRecebido);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.recebidoLabel.setText("Recebido");
		holder.recebidoValue.setText("-Valor: " + formatter.formatCurrency(items.get(position).getRecebido()));

		return convertView;
	}

	static class ViewHolder {
		TextView recebidoLabel;
		TextView recebidoValue;

	}

}
