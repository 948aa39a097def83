/*
 * Holds a name and a status string for one rodízio entry; both stay null until set.
 */
package br.com.valridex.azpro.model;

/**
 * Um profissional do rodízio e o seu status.
 */
public class DataUtil {

	private String nome;
	private String status;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
