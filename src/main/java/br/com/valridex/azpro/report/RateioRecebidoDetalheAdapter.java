/*
 * Feeds a ListView with received-payment rows built from PaymentRecord. The payment id and
 * signature get a label prefix, while the five amount fields are shown unchanged. Seven TextViews
 * are found once per inflated row and kept in a ViewHolder tag, and each bind rewrites them all
 * and writes an info log line.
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

public class RateioRecebidoDetalheAdapter extends BaseAdapter {
	private ArrayList<PaymentRecord> items;
	private LayoutInflater l_Inflater;

	public RateioRecebidoDetalheAdapter(Context context, ArrayList<PaymentRecord> items) {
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
		// Position doubles as the ID, so IDs are not stable across list changes.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		ViewHolder holder;
		if (arg1 == null) {
			// Inflated with no parent, so the layout's root parameters are not applied.
			arg1 = l_Inflater.inflate(R.layout.custom_rateio_recebido_detalhado,
					null);
			holder = new ViewHolder();
			holder.codigoPgto = (TextView) arg1.findViewById(R.id.txtCodigoPgto);
			holder.assinado = (TextView) arg1.findViewById(R.id.txtAssinado);
			holder.valorRateio = (TextView) arg1.findViewById(R.id.txtValorRateioRecebido);
			holder.valorDebito = (TextView) arg1.findViewById(R.id.txtValorDebito);
			holder.valorVale = (TextView) arg1.findViewById(R.id.txtValorVale);
			holder.valorBonus = (TextView) arg1.findViewById(R.id.txtValorBonus);
			holder.valorTotal = (TextView) arg1.findViewById(R.id.txtValorTotalRecebido);

			arg1.setTag(holder);

		} else {
			holder = (ViewHolder) arg1.getTag();
		}

		// Only these two fields get a prefix: a payment id of 42 shows as "-Id Pagamento: 42".
		// String concatenation turns a null value into "null".
		holder.codigoPgto.setText("-Id Pagamento: " + items.get(arg0).getIdPagamentoRateio());
		holder.assinado.setText("-Assinado: " + items.get(arg0).getAssinatura());
		// The amounts are shown exactly as returned; no formatting is applied here.
		holder.valorRateio.setText(items.get(arg0).getValorRateio());
		holder.valorDebito.setText(items.get(arg0).getValorDebitos());
		holder.valorVale.setText(items.get(arg0).getValorVale());
		holder.valorBonus.setText(items.get(arg0).getValorBonus());
		holder.valorTotal.setText(items.get(arg0).getValorTotalRecebido());

		// Logged on every bind. The message holds the TextView object's string form, not the
		// payment id text.
		Log.i("AZPro", "Passou no holder rateio detalhe recebido: " + holder.codigoPgto);

		return arg1;
	}

	static class ViewHolder {
		TextView codigoPgto;
		TextView assinado;
		TextView valorRateio;
		TextView valorDebito;
		TextView valorVale;
		TextView valorBonus;
		TextView valorTotal;
	}
}
