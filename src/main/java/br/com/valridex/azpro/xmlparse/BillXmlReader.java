/*
 * Reads each "Linha" element into a DuePayment with an int code, a due date, a description and a
 * float value, and returns null when the XML failed to parse.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.DuePayment;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BillXmlReader extends XmlReader {

	public BillXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<DuePayment> parseItems() {
		List<DuePayment> items = new ArrayList<DuePayment>();
		
		if (nodes == null) 
		{
			return null;
		}
		
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				DuePayment item = new DuePayment();
				
				item.setCodigo(DataUtils.parseInt(getTagText(fstElmnt, "CODIGO")));
				// The due date must match MM/dd/yy HH:mm:ss, so a date-only value gives null.
				item.setDataVencimento(DataUtils.parseDate(getTagText(fstElmnt, "DATA_VENCIMENTO")));
				item.setDescricao(getTagText(fstElmnt, "DESCRICAO"));
				item.setValor(DataUtils.parseFloat(getTagText(fstElmnt, "VALOR")));
				
				items.add(item);
			}
		}
		return items;
	}
}
