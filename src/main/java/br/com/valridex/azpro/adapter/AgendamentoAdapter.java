/*
 * Shows one row per Appointment in a RecyclerView. onCreateViewHolder inflates
 * custom_agendamento_row_view, the ViewHolder looks up its six TextViews once, and
 * onBindViewHolder copies six ready-made strings from the Appointment at that position into them.
 * The adapter keeps the list it was given rather than a copy, so later changes to that list show
 * only after the RecyclerView is notified.
 */
package br.com.valridex.azpro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.valridex.azpro.activities.R;
import br.com.valridex.azpro.model.Appointment;

import java.util.ArrayList;

/**
 * Lista os agendamentos do dia, uma linha por agendamento com os seis textos já montados pelo
 * AgendaFetcher.
 */
public class AgendamentoAdapter extends RecyclerView.Adapter<AgendamentoAdapter.ViewHolder> {

	private ArrayList<Appointment> items;

	public AgendamentoAdapter(ArrayList<Appointment> items) {
		this.items = items;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_agendamento_row_view, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The getter-to-view pairing is fixed here: getCodClienteAG fills txtClienteAGi and
		// getClienteAG fills txtTipoAGi, so swapping them changes which label each row shows.
		Appointment item = items.get(position);
		holder.clienteText.setText(item.getCodClienteAG());
		holder.tipoText.setText(item.getClienteAG());
		holder.dataText.setText(item.getDataAG());
		holder.horarioText.setText(item.getHorarioAG());
		holder.servicoText.setText(item.getServicoAG());
		holder.obsText.setText(item.getObsAg());
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView clienteText;
		TextView tipoText;
		TextView dataText;
		TextView horarioText;
		TextView servicoText;
		TextView obsText;

		ViewHolder(View view) {
			super(view);
			clienteText = (TextView) view.findViewById(R.id.txtClienteAGi);
			tipoText = (TextView) view.findViewById(R.id.txtTipoAGi);
			dataText = (TextView) view.findViewById(R.id.txtDataAGi);
			horarioText = (TextView) view.findViewById(R.id.txtHorarioAGi);
			servicoText = (TextView) view.findViewById(R.id.txtServicoAGi);
			obsText = (TextView) view.findViewById(R.id.txtObsAGi);
		}
	}
}
