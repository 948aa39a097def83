/*
 * Holds the count of one summary line as an int and its amount as a float, both 0 until set.
 */
package br.com.valridex.azpro.model;

/**
 * Quantidade e valor de uma linha do resumo de gorjetas.
 */
public class GorjetaResumo {

	private int quantidade;
	private float valor;

	public int getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(int quantidade) {
		this.quantidade = quantidade;
	}

	public float getValor() {
		return valor;
	}

	public void setValor(float valor) {
		this.valor = valor;
	}
}
