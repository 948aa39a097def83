/*
 * Keeps three text values, gorjetas, qtdGorjetas and valorGorjetas, which are set and read
 * independently.
 */
package br.com.valridex.azpro.model;

/**
 * Representa um sumário de gorjetas.
 */
public class TipSummary {
    private String gorjetas;
    /**
     * qtdGorjetas and valorGorjetas are strings; nothing here parses them or keeps them consistent
     * with gorjetas.
     */
    private String qtdGorjetas;
    private String valorGorjetas;

    public String getGorjetas() {
        return gorjetas;
    }

    public String getQtdGorjetas() {
        return qtdGorjetas;
    }

    public String getValorGorjetas() {
        return valorGorjetas;
    }

    public void setGorjetas(String gorjetas) {
        this.gorjetas = gorjetas;
    }

    public void setQtdGorjetas(String qtdGorjetas) {
        this.qtdGorjetas = qtdGorjetas;
    }

    public void setValorGorjetas(String valorGorjetas) {
        this.valorGorjetas = valorGorjetas;
    }
}
