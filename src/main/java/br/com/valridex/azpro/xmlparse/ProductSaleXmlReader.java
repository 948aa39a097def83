/*
 * Reads each "Linha" element into a SaleItem with an int code, a description, float quantity,
 * sales and rateio figures, and a sale date. It returns null when the XML failed to parse.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.SaleItem;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProductSaleXmlReader extends XmlReader {

	public ProductSaleXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<SaleItem> parseItems() {
		List<SaleItem> items = new ArrayList<SaleItem>();
		
		if (nodes == null) 
		{
			return null;
		}
		
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				SaleItem item = new SaleItem();
				
				item.setCodigo(DataUtils.parseInt(getTagText(fstElmnt, "CODIGO")));
				item.setDescricao(getTagText(fstElmnt, "DESCRICAO"));
				// Quantity is read as a float, so a fractional value such as "1.5" is kept rather
				// than turned into 0 as parseInt would do.
				item.setQuantidade(DataUtils.parseFloat(getTagText(fstElmnt, "QUANTIDADE")));
				item.setVendas(DataUtils.parseFloat(getTagText(fstElmnt, "VENDAS")));
				item.setRateio(DataUtils.parseFloat(getTagText(fstElmnt, "RATEIO")));
				// A date-only value does not match the MM/dd/yy HH:mm:ss pattern and gives null.
				item.setDataVendas(DataUtils.parseDate(getTagText(fstElmnt, "DATA_VENDAS")));
				
				items.add(item);
			}
		}
		return items;
	}
}
