package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.antlr.LanguageEvaluator;

import java.io.Writer;

/**
 * Handles any plain text, with or without an expression
 * that needs to be evaluated.
 * 
 */
public class TextNode implements Node {

	// The text to operate on
	private String text;

	/**
	 * Creates a new text node.
	 * 
	 * @param text the text to output
	 */
	public TextNode(String text) {
		this.text = text;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		try {
			Object o = LanguageEvaluator.eval(text);
			// A null result outputs nothing.
			if (o != null) {
				writer.write(escape(o.toString()));
			}
		} catch (Exception e) {
			throw new OutputException(e);
		}
	}
	
	/**
	 * Encodes the XML special characters of the given text.
	 * 
	 * @param value the text to encode
	 * @return the encoded text
	 */
	private static String escape(String value) {
		// Only &, < and > are escaped; quotes are left as is. For example, "a<b & c" becomes
		// "a&lt;b &amp; c".
		StringBuilder buf = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof TextNode) {
			TextNode t = (TextNode)object;
			return text.equals(t.text);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "<t:text>" + text + "</t:text>";
	}
}
