/*
 * Feeds a ListView with one row per PaymentRecord, showing sale code, client, item, two dates,
 * type, rateio value and payment form as the model returns them. Eight TextViews are found once
 * per inflated row and cached in a ViewHolder tag, then rebound on each getView call, which also
 * writes an info log line. The same PaymentRecord type is shown by RateioRecebidoDetalheAdapter
 * with a different layout and fields.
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
import br.com.valridex.azpro.model.PaymentRecord;

import java.util.ArrayList;

public class RateioDetalheAdapter extends BaseAdapter {
	private ArrayList<PaymentRecord> items;
	private LayoutInflater l_Inflater;

	public RateioDetalheAdapter(Context context,
								ArrayList<PaymentRecord> items) {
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
		// The position is the ID, so the IDs change when items are added or removed.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		ViewHolder holder;
		if (arg1 == null) {
			// With a null parent, the root layout parameters in this row XML are not applied.
			arg1 = l_Inflater.inflate(R.layout.custom_rateio_detalhado_row_view,
					null);
			holder = new ViewHolder();
			holder.codVenda = (TextView) arg1.findViewById(R.id.txtCodigoVendaRDi);
			holder.cliente = (TextView) arg1.findViewById(R.id.txtClienteRDi);
			holder.item = (TextView) arg1.findViewById(R.id.txtItemRDi);
			holder.dataExec = (TextView) arg1.findViewById(R.id.txtDataExecRDi);
			holder.dataLib = (TextView) arg1.findViewById(R.id.txtDataLibeRDi);
			holder.tipo = (TextView) arg1.findViewById(R.id.txtTipoRDi);
			holder.valorRateio = (TextView) arg1.findViewById(R.id.txtValorRateioRDi);
			holder.formaPgto = (TextView) arg1.findViewById(R.id.txtFormaPgtoRDi);

			arg1.setTag(holder);

		} else {
			// Assumes the recycled view carries the ViewHolder set by the branch above.
			holder = (ViewHolder) arg1.getTag();
		}

		// All eight fields are overwritten on every bind, so recycled rows do not mix values from
		// different records.
		holder.codVenda.setText(items.get(arg0).getCodVenda());
		holder.cliente.setText(items.get(arg0).getCodNomeCli());
		holder.item.setText(items.get(arg0).getCodNomeItem());
		holder.dataExec.setText(items.get(arg0).getDataExec());
		holder.dataLib.setText(items.get(arg0).getDataLib());
		holder.tipo.setText(items.get(arg0).getTipo());
		holder.valorRateio.setText(items.get(arg0).getValorRateio());
		holder.formaPgto.setText(items.get(arg0).getFormaPgto());

		// Runs on every bind, including while scrolling. The message holds the TextView object's
		// string form, not the sale code it displays.
		Log.i("AZPro", "Passou no holder rateio detalhe: " + holder.codVenda);

		return arg1;
	}

	static class ViewHolder {
		TextView codVenda;
		TextView cliente;
		TextView item;
		TextView dataExec;
		TextView dataLib;
		TextView tipo;
		TextView valorRateio;
		TextView formaPgto;
	}
}
