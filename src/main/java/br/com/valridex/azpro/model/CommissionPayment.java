/*
 * Carries one payment line: client, item, dates, payment form, signature data and a set of float
 * amounts. Every accessor stores or returns its field as given, except getValorTotalRecebido,
 * which derives the received total from four of the amounts each time it is called. The Date
 * fields keep the references they are handed, so a caller that later changes such a Date also
 * changes what this object returns.
 */
package br.com.valridex.azpro.model;

import java.util.Date;

public class CommissionPayment {
	
	String cliente;
	int codigo;
	Date dataExecucao;
	Date dataLiberacao;
	String formaPagamento;
	/**
	 * Kept private, unlike cliente, codigo and the other package-level fields, so it can be
	 * reached only through its accessors.
	 */
	private int idPagamentoRateio;
	String item;
	float valor;
	/**
	 * Three signature fields are held side by side as plain strings; nothing here converts between
	 * them or keeps them in step.
	 */
	private String assinatura;
	private String imgAssinatura;
	private String strAssinatura;
	private float valorBonus;
	private float valorDebito;
	private float valorTotalRecebido;
	private float valorVale;
	String tipoProfissional;
	

	public String getAssinatura() {
		return assinatura;
	}
	
	public String getCliente() {
		return cliente;
	}
	
	public int getCodigo() {
		return codigo;
	}
	
	public Date getDataExecucao() {
		return dataExecucao;
	}
	
	public Date getDataLiberacao() {
		return dataLiberacao;
	}
	
	public String getFormaPagamento() {
		return formaPagamento;
	}
	
	public int getIdPagamentoRateio() {
		return idPagamentoRateio;
	}
	
	public String getImgAssinatura() {
		return imgAssinatura;
	}

	public String getItem() {
		return item;
	}
	
	public String getStrAssinatura() {
		return strAssinatura;
	}

	
	public String getTipoProfissional() {
		return tipoProfissional;
	}

	public float getValor() {
		return valor;
	}
	
	public float getValorBonus() {
		return valorBonus;
	}
	
	public float getValorDebito() {
		return valorDebito;
	}
	
	/**
	 * Computed on every call from valor plus valorBonus minus valorDebito and valorVale, so it
	 * follows later changes to those four. For example 100 + 20 - 15 - 5 gives 100. Float
	 * arithmetic can leave small rounding residue on values such as 0.1.
	 */
	public float getValorTotalRecebido() {
		return valor + valorBonus - valorDebito - valorVale;
	}
	
	public float getValorVale() {
		return valorVale;
	}
	
	public void setAssinatura(String assinatura) {
		this.assinatura = assinatura;
	}
		
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	
	public void setDataExecucao(Date dataExecucao) {
		this.dataExecucao = dataExecucao;
	}
	
	public void setDataLiberacao(Date dataLiberacao) {
		this.dataLiberacao = dataLiberacao;
	}
	
	public void setFormaPagamento(String formaPagamento) {
		this.formaPagamento = formaPagamento;
	}

	public void setIdPagamentoRateio(int idPagamentoRateio) {
		this.idPagamentoRateio = idPagamentoRateio;
	}

	public void setImgAssinatura(String imgAssinatura) {
		this.imgAssinatura = imgAssinatura;
	}
	
	public void setItem(String item) {
		this.item = item;
	}

	public void setStrAssinatura(String strAssinatura) {
		this.strAssinatura = strAssinatura;
	}

	
	public void setTipoProfissional(String tipoProfissional) {
		this.tipoProfissional = tipoProfissional;
	}

	public void setValor(float valor) {
		this.valor = valor;
	}
	
	public void setValorBonus(float valorBonus) {
		this.valorBonus = valorBonus;
	}
	
	public void setValorDebito(float valorDebito) {
		this.valorDebito = valorDebito;
	}
	
	public void setValorTotalRecebido(float valorTotalRecebido) {
		this.valorTotalRecebido = valorTotalRecebido;
	}
	
	public void setValorVale(float valorVale) {
		this.valorVale = valorVale;
	}

}
