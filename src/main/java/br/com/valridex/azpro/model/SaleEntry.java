/*
 * Holds one sale summary as three strings (quantity, type and value), stored and returned
 * unchanged; any numeric meaning is left to the code that reads them.
 */
package br.com.valridex.azpro.model;

public class SaleEntry {
	
	private String quantVenda;
	private String tipoVenda;
	private String valorVenda;

	public String getQuantVenda() {
		return quantVenda;
	}

	public String getTipoVenda() {
		return tipoVenda;
	}

	public String getValorVenda() {
		return valorVenda;
	}

	public void setQuantVenda(String quantVenda) {
		this.quantVenda = quantVenda;
	}

	public void setTipoVenda(String tipoVenda) {
		this.tipoVenda = tipoVenda;
	}

	public void setValorVenda(String valorVenda) {
		this.valorVenda = valorVenda;
	}

	
}
