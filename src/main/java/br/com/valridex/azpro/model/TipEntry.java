/*
 * Holds four text values for one tip, codigoNomeCliente, data, tipoGorjeta and valor, each stored
 * and returned unchanged.
 */
package br.com.valridex.azpro.model;

/**
 * Representa os dados de uma gorjeta registrada.
 */
public class TipEntry 
{
    private String codigoNomeCliente;
    private String data;
    private String tipoGorjeta;
    /**
     * valor and data are strings, so no number or date format is checked, and comparing two values
     * uses text order, where "10" sorts before "9".
     */
    private String valor;

    public String getCodigoNomeCliente() {
        return codigoNomeCliente;
    }

    public String getData() {
        return data;
    }

    public String getTipoGorjeta() {
        return tipoGorjeta;
    }

    public String getValor() {
        return valor;
    }

    public void setCodigoNomeCliente(String codigoNomeCliente) {
        this.codigoNomeCliente = codigoNomeCliente;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTipoGorjeta(String tipoGorjeta) {
        this.tipoGorjeta = tipoGorjeta;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
