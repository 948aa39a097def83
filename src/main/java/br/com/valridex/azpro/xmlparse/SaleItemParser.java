/*
 * Turns the inherited node list into sale records, one per element node in list order, converting
 * code, date and money fields through the shared parsing helpers while item, assistant and client
 * stay as raw tag text. Non-element nodes such as text or comments are skipped.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.SaleRecord;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SaleItemParser extends XmlReader {

	public SaleItemParser(final StringBuffer stringBuffer) {
		super(stringBuffer);
	}

	public List<SaleRecord> parseSaleItems() {
		List<SaleRecord> saleRecords = new ArrayList<SaleRecord>();
		// A null node list returns null, not the empty list built above; an empty list means nodes
		// existed but none of them were elements.
		if (this.nodes == null) {
			return null;
		}

		for (int index = 0; index < this.nodes.getLength(); index++) {
			Node node = this.nodes.item(index);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;

				SaleRecord saleRecord = new SaleRecord();
				saleRecord.setCodigo(DataUtils.parseInt(getTagText(element, "CODIGO")));
				saleRecord.setDataVenda(DataUtils.parseDate(getTagText(element, "DATA_VENDA")));
				saleRecord.setItem(getTagText(element, "ITEM"));
				saleRecord.setQuantidade(DataUtils.parseFloat(getTagText(element, "QUANTIDADE")));
				saleRecord.setValorTotal(DataUtils.parseFloat(getTagText(element, "VALOR_TOTAL")));
				saleRecord.setAssistente(getTagText(element, "ASSISTENTE"));
				saleRecord.setValorAssistente(DataUtils.parseFloat(getTagText(element, "VALOR_ASSISTENTE")));
				saleRecord.setCliente(getTagText(element, "CLIENTE"));

				saleRecords.add(saleRecord);
			}
		}

		return saleRecords;
	}
}
