/*
 * Feeds a list view from a list of DataUtil, showing each entry's name and status in two
 * TextViews. The row layout is inflated only when no view is offered for reuse. Its views are then
 * cached in a ViewHolder kept in the view's tag, so recycled rows are rebound without new lookups.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.DataUtil;

import java.util.ArrayList;

public class RodizioDetalheAdapter extends BaseAdapter {

	private ArrayList<DataUtil> items;
	private LayoutInflater inflater;

	public RodizioDetalheAdapter(Context context, ArrayList<DataUtil> items) {
		// The list is kept by reference, so the adapter sees the caller's later changes once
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
		// Ids are positions, so they shift when items are added or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// With a null parent, the layout parameters on the row root in XML are not applied.
			convertView = inflater.inflate(R.layout.custom_rodizio_detalhe_row_view, null);
			holder = new ViewHolder();
			holder.nomeText = (TextView) convertView.findViewById(R.id.txtProfRO);
			holder.statusText = (TextView) convertView.findViewById(R.id.txtStatusRO);

			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();

		holder.nomeText.setText(items.get(position).getNome());
		holder.statusText.setText(items.get(position).getStatus());

		return convertView;
	}

	static class ViewHolder {
		TextView nomeText;
		TextView statusText;
	}

}
