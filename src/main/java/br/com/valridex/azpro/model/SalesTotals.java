/*
 * Collects thirteen float figures grouped under pacotes, produtos, servicos and sessoesPacotes,
 * plus two totals; each is set and read on its own, and nothing is computed inside the class.
 */
package br.com.valridex.azpro.model;

public class SalesTotals {
    /**
     * All fields are 0.0 until set; quantities are floats too, so fractional counts are accepted
     * and never rounded.
     */
    float pacotesQuantidade;
    float pacotesRateio;
    float pacotesVendas;
    float produtosQuantidade;
    float produtosRateio;
    float produtosVendas;
    float servicosQuantidade;
    float servicosRateio;
    float servicosVendas;
    /**
     * sessoesPacotes has only Quantidade and Rateio fields; there is no sessoesPacotesVendas.
     */
    float sessoesPacotesQuantidade;
    float sessoesPacotesRateio;
    /**
     * totalRateio and totalVendas are stored as given; setting a group figure does not update
     * them, so callers must keep them in line with the parts themselves.
     */
    float totalRateio;
    /**
     * As floats these keep about seven significant digits; for example, 123456.78 is stored as
     * 123456.78125.
     */
    float totalVendas;

    public float getPacotesQuantidade() {
        return pacotesQuantidade;
    }

    public float getPacotesRateio() {
        return pacotesRateio;
    }

    public float getPacotesVendas() {
        return pacotesVendas;
    }

    public float getProdutosQuantidade() {
        return produtosQuantidade;
    }

    public float getProdutosRateio() {
        return produtosRateio;
    }

    public float getProdutosVendas() {
        return produtosVendas;
    }

    public float getServicosQuantidade() {
        return servicosQuantidade;
    }

    public float getServicosRateio() {
        return servicosRateio;
    }

    public float getServicosVendas() {
        return servicosVendas;
    }

    public float getSessoesPacotesQuantidade() {
        return sessoesPacotesQuantidade;
    }

    public float getSessoesPacotesRateio() {
        return sessoesPacotesRateio;
    }

    public float getTotalRateio() {
        return totalRateio;
    }

    public float getTotalVendas() {
        return totalVendas;
    }

    public void setPacotesQuantidade(float pacotesQuantidade) {
        this.pacotesQuantidade = pacotesQuantidade;
    }

    public void setPacotesRateio(float pacotesRateio) {
        this.pacotesRateio = pacotesRateio;
    }

    public void setPacotesVendas(float pacotesVendas) {
        this.pacotesVendas = pacotesVendas;
    }

    public void setProdutosQuantidade(float produtosQuantidade) {
        this.produtosQuantidade = produtosQuantidade;
    }

    public void setProdutosRateio(float produtosRateio) {
        this.produtosRateio = produtosRateio;
    }

    public void setProdutosVendas(float produtosVendas) {
        this.produtosVendas = produtosVendas;
    }

    public void setServicosQuantidade(float servicosQuantidade) {
        this.servicosQuantidade = servicosQuantidade;
    }

    public void setServicosRateio(float servicosRateio) {
        this.servicosRateio = servicosRateio;
    }

    public void setServicosVendas(float servicosVendas) {
        this.servicosVendas = servicosVendas;
    }

    public void setSessoesPacotesQuantidade(float sessoesPacotesQuantidade) {
        this.sessoesPacotesQuantidade = sessoesPacotesQuantidade;
    }

    public void setSessoesPacotesRateio(float sessoesPacotesRateio) {
        this.sessoesPacotesRateio = sessoesPacotesRateio;
    }

    /**
     * Accepts any float, including negative, NaN or infinite values, with no check.
     */
    public void setTotalRateio(float totalRateio) {
        this.totalRateio = totalRateio;
    }

    public void setTotalVendas(float totalVendas) {
        this.totalVendas = totalVendas;
    }
}
