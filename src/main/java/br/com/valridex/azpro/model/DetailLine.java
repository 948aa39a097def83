/*
 * Keeps four text values, quantDetalhe, rateioDetalhe, tipodetalhe and vendaDetalhe, each stored
 * and returned as given.
 */
package br.com.valridex.azpro.model;

public class DetailLine {
    private String quantDetalhe;
    private String rateioDetalhe;
    private String tipodetalhe;
    private String vendaDetalhe;

    /**
     * Accessor names use a lower-case d, as in getQuantdetalhe, while the field is quantDetalhe,
     * so bean-style tools that derive property names from accessors see quantdetalhe, not the
     * field name.
     */
    public String getQuantdetalhe() {
        return quantDetalhe;
    }

    public String getRateiodetalhe() {
        return rateioDetalhe;
    }

    public String getTipodetalhe() {
        return tipodetalhe;
    }

    public String getVendadetalhe() {
        return vendaDetalhe;
    }

    public void setQuantdetalhe(String quantDetalhe) {
        this.quantDetalhe = quantDetalhe;
    }

    public void setRateiodetalhe(String rateioDetalhe) {
        this.rateioDetalhe = rateioDetalhe;
    }

    public void setTipodetalhe(String tipodetalhe) {
        this.tipodetalhe = tipodetalhe;
    }

    public void setVendadetalhe(String vendaDetalhe) {
        this.vendaDetalhe = vendaDetalhe;
    }
}
