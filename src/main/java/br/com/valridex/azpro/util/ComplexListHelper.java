/*
 * Builds a sectioned list. buildItemMap turns a ColoredLabel into a string-keyed row map, and
 * addSection wraps a list of such maps in a SimpleAdapter bound to the list_complex row layout. It
 * then appends that adapter under a header to the single SectionedAdapter created with the helper,
 * which getAdapter hands out.
 */
package br.com.valridex.azpro.util;

import android.content.Context;
import android.widget.SimpleAdapter;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.ColoredLabel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplexListHelper {

	private SectionedAdapter adapter;
	private Context context;

	public ComplexListHelper(Context context) {
		this.context = context;
		adapter = new SectionedAdapter(context);
	}

	public SectionedAdapter getAdapter() {
		return adapter;
	}

	public Map<String, ?> buildItemMap(ColoredLabel label) {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("title", label.getTitulo());
		item.put("color", label.getCor() + "");
		item.put("tag", label.getTag() + "");
		// The drawable id is stored as a decimal string, which SimpleAdapter's image binding
		// parses back into a resource id.
		item.put("image", String.valueOf(label.getIsSeta() ? R.drawable.az_pro_seta
				: R.drawable.vazio));

		return item;
	}

	public void addSection(String title, List<Map<String, ?>> listaItens) {
		// Only the "title" and "image" keys are bound to views; "color" and "tag" stay in the map
		// only as row data.
		SimpleAdapter temp = new SimpleAdapter(context, listaItens,
				R.layout.list_complex,

				new String[] { "title", "image" },

				new int[] { R.id.list_complex_title,
						R.id.list_complex_image});

		adapter.addSection(title, temp);
	}
}
