/*
 * Feeds a ListView with one row per SaleItem and, unlike the plain adapters, builds each row's
 * text itself. The name is made from code and description, and the quantity, sales and rateio
 * figures are labeled and formatted with DecimalFormat. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.SaleItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PedidoDetalheAdapter extends BaseAdapter {

	private ArrayList<SaleItem> items;
	private LayoutInflater l_Inflater;

	public PedidoDetalheAdapter(Context context, ArrayList<SaleItem> items) {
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
			arg1 = l_Inflater.inflate(R.layout.custom_tipodetalhado_row_view, null);
			holder = new ViewHolder();
			holder.nome = (TextView) arg1.findViewById(R.id.nomepedido);
			holder.quantidade = (TextView) arg1.findViewById(R.id.quantidadepedido);
			holder.valor = (TextView) arg1.findViewById(R.id.valorpedido);
			holder.rateio = (TextView) arg1.findViewById(R.id.rateioPedido);

			arg1.setTag(holder);
		} else{
			holder = (ViewHolder) arg1.getTag();
		}

		SaleItem pedido = new SaleItem();
		// A code of 0 drops the prefix: code 12 with description "Corte" shows as "12-Corte",
		// while code 0 shows just "Corte".
		String nomePedido = items.get(arg0).getCodigo() + "-" +items.get(arg0).getDescricao();
		nomePedido = (items.get(arg0).getCodigo() == 0) ? items.get(arg0).getDescricao() : nomePedido;
		double quant = items.get(arg0).getQuantidade();
		// With no decimals and half-even rounding, 2.6 shows as "3" and 2.5 as "2". Grouping and
		// decimal symbols follow the device's default locale.
		String quantidade = "-Quantidade: " + new DecimalFormat("###,##0").format(quant);
		double venda = items.get(arg0).getVendas();
		// Always two decimals after the literal "R$ " prefix: 1234.5 becomes "1,234.50" under an
		// English locale or "1.234,50" under a Brazilian one.
		String valor = "-Vendas: R$ " + new DecimalFormat("###,##0.00").format(venda);
		double rateio = items.get(arg0).getRateio();
		String rate = "-Rateio: R$ " + new DecimalFormat("###,##0.00").format(rateio);

		holder.nome.setText(nomePedido);
		holder.quantidade.setText(quantidade);
		holder.valor.setText(valor);
		holder.rateio.setText(rate);

		return arg1;
	}

	static class ViewHolder {
		TextView nome;
		TextView quantidade;
		TextView valor;
		TextView rateio;
	}
}
