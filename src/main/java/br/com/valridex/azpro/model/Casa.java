/*
 * Plain holder for one registered casa: a description, the login and senha used against its
 * server, the ip and porta used to reach it, and the int id of its row. Every field is null or 0
 * until it is set.
 */
package br.com.valridex.azpro.model;

/**
 * Uma casa (servidor do salão) cadastrada: uma linha da tabela casas.
 */
public class Casa {

	private int id;
	private String descricao;
	private String login;
	private String senha;
	private String ip;
	private int porta;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPorta() {
		return porta;
	}

	public void setPorta(int porta) {
		this.porta = porta;
	}
}
