/*
 * Reads each "Linha" element into a SalesTotals record of float figures. These are the overall
 * sales and rateio totals, then quantity, sales and rateio for services, products and packages,
 * and quantity and rateio for package sessions. A missing, empty or comma-decimal value becomes 0,
 * and null is returned when XmlReader could not parse the buffer.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.SalesTotals;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SalesTotalsXmlReader extends XmlReader {

	public SalesTotalsXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<SalesTotals> parseItems() {
		List<SalesTotals> items = new ArrayList<SalesTotals>();
		
		if (nodes == null) 
		{
			return null;
		}
		
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				SalesTotals item = new SalesTotals();
				item.setTotalVendas(DataUtils.parseFloat(getTagText(fstElmnt, "TOTAL_VENDAS")));
				item.setTotalRateio(DataUtils.parseFloat(getTagText(fstElmnt, "TOTAL_RATEIO")));
				
				// Quantities are read as floats like the amounts, so a value such as "3.5" is
				// kept.
				item.setServicosQuantidade(DataUtils.parseFloat(getTagText(fstElmnt, "SERVICOS_QUANTIDADE")));
				item.setServicosVendas(DataUtils.parseFloat(getTagText(fstElmnt, "SERVICOS_VENDAS")));
				item.setServicosRateio(DataUtils.parseFloat(getTagText(fstElmnt, "SERVICOS_RATEIO")));
				
				item.setProdutosQuantidade(DataUtils.parseFloat(getTagText(fstElmnt, "PRODUTOS_QUANTIDADE")));
				item.setProdutosVendas(DataUtils.parseFloat(getTagText(fstElmnt, "PRODUTOS_VENDAS")));
				item.setProdutosRateio(DataUtils.parseFloat(getTagText(fstElmnt, "PRODUTOS_RATEIO")));
				
				item.setPacotesQuantidade(DataUtils.parseFloat(getTagText(fstElmnt, "PACOTES_QUANTIDADE")));
				item.setPacotesVendas(DataUtils.parseFloat(getTagText(fstElmnt, "PACOTES_VENDAS")));
				item.setPacotesRateio(DataUtils.parseFloat(getTagText(fstElmnt, "PACOTES_RATEIO")));
				
				// Package sessions carry only a quantity and a rateio; no sales figure is read for
				// them.
				item.setSessoesPacotesQuantidade(DataUtils.parseFloat(getTagText(fstElmnt, "SESSOES_PACOTES_QUANTIDADE")));
				item.setSessoesPacotesRateio(DataUtils.parseFloat(getTagText(fstElmnt, "SESSOES_PACOTES_RATEIO")));
				
				items.add(item);
			}
		}
		return items;
	}
}
