/*
 * Flattens several child adapters into one list in which each section shows a header row followed
 * by its child's rows, in the order the sections were added. Position lookups walk the sections,
 * subtracting each section's size (its child count plus one header) until the position falls
 * inside one. Header views come from a parallel ArrayAdapter of titles indexed by section number.
 */
package br.com.valridex.azpro.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import br.com.valridex.azpro.activities.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedAdapter extends BaseAdapter {

	/**
	 * The insertion order of this map fixes the section order and must match the order of titles
	 * in headers. Adding a title twice replaces its adapter in place but adds a second header,
	 * which puts the two out of step.
	 */
	public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	public final ArrayAdapter<String> headers;
	public final static int TYPE_SECTION_HEADER = 0;

	public SectionedAdapter(Context context) {
		headers = new ArrayAdapter<String>(context, R.layout.list_header);
	}

	public void addSection(String section, Adapter adapter) {
		headers.add(section);
		sections.put(section, adapter);
	}

	public int getCount() {
		int total = 0;
		for (Adapter adapter : sections.values())
			total += adapter.getCount() + 1;
		return total;
	}

	public Object getItem(int position) {
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			// With section A of 2 rows and section B of 3 rows, position 4 skips A's 3 slots and
			// becomes 1 in B, so it returns B's item 0; position 3 returns the title of B.
			int size = adapter.getCount() + 1;

			if (position == 0)
				return section;
			if (position < size)
				return adapter.getItem(position - 1);

			position -= size;
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {
		// Type 0 is reserved for headers. Each section's child types are shifted past 0 and past
		// all earlier sections' types, so ListView only recycles a row view into a row of the same
		// section and child type.
		int type = 1;
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;
			if (position == 0)
				return TYPE_SECTION_HEADER;
			if (position < size)
				return type + adapter.getItemViewType(position - 1);

			position -= size;
			type += adapter.getViewTypeCount();
		}
		return -1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return headers.getView(sectionnum, convertView, parent);
			if (position < size) {
				View elemento = null;
				
				elemento = adapter.getView(position-1,
						convertView, parent);
				
				HashMap<String, Object> map = (HashMap<String, Object>) adapter.getItem(position-1);
				return elemento;
			}
			position -= size;
			sectionnum++;
		}
		return null;
	}
	

	public int getViewTypeCount() {
		int total = 1;
		for (Adapter adapter : sections.values())
			total += adapter.getViewTypeCount();
		return total;
	}

	/**
	 * Header rows report type 0, so they are not clickable.
	 */
	public boolean isEnabled(int position) {
		return (getItemViewType(position) != TYPE_SECTION_HEADER);
	}
}
