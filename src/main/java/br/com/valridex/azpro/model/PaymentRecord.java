/*
 * Holds one record of sixteen text values with a getter and setter for each; every setter assigns
 * its argument as is, so amounts and dates stay strings, and null or empty input is kept.
 */
package br.com.valridex.azpro.model;

public class PaymentRecord {

    /**
     * assinatura, imgAssinatura and strAssinatura are three separate fields; setting one leaves
     * the other two unchanged, so a caller that relies on all three must fill each one itself.
     */
    private String assinatura;
    private String codNomeCli;
    private String codNomeItem;
    private String codVenda;
    private String dataExec;
    /**
     * dataExec and dataLib are plain strings with no date parsing, so any format, or none, is
     * accepted, and their order is never compared.
     */
    private String dataLib;
    /**
     * formaPgto and tipo take any text; no set of allowed values is enforced here.
     */
    private String formaPgto;
    /**
     * idPagamentoRateio is a string too, so comparing ids is by text: "07" and "7" are not equal
     * under equals.
     */
    private String idPagamentoRateio;
    private String imgAssinatura;
    private String strAssinatura;
    private String tipo;
    /**
     * The five amounts are independent strings: nothing here adds valorBonus, valorDebitos,
     * valorRateio or valorVale or checks them against valorTotalRecebido, and no number format is
     * checked.
     */
    private String valorBonus;
    private String valorDebitos;
    private String valorRateio;
    private String valorTotalRecebido;
    private String valorVale;

    public String getAssinatura() {
        return assinatura;
    }

    public String getCodNomeCli() {
        return codNomeCli;
    }

    public String getCodNomeItem() {
        return codNomeItem;
    }

    public String getCodVenda() {
        return codVenda;
    }

    public String getDataExec() {
        return dataExec;
    }

    public String getDataLib() {
        return dataLib;
    }

    public String getFormaPgto() {
        return formaPgto;
    }

    public String getIdPagamentoRateio() {
        return idPagamentoRateio;
    }

    public String getImgAssinatura() {
        return imgAssinatura;
    }

    public String getStrAssinatura() {
        return strAssinatura;
    }

    public String getTipo() {
        return tipo;
    }

    public String getValorBonus() {
        return valorBonus;
    }

    public String getValorDebitos() {
        return valorDebitos;
    }

    public String getValorRateio() {
        return valorRateio;
    }

    public String getValorTotalRecebido() {
        return valorTotalRecebido;
    }

    public String getValorVale() {
        return valorVale;
    }

    public void setAssinatura(String assinatura) {
        this.assinatura = assinatura;
    }

    public void setCodNomeCli(String codNomeCli) {
        this.codNomeCli = codNomeCli;
    }

    public void setCodNomeItem(String codNomeItem) {
        this.codNomeItem = codNomeItem;
    }

    public void setCodVenda(String codVenda) {
        this.codVenda = codVenda;
    }

    public void setDataExec(String dataExec) {
        this.dataExec = dataExec;
    }

    public void setDataLib(String dataLib) {
        this.dataLib = dataLib;
    }

    public void setFormaPgto(String formaPgto) {
        this.formaPgto = formaPgto;
    }

    public void setIdPagamentoRateio(String idPagamentoRateio) {
        this.idPagamentoRateio = idPagamentoRateio;
    }

    public void setImgAssinatura(String imgAssinatura) {
        this.imgAssinatura = imgAssinatura;
    }

    public void setStrAssinatura(String strAssinatura) {
        this.strAssinatura = strAssinatura;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setValorBonus(String valorBonus) {
        this.valorBonus = valorBonus;
    }

    public void setValorDebitos(String valorDebitos) {
        this.valorDebitos = valorDebitos;
    }

    public void setValorRateio(String valorRateio) {
        this.valorRateio = valorRateio;
    }

    public void setValorTotalRecebido(String valorTotalRecebido) {
        this.valorTotalRecebido = valorTotalRecebido;
    }

    public void setValorVale(String valorVale) {
        this.valorVale = valorVale;
    }
}
