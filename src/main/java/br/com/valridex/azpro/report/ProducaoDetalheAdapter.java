/*
 * Feeds a ListView with detail rows, each showing a type, a sales value, a quantity and a rateio
 * value copied unchanged from a DetailLine. The four TextViews are found once when a row is
 * inflated, cached in a ViewHolder set as the view's tag, and rebound on every getView call.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.DetailLine;

import java.util.ArrayList;

public class ProducaoDetalheAdapter extends BaseAdapter {
	
	private ArrayList<DetailLine> items;
    private LayoutInflater l_Inflater;
   
    public ProducaoDetalheAdapter(Context context,ArrayList<DetailLine> items) {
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
        // The position is returned as the ID, so IDs are not stable across inserts or removals.
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        ViewHolder holder;
        if (arg1 == null) {
        	// A null parent means the row root's XML layout parameters are ignored.
        	arg1 = l_Inflater.inflate(R.layout.custom_producaodetalhe_row_view, null);
            holder = new ViewHolder();
            holder.tipo = (TextView) arg1.findViewById(R.id.tipodetalhe);
            holder.valor=(TextView) arg1.findViewById(R.id.valordetalhe);
            holder.quantidade=(TextView) arg1.findViewById(R.id.quantdetalhe);
            holder.rateio=(TextView) arg1.findViewById(R.id.rateiodetalhe);
                       
            arg1.setTag(holder);
            
        } else {
        	// Works because every row this list recycles was created by the branch above, which
        	// set the holder as its tag.
        	holder = (ViewHolder) arg1.getTag();            
        }
        
        // All four fields are reset on each bind so recycled rows show only the current item.
        // Sales goes to the valordetalhe view and quantity to quantdetalhe.
        holder.tipo.setText(items.get(arg0).getTipodetalhe());
        holder.valor.setText(items.get(arg0).getVendadetalhe());
        holder.quantidade.setText(items.get(arg0).getQuantdetalhe());
        holder.rateio.setText(items.get(arg0).getRateiodetalhe());
        
        return arg1;
    }

    static class ViewHolder {
    	TextView tipo;
    	TextView valor;
    	TextView quantidade;
    	TextView rateio;
    }
}
