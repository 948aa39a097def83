/*
 * Holds one sale row: an int codigo, a Date, a description, quantidade and rateio as doubles and
 * vendas as a float, all set without checks.
 */
package br.com.valridex.azpro.model;

import java.util.Date;

public class SaleItem {
    int codigo;
    Date dataVendas;
    String descricao;
    double quantidade;
    double rateio;
    /**
     * Unlike quantidade and rateio, vendas is a float, so a double needs an explicit cast for
     * setVendas, and 0.1 stored this way reads back as about 0.10000000149 when widened to double.
     */
    float vendas;

    public int getCodigo() {
        return codigo;
    }

    public Date getDataVendas() {
        return dataVendas;
    }

    public String getDescricao() {
        return descricao;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public double getRateio() {
        return rateio;
    }

    public float getVendas() {
        return vendas;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setDataVendas(Date dataVendas) {
        this.dataVendas = dataVendas;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public void setRateio(double rateio) {
        this.rateio = rateio;
    }

    public void setVendas(float vendas) {
        this.vendas = vendas;
    }
}
