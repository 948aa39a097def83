/*
 * Holds five text fields for one item, including CcDatavenc and CcValor as strings, so no date or
 * number format is checked or parsed here.
 */
package br.com.valridex.azpro.model;

public class CreditCardItem {

    private String CcDatavenc;
    private String CcDescricao;
    private String CcItemDesc;
    private String CcValor;
    private String CodigoCc;

    public String getCcDatavenc() {
        return CcDatavenc;
    }

    public String getCcDescricao() {
        return CcDescricao;
    }

    public String getCcItemDesc() {
        return CcItemDesc;
    }

    public String getCcValor() {
        return CcValor;
    }

    public String getCodigoCc() {
        return CodigoCc;
    }

    /**
     * Field names start with a capital letter, so each parameter differs only in case and the
     * assignment needs no "this.".
     */
    public void setCcDatavenc(String ccDatavenc) {
        CcDatavenc = ccDatavenc;
    }

    public void setCcDescricao(String ccDescricao) {
        CcDescricao = ccDescricao;
    }

    public void setCcItemDesc(String ccItemDesc) {
        CcItemDesc = ccItemDesc;
    }

    public void setCcValor(String ccValor) {
        CcValor = ccValor;
    }

    public void setCodigoCc(String codigoCc) {
        CodigoCc = codigoCc;
    }
}
