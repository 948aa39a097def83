/*
 * Reads each "Linha" element into a SignatureSettings holding PEDIR_ASSINATURA_AZPRO as an int,
 * which is 0 when missing or non-numeric.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.SignatureSettings;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SignatureSettingXmlReader extends XmlReader {

	public SignatureSettingXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<SignatureSettings> parseItems() {
		List<SignatureSettings> items = new ArrayList<SignatureSettings>();
		
		// Unlike the other readers, a failed parse gives an empty list here rather than null, the
		// same result as a document with no rows.
		if (nodes != null) 
		{
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
	
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element fstElmnt = (Element) node;
					
					SignatureSettings item = new SignatureSettings();
					
					item.setPedirAssinaturaAzPro(DataUtils.parseInt(getTagText(fstElmnt, "PEDIR_ASSINATURA_AZPRO")));
					items.add(item);
				}
			}
		}
		return items;
	}
}
