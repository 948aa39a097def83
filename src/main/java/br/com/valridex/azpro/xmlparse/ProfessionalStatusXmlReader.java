/*
 * Reads each "Linha" element into a DataUtil holding the NOME and STATUS texts as given, with ""
 * for a missing tag. It returns null when the XML could not be parsed and an empty list when there
 * are no rows.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProfessionalStatusXmlReader extends XmlReader {

	public ProfessionalStatusXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<DataUtil> parseItems() {
		List<DataUtil> items = new ArrayList<DataUtil>();
		
		if (nodes == null) 
		{
			return null;
		}
		
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				DataUtil item = new DataUtil();
				
				item.setNome(getTagText(fstElmnt, "NOME"));
				item.setStatus(getTagText(fstElmnt, "STATUS"));
				
				items.add(item);
			}
		}
		return items;
	}
}
