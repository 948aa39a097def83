/*
 * Pairs two text values, tipoCC and valorCC, each stored and returned unchanged, with no parsing
 * of valorCC as a number.
 */
package br.com.valridex.azpro.model;

public class CreditCardEntry 
{
    private String tipoCC;
    private String valorCC;

    public String getTipoCC() {
        return tipoCC;
    }

    public String getValorCC() {
        return valorCC;
    }

    public void setTipoCC(String tipoCC) {
        this.tipoCC = tipoCC;
    }

    public void setValorCC(String valorCC) {
        this.valorCC = valorCC;
    }
}
