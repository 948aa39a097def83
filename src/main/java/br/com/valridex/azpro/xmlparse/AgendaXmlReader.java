/*
 * Turns each "Linha" element collected by XmlReader into an AppointmentFilter, reading the numeric
 * limits, the start and end times and the text fields by child tag name. A missing or empty tag
 * arrives as "", which becomes 0 for the limits, null for the times and "" for the text fields.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.AppointmentFilter;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AgendaXmlReader extends XmlReader {

	public AgendaXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<AppointmentFilter> parseItems() {
		List<AppointmentFilter> items = new ArrayList<AppointmentFilter>();
		
		// nodes stays null when XmlReader could not parse the buffer, so callers get null for a
		// failed parse and an empty list for a document without rows.
		if (nodes == null) 
		{
			return null;
		}
		
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				AppointmentFilter item = new AppointmentFilter();
				
				// alimenta o item com os dados da agendas
				item.setLimiteInicial(DataUtils.parseInt(getTagText(fstElmnt, "LIMITE_INICIAL")));
				item.setLimiteFinal(DataUtils.parseInt(getTagText(fstElmnt, "LIMITE_FINAL")));
				// The times go through the MM/dd/yy HH:mm:ss pattern, so a value holding only a
				// time of day gives null.
				item.setHoraInicial(DataUtils.parseDate(getTagText(fstElmnt,"HORA_INICIAL")));
				item.setHoraFinal(DataUtils.parseDate(getTagText(fstElmnt,"HORA_FINAL")));
				item.setTipoAgendamento(getTagText(fstElmnt, "TIPO_AGENDAMENTO"));
				item.setNomeCliente(getTagText(fstElmnt, "NOME_CLIENTE"));
				item.setNomeServico(getTagText(fstElmnt, "NOME_SERVICO"));
				item.setTextoItem(getTagText(fstElmnt, "TEXTO_ITEM"));
				
				items.add(item);
			}
		}
		return items;
	}
}
