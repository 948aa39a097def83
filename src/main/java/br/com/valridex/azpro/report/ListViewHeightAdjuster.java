/*
 * Sets a ListView's layout height so that all of its rows fit, by measuring every row the adapter
 * produces and adding divider space.
 */
package br.com.valridex.azpro.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightAdjuster {

    /**
     * Must be set, with an adapter attached, before adjustHeight runs; a null view or adapter
     * stops the method with an exception.
     */
    public ListView listView;

    /**
	 * Ajusta a altura da ListView para a soma das alturas dos itens e dos divisores.
	 */
    public void adjustHeight() {

        ListAdapter listAdapter = listView.getAdapter();

        int totalHeight = 0;

        for (int i = 0, size = listAdapter.getCount(); i < size; i++) {

            // A fresh row view is built for each position without recycling, so measuring never
            // disturbs views the list is showing.
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With three rows of 40 px and a 2 px divider, the height is 120 + 2 × 2 + 10 = 134 px.
        // With zero rows, the divider term becomes negative.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + 10;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
