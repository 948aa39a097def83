/*
 * Holds three text values, dataesemana, rateioDetalheGeral and valorDetalheGeral, each stored as
 * given with no parsing.
 */
package br.com.valridex.azpro.model;

public class WeekdaySummary {

    private String dataesemana;
    private String rateioDetalheGeral;
    private String valorDetalheGeral;

    /**
     * The accessor is getDataesemana with a lower-case e, matching the field exactly, so
     * bean-style tools see the property dataesemana.
     */
    public String getDataesemana() {
        return dataesemana;
    }

    public String getRateioDetalheGeral() {
        return rateioDetalheGeral;
    }

    public String getValorDetalheGeral() {
        return valorDetalheGeral;
    }

    public void setDataesemana(String dataesemana) {
        this.dataesemana = dataesemana;
    }

    public void setRateioDetalheGeral(String rateioDetalheGeral) {
        this.rateioDetalheGeral = rateioDetalheGeral;
    }

    public void setValorDetalheGeral(String valorDetalheGeral) {
        this.valorDetalheGeral = valorDetalheGeral;
    }
}
