/*
 * Reads each "Linha" element into a CommissionPayment. Codes and ID_PAGAMENTO_RATEIO are read as
 * ints, the execution and release dates through the MM/dd/yy HH:mm:ss pattern, and the amounts as
 * floats; the rest is raw text. It returns null when XmlReader could not parse the buffer.
 */
package br.com.valridex.azpro.xmlparse;

import br.com.valridex.azpro.model.CommissionPayment;
import br.com.valridex.azpro.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExecutionXmlReader extends XmlReader {

	public ExecutionXmlReader(StringBuffer pXmlBuffer) {
		super(pXmlBuffer);
	}

	public List<CommissionPayment> parseItems() {
		List<CommissionPayment> items = new ArrayList<CommissionPayment>();

		if (nodes == null) 
		{
			return null;
		}

		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) node;
				
				CommissionPayment item = new CommissionPayment();
				item.setCodigo(DataUtils.parseInt(getTagText(fstElmnt, "CODIGO")));
				item.setCliente(getTagText(fstElmnt, "CLIENTE"));
				item.setItem(getTagText(fstElmnt, "ITEM"));
				item.setDataExecucao(DataUtils.parseDate(getTagText(fstElmnt, "DATA_EXECUCAO")));
				item.setDataLiberacao(DataUtils.parseDate(getTagText(fstElmnt, "DATA_LIBERACAO")));
				item.setTipoProfissional(getTagText(fstElmnt, "TIPO_PROFISSIONAL"));
				item.setValor(DataUtils.parseFloat(getTagText(fstElmnt, "VALOR")));
				item.setFormaPagamento(getTagText(fstElmnt, "FORMA_PAGAMENTO"));
				item.setIdPagamentoRateio(DataUtils.parseInt(getTagText(fstElmnt, "ID_PAGAMENTO_RATEIO")));
				// Any positive ID_ASSINATURA gives "Sim". Zero, a negative number, or a missing or
				// non-numeric tag (parsed as 0) gives "Não".
				item.setAssinatura(DataUtils.parseInt(getTagText(fstElmnt, "ID_ASSINATURA")) > 0 ? "Sim" : "Não");
				
				item.setValorVale(DataUtils.parseFloat(getTagText(fstElmnt, "VALOR_VALES")));
				item.setValorDebito(DataUtils.parseFloat(getTagText(fstElmnt, "VALOR_DEBITOS")));
				item.setValorBonus(DataUtils.parseFloat(getTagText(fstElmnt, "VALOR_BONUS")));
				// The ASSINATURA text is stored as is, separate from the Sim/Não flag set from
				// ID_ASSINATURA.
				item.setStrAssinatura(getTagText(fstElmnt, "ASSINATURA"));
				
				items.add(item);
			}
		}
		return items;
	}
}
