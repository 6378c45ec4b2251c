package com.fenvilix.common.InhanceHttpV2.settings;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Looks up element text in an XML response. A null or malformed response holds no elements.
 */
public final class ResponseParser {
	private Document document;

	public ResponseParser(String response) {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(response)));
		}
		catch (Exception e) {
			document = null;
		}
	}

	/**
	 * The text of the first element with this name, or null when there is none.
	 */
	public String getValue(String name) {
		if (document == null) {
			return null;
		}
		NodeList nodes = document.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}

	public String get(String name) {
		return getValue(name);
	}
}
