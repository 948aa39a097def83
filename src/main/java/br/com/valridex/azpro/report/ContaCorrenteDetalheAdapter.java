/*
 * Feeds a ListView with one row per CreditCardItem, showing its code, description, item, due date
 * and value. Each row's five TextViews are looked up once, when the row is inflated, and kept in a
 * ViewHolder stored as the view's tag, so recycled rows are rebound without further lookups. The
 * list is kept by reference, not copied.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.CreditCardItem;

import java.util.ArrayList;

public class ContaCorrenteDetalheAdapter extends BaseAdapter {
	private ArrayList<CreditCardItem> items;
	private LayoutInflater l_Inflater;

	public ContaCorrenteDetalheAdapter(Context context,
			ArrayList<CreditCardItem> items) {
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
		// The position doubles as the row ID, so IDs shift when items are inserted or removed.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		ViewHolder holder;
		if (arg1 == null) {
			// With a null parent, the root layout parameters declared in the row XML are not
			// applied.
			arg1 = l_Inflater.inflate(R.layout.custom_contacorrente_detalhe_row_view,
					null);
			holder = new ViewHolder();
			holder.codigo = (TextView) arg1.findViewById(R.id.TxtcodCcProf);
			holder.descricao = (TextView) arg1
					.findViewById(R.id.DescricaoCcProf);
			holder.item = (TextView) arg1.findViewById(R.id.itemCcProf);
			holder.data = (TextView) arg1.findViewById(R.id.dataVencCcProf);
			holder.valor = (TextView) arg1.findViewById(R.id.vlrCcProf);

			arg1.setTag(holder);
		} else {
			// Relies on the recycled view having come from this method, which stored its
			// ViewHolder as the tag.
			holder = (ViewHolder) arg1.getTag();
		}

		// All five fields are rewritten on every call, so a recycled row does not keep text from
		// the item it showed before.
		holder.codigo.setText(items.get(arg0).getCodigoCc());
		holder.descricao.setText(items.get(arg0).getCcDescricao());
		holder.item.setText(items.get(arg0).getCcItemDesc());
		holder.data.setText(items.get(arg0).getCcDatavenc());
		holder.valor.setText(items.get(arg0).getCcValor());

		return arg1;
	}

	static class ViewHolder {
		TextView codigo;
		TextView descricao;
		TextView item;
		TextView data;
		TextView valor;
	}

}
