/*
 * Base class for the row readers. The constructor parses the XML string into a DOM, normalizes it
 * and keeps every "Linha" element of the document, in document order, in nodes for subclasses to
 * walk. getTagText pulls the text of a named child tag from one row. Any exception while parsing
 * is printed and leaves nodes null, which the subclasses check before reading.
 */
package br.com.valridex.azpro.xmlparse;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlReader {
	protected NodeList nodes;

	public XmlReader(StringBuffer pXmlBuffer) {

		Log.i("XMLReader tamanho do XML:",
				String.valueOf(pXmlBuffer.toString().length()));

		Document doc;

		try {
			doc = parseDocument(pXmlBuffer);
			// normalize merges adjacent text nodes, so the first child that getTagText reads holds
			// a tag's whole text.
			doc.getDocumentElement().normalize();
			nodes = doc.getElementsByTagName("Linha");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Document parseDocument(StringBuffer buffer)
			throws IOException, ParserConfigurationException, SAXException {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Impede a resolução de entidades externas (XXE)
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// parser sem suporte a estas opções
		}
		DocumentBuilder builder = factory.newDocumentBuilder();

		return builder.parse(new InputSource(new StringReader(buffer
				.toString())));
	}

	protected String getTagText(Element element, String tag) {
		try {
			// A missing tag makes item(0) null and an empty element has no child node; both throw
			// here and return "" after the stack trace is printed.
			return ((Element) element.getElementsByTagName(tag).item(0))
					.getChildNodes().item(0).getNodeValue();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}

	}

}
