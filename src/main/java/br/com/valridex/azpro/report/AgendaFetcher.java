/*
 * Turns one day's raw schedule entries into display-ready Appointment objects whose fields are
 * labeled strings. loadAgenda creates the remote client on first use and keeps it, fetches the
 * entries for the given date, drops entries whose start time prints as empty, and formats client,
 * type, date, time range, service and note. An exception stops the work early and only prints a
 * stack trace, so the caller gets the appointments built up to that point.
 */
package br.com.valridex.azpro.report;

import android.util.Log;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.activities.MainActivity;
import br.com.valridex.azpro.model.Appointment;
import br.com.valridex.azpro.model.AppointmentFilter;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;

public class AgendaFetcher {
    private BaseActivity activity;
    /**
     * Created on the first loadAgenda call and reused after that, always bound to the activity
     * given to the constructor.
     */
    private AgendaProfissionalClient service;

    public AgendaFetcher(BaseActivity atividade) {
        this.activity = atividade;
    }

    public ArrayList<Appointment> loadAgenda(String data) {
        ArrayList<Appointment> agenda = new ArrayList<Appointment>();
        ArrayList<AppointmentFilter> agendaCompleta ;

        try{
            if(service == null) {
                service = new AgendaProfissionalClient(activity);
            }

            // The cast needs fetchAgenda to return an ArrayList. Another list type, or a null
            // result reaching size(), throws and is caught below, which yields an empty agenda.
            agendaCompleta = (ArrayList<AppointmentFilter>) service.fetchAgenda(data);

            for(int i=0; i<agendaCompleta.size();i++){
                if(!agendaCompleta.get(i).getHoraInicial().toString().isEmpty()) {
                    Appointment agDia = new Appointment();
                    String cliente = "-Cliente: " + agendaCompleta.get(i).getNomeCliente();
                    String tipoAg = "-Tipo: " + agendaCompleta.get(i).getTipoAgendamento();
                    String dataAg = "-Data: " + DataUtils.formatDateSlash(agendaCompleta.get(i).getHoraInicial());
                    String horaAg = "-Horário: " + DataUtils.formatTime(agendaCompleta.get(i).getHoraInicial()) + " - " + DataUtils.formatTime(agendaCompleta.get(i).getHoraFinal());
                    String servicoAg = "-Serviço: " + agendaCompleta.get(i).getNomeServico();
                    String obsAg = "-Obs.: " + agendaCompleta.get(i).getTextoItem();
                    // The client label is stored through setCodClienteAG and the type label
                    // through setClienteAG, so code reading an Appointment must use the matching
                    // getters.
                    agDia.setCodClienteAG(cliente);
                    agDia.setClienteAG(tipoAg);
                    agDia.setDataAG(dataAg);
                    agDia.setHorarioAG(horaAg);
                    agDia.setServicoAG(servicoAg);
                    agDia.setObsAg(obsAg);
                    agenda.add(agDia);
                }
            }

            // Runs only after the whole loop has finished, and only if casaLogin is non-null.
            Log.i("AZPro Agendamento: ", MainActivity.casaLogin.toString().trim()+ data);
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Never null: the list exists before the try block and holds whatever was added before any
        // exception.
        return agenda;

    }

}
