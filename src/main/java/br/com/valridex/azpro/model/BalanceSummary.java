/*
 * Holds four float amounts of a balance, read and written only through plain accessors with no
 * checks between them; the total is stored as given, not computed from the other three.
 */
package br.com.valridex.azpro.model;

public class BalanceSummary {
	
	public float getBloqueado() {
		return bloqueado;
	}

	public float getLiberado() {
		return liberado;
	}

	public float getRecebido() {
		return recebido;
	}

	public float getTotal() {
		return total;
	}

	public void setBloqueado(float bloqueado) {
		this.bloqueado = bloqueado;
	}

	public void setLiberado(float liberado) {
		this.liberado = liberado;
	}

	public void setRecebido(float recebido) {
		this.recebido = recebido;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	float bloqueado;
	float liberado;
	float recebido;
	float total;

}
