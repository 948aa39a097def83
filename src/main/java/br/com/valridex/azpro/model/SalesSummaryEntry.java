/*
 * Plain holder for one sales summary line: product sales, service sales, the internal-use product
 * count and the overall totals, each read and written through its own getter and setter.
 */
package br.com.valridex.azpro.model;

/**
 * Counts are int and values are float. totalQuantidade and totalValor are set separately. Nothing
 * here keeps them equal to the product and service figures.
 */
public class SalesSummaryEntry {
	
	public int getTotalQuantidade() {
		return totalQuantidade;
	}
	
	public float getTotalValor() {
		return totalValor;
	}
	
	public int getUsoInternoProdutoQuantidade() {
		return usoInternoProdutoQuantidade;
	}
	
	public int getVendasProdutoQuantidade() {
		return vendasProdutoQuantidade;
	}
	
	public float getVendasProdutoValor() {
		return vendasProdutoValor;
	}
	
	public int getVendasServicoQuantidade() {
		return vendasServicoQuantidade;
	}
	
	public float getVendasServicoValor() {
		return vendasServicoValor;
	}
	
	public void setTotalQuantidade(int totalQuantidade) {
		this.totalQuantidade = totalQuantidade;
	}
	
	public void setTotalValor(float totalValor) {
		this.totalValor = totalValor;
	}
	
	public void setUsoInternoProdutoQuantidade(int usoInternoProdutoQuantidade) {
		this.usoInternoProdutoQuantidade = usoInternoProdutoQuantidade;
	}
	
	public void setVendasProdutoQuantidade(int vendasProdutoQuantidade) {
		this.vendasProdutoQuantidade = vendasProdutoQuantidade;
	}
	
	public void setVendasProdutoValor(float vendasProdutoValor) {
		this.vendasProdutoValor = vendasProdutoValor;
	}
	
	public void setVendasServicoQuantidade(int vendasServicoQuantidade) {
		this.vendasServicoQuantidade = vendasServicoQuantidade;
	}
	
	public void setVendasServicoValor(float vendasServicoValor) {
		this.vendasServicoValor = vendasServicoValor;
	}
	
	/**
	 * These fields have package access, so other code in the model package can write them without
	 * the setters; every field starts at 0.
	 */
	int totalQuantidade;
	float totalValor;
	/**
	 * Only a count is kept for usoInternoProdutoQuantidade. It has no matching value field.
	 */
	int usoInternoProdutoQuantidade;
	int vendasProdutoQuantidade;
	/**
	 * Amounts are float, so a value such as 39.90 is stored only approximately.
	 */
	float vendasProdutoValor;
	int vendasServicoQuantidade;
	float vendasServicoValor;

}
