/*
 * Reads each "Linha" element into a Balance holding four float amounts, and returns null when the
 * XML could not be parsed.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.Balance;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BalanceXmlReader extends XmlReader {

	public BalanceXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<Balance> parseItems() {
		List<Balance> items = new ArrayList<Balance>();
		
		if (nodes == null) 
		{
			return null;
		}
		
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				Balance item = new Balance();
				
				// Missing, empty or comma-decimal values all become 0, so an absent amount cannot
				// be told apart from a real zero.
				item.setVales(DataUtils.parseFloat(getTagText(fstElmnt, "VALES")));
				item.setDebitos(DataUtils.parseFloat(getTagText(fstElmnt, "DEBITOS")));
				item.setBonus(DataUtils.parseFloat(getTagText(fstElmnt, "BONUS")));
				item.setSaldo(DataUtils.parseFloat(getTagText(fstElmnt, "SALDO")));
				
				items.add(item);
			}
		}
		return items;
	}
}
