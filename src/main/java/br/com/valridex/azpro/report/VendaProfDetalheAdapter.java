/*
 * Feeds a list view with one sale per row, copying eight getters of a ReportRow (code, date, item,
 * quantity, total value, assistant, assistant value and client) into eight TextViews. The row
 * layout is inflated only when no view is offered for reuse. Its TextViews are then looked up
 * once, kept in a ViewHolder stored in the view's tag, and rebound from that holder on later
 * calls.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.ReportRow;

import java.util.ArrayList;

public class VendaProfDetalheAdapter extends BaseAdapter {

	private ArrayList<ReportRow> items;
	private LayoutInflater inflater;

	public VendaProfDetalheAdapter(Context context, ArrayList<ReportRow> resultSet) {
		// The given list is kept by reference, so the caller's later changes appear once the
		// adapter is notified.
		this.items = resultSet;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// With a null parent, the XML layout parameters of the row root are not applied.
			convertView = inflater.inflate(R.layout.custom_vendaprof_detalhe_row_view, null);
			holder = new ViewHolder();

			holder.codigoVendaText = (TextView) convertView.findViewById(R.id.codVenPro);
			holder.dataVendaText = (TextView) convertView.findViewById(R.id.dataVendPro);
			holder.itemVendaText = (TextView) convertView.findViewById(R.id.itemVendPro);
			holder.quantidadeVendaText = (TextView) convertView.findViewById(R.id.qtdVendPro);
			holder.valorTotalVendaText = (TextView) convertView.findViewById(R.id.vlrTotVendPro);
			holder.assistenciaText = (TextView) convertView.findViewById(R.id.assistVendPro);
			holder.valorAssistenciaText = (TextView) convertView.findViewById(R.id.vlrAssistVendPro);
			holder.clienteVendaText = (TextView) convertView.findViewById(R.id.cliVendPro);

			convertView.setTag(holder);
		}
		else {
			// A recycled row returns the holder set at inflation, so the eight lookups run only
			// once per row view.
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field is overwritten on each bind, so a recycled row never keeps text from the
		// item it showed before.
		holder.codigoVendaText.setText(items.get(position).getCodVen());
		holder.dataVendaText.setText(items.get(position).getData());
		holder.itemVendaText.setText(items.get(position).getCogNomeItem());
		holder.quantidadeVendaText.setText(items.get(position).getQuantidade());
		holder.valorTotalVendaText.setText(items.get(position).getValorTotal());
		holder.assistenciaText.setText(items.get(position).getCodNomeAssist());
		holder.valorAssistenciaText.setText(items.get(position).getValorAssist());
		holder.clienteVendaText.setText(items.get(position).getCliente());

		return convertView;
	}

	/**
	 * Caches the eight TextViews of one row so that rebinding a recycled row skips findViewById.
	 */
	static class ViewHolder {
		TextView codigoVendaText;
		TextView dataVendaText;
		TextView itemVendaText;
		TextView quantidadeVendaText;
		TextView valorTotalVendaText;
		TextView assistenciaText;
		TextView valorAssistenciaText;
		TextView clienteVendaText;

	}

}
