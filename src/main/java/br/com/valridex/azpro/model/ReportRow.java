/*
 * Holds one report line as eight strings, so values such as quantities, dates and amounts arrive
 * already formatted and are returned exactly as set, with no parsing or checks.
 */
package br.com.valridex.azpro.model;

public class ReportRow {
	
	/**
	 * These two fields start with a capital letter, so their setters assign them without this: the
	 * parameter names differ only in case.
	 */
	private String CodNomeAssist;
	private String CogNomeItem;
	private String cliente;
	private String codVen;
	private String data;
	private String quantidade;
	private String valorAssist;
	private String valorTotal;
	
	public String getCliente() {
		return cliente;
	}
	
	public String getCodNomeAssist() {
		return CodNomeAssist;
	}
	
	public String getCodVen() {
		return codVen;
	}
	
	public String getCogNomeItem() {
		return CogNomeItem;
	}
	
	public String getData() {
		return data;
	}
	
	public String getQuantidade() {
		return quantidade;
	}
	
	public String getValorAssist() {
		return valorAssist;
	}
	
	public String getValorTotal() {
		return valorTotal;
	}
	
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	
	/**
	 * The parameter codNomeAssist and the field CodNomeAssist are different identifiers, so the
	 * plain assignment reaches the field.
	 */
	public void setCodNomeAssist(String codNomeAssist) {
		CodNomeAssist = codNomeAssist;
	}
	
	public void setCodVen(String codVen) {
		this.codVen = codVen;
	}
	
	public void setCogNomeItem(String cogNomeItem) {
		CogNomeItem = cogNomeItem;
	}
	
	public void setData(String data) {
		this.data = data;
	}
	
	public void setQuantidade(String quantidade) {
		this.quantidade = quantidade;
	}
	
	public void setValorAssist(String valorAssist) {
		this.valorAssist = valorAssist;
	}
	
	public void setValorTotal(String valorTotal) {
		this.valorTotal = valorTotal;
	}
	
	

}
