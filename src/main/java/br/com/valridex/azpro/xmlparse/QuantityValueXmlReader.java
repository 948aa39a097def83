/*
 * Reads each "Linha" element into a GorjetaResumo with an int quantity and a float value, and
 * returns null when the XML failed to parse.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.GorjetaResumo;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class QuantityValueXmlReader extends XmlReader {

	public QuantityValueXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<GorjetaResumo> parseItems() {
		List<GorjetaResumo> items = new ArrayList<GorjetaResumo>();

		if (nodes == null) 
		{
			return null;
		}

		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				GorjetaResumo item = new GorjetaResumo();
				
				// QUANTIDADE goes through parseInt, so text like "2.0" yields 0, unlike the float
				// quantities read elsewhere.
				item.setQuantidade(DataUtils.parseInt(getTagText(fstElmnt, "QUANTIDADE")));
				item.setValor(DataUtils.parseFloat(getTagText(fstElmnt, "VALOR")));
				
				items.add(item);
			}
		}
		return items;
	}
}
