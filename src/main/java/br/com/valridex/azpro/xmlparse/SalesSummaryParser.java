/*
 * Reads sales totals from the inherited node list: for each element node it parses product and
 * service counts as integers and their amounts as floats, plus an internal-use product count and
 * overall totals. Totals come straight from their own tags and are not summed from the other
 * fields, so inconsistent input passes through unchanged.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.SalesSummaryEntry;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds one SalesSummaryEntry per element node, in document order.
 */
public class SalesSummaryParser extends XmlReader {

	public SalesSummaryParser(final StringBuffer stringBuffer) {
		super(stringBuffer);
	}

	public List<SalesSummaryEntry> parseSalesSummaries() {
		List<SalesSummaryEntry> salesSummaries = new ArrayList<SalesSummaryEntry>();
		// With no node list the method returns null instead of an empty list, so callers must
		// check for both.
		if (this.nodes == null) {
			return null;
		}

		for (int index = 0; index < this.nodes.getLength(); index++) {
			Node node = this.nodes.item(index);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;

				SalesSummaryEntry salesSummary = new SalesSummaryEntry();
				salesSummary.setVendasProdutoQuantidade(DataUtils.parseInt(getTagText(element, "VENDA_PRODUTO_QUANTIDADE")));
				salesSummary.setVendasProdutoValor(DataUtils.parseFloat(getTagText(element, "VENDA_PRODUTO_VALOR")));
				
				salesSummary.setVendasServicoQuantidade(DataUtils.parseInt(getTagText(element, "VENDA_SERVICO_QUANTIDADE")));
				salesSummary.setVendasServicoValor(DataUtils.parseFloat(getTagText(element, "VENDA_SERVICO_VALOR")));
				
				// Internal use has only a quantity tag, and no value is read for it.
				salesSummary.setUsoInternoProdutoQuantidade(DataUtils.parseInt(getTagText(element, "USO_INTERNO_PRODUTO_QUANTIDADE")));
				
				salesSummary.setTotalQuantidade(DataUtils.parseInt(getTagText(element, "TOTAL_QUANTIDADE")));
				salesSummary.setTotalValor(DataUtils.parseFloat(getTagText(element, "TOTAL_VALOR")));

				salesSummaries.add(salesSummary);
			}
		}

		return salesSummaries;
	}
}
