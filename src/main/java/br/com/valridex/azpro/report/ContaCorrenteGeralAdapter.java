package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.CreditCardEntry;

import java.util.ArrayList;

public class ContaCorrenteGeralAdapter extends BaseAdapter {
	private ArrayList<CreditCardEntry> items;
	private LayoutInflater l_Inflater;

	public ContaCorrenteGeralAdapter(Context context,
			ArrayList<CreditCardEntry> items) {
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
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		ViewHolder holder;
		if (arg1 == null) {
			arg1 = l_Inflater.inflate(R.layout.custom_contacorrente_geral_row_view,
					null);
			holder = new ViewHolder();
			holder.tipo = (TextView) arg1.findViewById(R.id.tipoMovimentoCC);
			holder.valor = (TextView) arg1.findViewById(R.id.valorCC);
			holder.seta = (ImageView) arg1.findViewById(R.id.seta);

			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}

		holder.tipo.setText(items.get(arg0).getTipoCC());
		// A "Saldo" row shows the formula label above the value and is colored by sign: "-35,00"
		// gets the negative color, and a value without "-" gets the positive result color. The
		// arrow is hidden but keeps its space.
		if(items.get(arg0).getTipoCC().toString().equals("Saldo")){
			holder.valor.setText("(Bônus - Vales - Débitos)\n" + items.get(arg0).getValorCC());
			holder.seta.setVisibility(View.INVISIBLE);
			holder.valor.setSingleLine(false);
			if(!items.get(arg0).getValorCC().toString().contains("-")){
				holder.valor.setTextColor(arg1.getResources().getColor(R.color.resultPositiveColor));
			}else{
				holder.valor.setTextColor(arg1.getResources().getColor(R.color.negativeColor));
			}
		}else {
			holder.valor.setText(items.get(arg0).getValorCC());
			// Only "Bônus", "Vales" and "Debitos" set a color here. Other types, and
			// the multi-line mode set for "Saldo", keep whatever the recycled view last had.
			holder.seta.setVisibility(View.VISIBLE);
			if(items.get(arg0).getTipoCC().toString().equals("Bônus")){
				holder.valor.setTextColor(arg1.getResources().getColor(R.color.positiveColor));
			}
			if (items.get(arg0).getTipoCC().toString().equals("Vales") || items.get(arg0).getTipoCC().toString().equals("Debitos")){
				holder.valor.setTextColor(arg1.getResources().getColor(R.color.negativeColor));
			}
		}

		return arg1;
	}

	static class ViewHolder {
		TextView tipo;
		TextView valor;
		ImageView seta;
	}

}
