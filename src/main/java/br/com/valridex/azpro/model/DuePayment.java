/*
 * Holds an int codigo, a Date dataVencimento, a text descricao and a float valor, each 0 or null
 * until its setter runs.
 */
package br.com.valridex.azpro.model;

import java.util.Date;

public class DuePayment {
    int codigo;
    Date dataVencimento;
    String descricao;
    float valor;

    public int getCodigo() {
        return codigo;
    }

    public Date getDataVencimento() {
        return dataVencimento;
    }

    public String getDescricao() {
        return descricao;
    }

    public float getValor() {
        return valor;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    /**
     * Stores the given Date reference itself, so later changes to that object show through
     * getDataVencimento.
     */
    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }
}
