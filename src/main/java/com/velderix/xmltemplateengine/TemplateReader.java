package com.velderix.xmltemplateengine;

import com.velderix.xmltemplateengine.node.CDATANode;
import com.velderix.xmltemplateengine.node.CommentNode;
import com.velderix.xmltemplateengine.node.ElementNode;
import com.velderix.xmltemplateengine.node.IfNode;
import com.velderix.xmltemplateengine.node.IncludeNode;
import com.velderix.xmltemplateengine.node.ParentNode;
import com.velderix.xmltemplateengine.node.RepeatNode;
import com.velderix.xmltemplateengine.node.TextNode;
import com.velderix.xmltemplateengine.node.WhitespaceNode;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a template document into its nodes.
 * 
 */
public class TemplateReader extends DefaultHandler implements LexicalHandler {

	// The document being read
	private OutputDocument document = new OutputDocument();
	// The open nodes, innermost first
	private Deque<ParentNode> parents = new ArrayDeque<ParentNode>();
	// The text read since the last node was added
	private StringBuilder text = new StringBuilder();

	/**
	 * Reads a template document.
	 * 
	 * @param source the document to read
	 * @return the template's nodes
	 * @throws OutputException thrown if the document cannot be read
	 */
	public static OutputDocument read(InputSource source) throws OutputException {
		try {
			TemplateReader reader = new TemplateReader();
			reader.parents.push(reader.document);
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			parser.setProperty("http://xml.org/sax/properties/lexical-handler", reader);
			parser.parse(source, reader);
			return reader.document;
		} catch (Exception ex) {
			throw new OutputException(ex);
		}
	}

	/**
	 * Adds the text read so far as one node.
	 */
	private void addText() {
		if (text.length() > 0) {
			String value = text.toString();
			if (value.trim().isEmpty()) {
				parents.peek().addChild(new WhitespaceNode(value));
			} else {
				parents.peek().addChild(new TextNode(value));
			}
			text.setLength(0);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		addText();
		// An include has no children, so whatever it holds goes to a node that is never written.
		ParentNode node = new ParentNode();
		if (qName.equals("t:include")) {
			parents.peek().addChild(new IncludeNode(attributes.getValue("file")));
		} else {
			if (qName.equals("t:if")) {
				node = new IfNode(attributes.getValue("expr"));
			} else if (qName.equals("t:repeat")) {
				node = new RepeatNode(attributes.getValue("var"), attributes.getValue("expr"));
			} else {
				ElementNode element = new ElementNode(qName);
				for (int i = 0; i < attributes.getLength(); i++) {
					element.addAttribute(attributes.getQName(i), attributes.getValue(i));
				}
				node = element;
			}
			parents.peek().addChild(node);
		}
		parents.push(node);
	}

	/**
	 * {@inheritDoc}
	 */
	public void endElement(String uri, String localName, String qName) {
		addText();
		parents.pop();
	}

	/**
	 * {@inheritDoc}
	 */
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	/**
	 * {@inheritDoc}
	 */
	public void comment(char[] ch, int start, int length) {
		addText();
		parents.peek().addChild(new CommentNode(new String(ch, start, length)));
	}

	/**
	 * {@inheritDoc}
	 */
	public void startCDATA() {
		addText();
	}

	/**
	 * {@inheritDoc}
	 */
	public void endCDATA() {
		parents.peek().addChild(new CDATANode(text.toString()));
		text.setLength(0);
	}

	public void startDTD(String name, String publicId, String systemId) {
	}

	public void endDTD() {
	}

	public void startEntity(String name) {
	}

	public void endEntity(String name) {
	}
}
