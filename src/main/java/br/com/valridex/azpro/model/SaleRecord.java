/*
 * Holds one sale with a client, an item, an assistant, a date and float amounts, all stored and
 * returned exactly as set. valorTotal is its own field and is not derived from quantidade or
 * valorAssistente.
 */
package br.com.valridex.azpro.model;

import java.util.Date;

public class SaleRecord {
	
	String assistente;
	String cliente;
	int codigo;
	/**
	 * The Date reference is kept as passed to setDataVenda, so changing that Date object later
	 * also changes what getDataVenda returns.
	 */
	Date dataVenda;
	String item;
	float quantidade;
	float valorAssistente;
	float valorTotal;
	
	public String getAssistente() {
		return assistente;
	}
	
	public String getCliente() {
		return cliente;
	}
	
	public int getCodigo() {
		return codigo;
	}
	
	public Date getDataVenda() {
		return dataVenda;
	}
	
	public String getItem() {
		return item;
	}
	
	public float getQuantidade() {
		return quantidade;
	}
	
	public float getValorAssistente() {
		return valorAssistente;
	}
	
	public float getValorTotal() {
		return valorTotal;
	}
	
	public void setAssistente(String assistente) {
		this.assistente = assistente;
	}
	
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	
	public void setDataVenda(Date dataVenda) {
		this.dataVenda = dataVenda;
	}
	
	public void setItem(String item) {
		this.item = item;
	}
	
	public void setQuantidade(float quantidade) {
		this.quantidade = quantidade;
	}
	
	public void setValorAssistente(float valorAssistente) {
		this.valorAssistente = valorAssistente;
	}
	
	public void setValorTotal(float valorTotal) {
		this.valorTotal = valorTotal;
	}

}
