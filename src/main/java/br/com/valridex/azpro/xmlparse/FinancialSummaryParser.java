/*
 * Turns the node list held by the inherited reader into balance summaries, one per element node,
 * reading four child tag texts and converting each through the shared float parser.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.BalanceSummary;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FinancialSummaryParser extends XmlReader {

	public FinancialSummaryParser(final StringBuffer stringBuffer) {
		super(stringBuffer);
	}

	public List<BalanceSummary> parseFinancialSummaries() {
		List<BalanceSummary> financialSummaries = new ArrayList<BalanceSummary>();
		// A missing node list yields null rather than the empty list built above, so callers must
		// tell "nothing parsed" apart from "no entries".
		if (this.nodes == null) {
			return null;
		}

		for (int index = 0; index < this.nodes.getLength(); index++) {
			Node node = this.nodes.item(index);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;

				BalanceSummary balanceSummary = new BalanceSummary();
				balanceSummary.setLiberado(DataUtils.parseFloat(getTagText(element, "LIBERADO")));
				balanceSummary.setBloqueado(DataUtils.parseFloat(getTagText(element, "BLOQUEADO")));
				balanceSummary.setTotal(DataUtils.parseFloat(getTagText(element, "TOTAL")));
				// The PAGO tag fills the received amount, so the tag name and the field name
				// differ here.
				balanceSummary.setRecebido(DataUtils.parseFloat(getTagText(element, "PAGO")));

				financialSummaries.add(balanceSummary);
			}
		}

		return financialSummaries;
	}
}
