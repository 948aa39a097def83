/*
 * Records one day's summary: vendas and rateio as doubles, the two list values and dataMov as
 * text, and dataHora as a date, all set and read without checks.
 */
package br.com.valridex.azpro.model;

import java.sql.Date;

/**
 * Classe de dados que registra um resumo geral sobre as vendas feitas em certo dia.
 */
public class DailySales {
    private String ListaRateio;
    private String ListaValor;
    private double rateio;
    private double vendas;
    /**
     * This is java.sql.Date, a subclass of java.util.Date, so a plain java.util.Date must be
     * converted before it can be passed to setDataHora.
     */
    private Date dataHora;
    private String dataMov;

    public Date getDataHora() {
        return dataHora;
    }

    public String getDataMov() {
        return dataMov;
    }

    public String getListaRateio() {
        return ListaRateio;
    }

    public String getListaValor() {
        return ListaValor;
    }

    public double getRateio() {
        return rateio;
    }

    public double getVendas() {
        return vendas;
    }

    public void setDataHora(Date dataHora) {
        this.dataHora = dataHora;
    }

    public void setDataMov(String dataMov) {
        this.dataMov = dataMov;
    }

    public void setListaRateio(String listaRateio) {
        ListaRateio = listaRateio;
    }

    public void setListaValor(String listaValor) {
        ListaValor = listaValor;
    }

    public void setRateio(double rateio) {
        this.rateio = rateio;
    }

    public void setVendas(double vendas) {
        this.vendas = vendas;
    }
}
