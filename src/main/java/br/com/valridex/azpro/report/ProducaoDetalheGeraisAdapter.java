/*
 * Feeds a ListView with one row per WeekdaySummary, showing the getDataesemana label, a value and
 * a rateio value exactly as the model returns them. Lookups happen only for freshly inflated rows,
 * whose ViewHolder is kept in the tag, and every bind rewrites all three fields.
 */
package br.com.valridex.azpro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.WeekdaySummary;

import java.util.ArrayList;

public class ProducaoDetalheGeraisAdapter extends BaseAdapter {
	
	private ArrayList<WeekdaySummary> items;
    private LayoutInflater l_Inflater;
    
    public ProducaoDetalheGeraisAdapter(Context context,ArrayList<WeekdaySummary> items) {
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
        // Uses the position as the ID, so IDs are not stable when the list is reordered or
        // changed.
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        ViewHolder holder;
        if (arg1 == null) {
        	// Inflating without a parent discards the root layout parameters set in the XML.
        	arg1 = l_Inflater.inflate(R.layout.custom_producaodetalhegerais_row_view, null);
            holder = new ViewHolder();
            holder.dataESemana = (TextView) arg1.findViewById(R.id.dataesemana);
            holder.valor=(TextView) arg1.findViewById(R.id.valor);
            holder.rateio=(TextView) arg1.findViewById(R.id.rateio);
            
            // The tag must be set here, since the else branch reads the holder back from recycled
            // views.
            arg1.setTag(holder);
        } else {
        	holder = (ViewHolder) arg1.getTag();
        }
        
        // Rewriting all three fields on each call keeps a recycled row from showing another day's
        // values.
        holder.dataESemana.setText(items.get(arg0).getDataesemana());
        holder.valor.setText(items.get(arg0).getValorDetalheGeral());
        holder.rateio.setText(items.get(arg0).getRateioDetalheGeral());

        return arg1;
    }

    static class ViewHolder {
    	TextView dataESemana;
    	TextView valor;
    	TextView rateio;
    }
}
