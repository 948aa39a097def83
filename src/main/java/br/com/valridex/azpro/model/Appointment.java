/*
 * Holds one appointment's six text values through plain getters and setters; nothing is converted
 * or checked, so null or empty strings come back exactly as given.
 */
package br.com.valridex.azpro.model;

public class Appointment {

    private String ClienteAG;
    private String CodClienteAG;
    private String DataAG;
    private String ObsAg;
    private String ServicoAG;
    private String horarioAG;

    public String getClienteAG() {
        return ClienteAG;
    }

    public String getCodClienteAG() {
        return CodClienteAG;
    }

    public String getDataAG() {
        return DataAG;
    }

    public String getHorarioAG() {
        return horarioAG;
    }

    public String getObsAg() {
        return ObsAg;
    }

    public String getServicoAG() {
        return ServicoAG;
    }

    /**
     * The parameter differs from the field ClienteAG only in letter case, so no "this." is needed;
     * setHorarioAG uses "this." because its parameter name matches its field exactly.
     */
    public void setClienteAG(String clienteAG) {
        ClienteAG = clienteAG;
    }

    public void setCodClienteAG(String codClienteAG) {
        CodClienteAG = codClienteAG;
    }

    public void setDataAG(String dataAG) {
        DataAG = dataAG;
    }

    public void setHorarioAG(String horarioAG) {
        this.horarioAG = horarioAG;
    }

    public void setObsAg(String obsAg) {
        ObsAg = obsAg;
    }

    public void setServicoAG(String servicoAG) {
        ServicoAG = servicoAG;
    }
}
