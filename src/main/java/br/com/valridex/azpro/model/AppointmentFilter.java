/*
 * Carries filter values as two Date bounds, two int limits and four text fields, all stored
 * through setters without any check and read back unchanged.
 */
package br.com.valridex.azpro.model;

import java.util.Date;

public class AppointmentFilter {
    /**
     * Fields have no access modifier, so any class in this package can read or write them directly
     * and bypass the accessors.
     */
    Date horaFinal;
    Date horaInicial;
    int limiteFinal;
    int limiteInicial;
    String nomeCliente;
    String nomeServico;
    String textoItem;
    String tipoAgendamento;

    public Date getHoraFinal() {
        return horaFinal;
    }

    public Date getHoraInicial() {
        return horaInicial;
    }

    public int getLimiteFinal() {
        return limiteFinal;
    }

    public int getLimiteInicial() {
        return limiteInicial;
    }

    public String getNomeCliente() {
        return nomeCliente;
    }

    public String getNomeServico() {
        return nomeServico;
    }

    public String getTextoItem() {
        return textoItem;
    }

    public String getTipoAgendamento() {
        return tipoAgendamento;
    }

    /**
     * Stores the caller's Date reference, not a copy, so a later setTime on that object also
     * changes this filter; the same holds for horaInicial.
     */
    public void setHoraFinal(Date horaFinal) {
        this.horaFinal = horaFinal;
    }

    public void setHoraInicial(Date horaInicial) {
        this.horaInicial = horaInicial;
    }

    /**
     * Nothing compares limiteFinal with limiteInicial, and both stay 0 until their setters run.
     */
    public void setLimiteFinal(int limiteFinal) {
        this.limiteFinal = limiteFinal;
    }

    public void setLimiteInicial(int limiteInicial) {
        this.limiteInicial = limiteInicial;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public void setNomeServico(String nomeServico) {
        this.nomeServico = nomeServico;
    }

    public void setTextoItem(String textoItem) {
        this.textoItem = textoItem;
    }

    public void setTipoAgendamento(String tipoAgendamento) {
        this.tipoAgendamento = tipoAgendamento;
    }
}
