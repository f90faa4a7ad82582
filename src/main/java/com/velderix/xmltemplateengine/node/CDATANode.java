package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.ThreadState;
import com.velderix.xmltemplateengine.antlr.LanguageEvaluator;

import java.io.Writer;

/**
 * Handles CDATA blocks.
 * 
 */
public class CDATANode implements Node {

	// The text to operate on
	private String text;

	/**
	 * Creates a new CDATA node.
	 * 
	 * @param text the text to output
	 */
	public CDATANode(String text) {
		this.text = text;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		try {
			// The CDATA text is evaluated as an expression first, and the result is written
			// without any escaping.
			Object o = LanguageEvaluator.eval(text);
			// The per-thread flag decides only whether the section markers are written; the value
			// is written in both cases, and a null result writes nothing.
			if (ThreadState.current().showCDATA) {
				writer.write("<![CDATA[");
				writer.write(o == null ? "" : o.toString());
				writer.write("]]>");
			} else {
				writer.write(o == null ? "" : o.toString());
			}
		} catch (Exception e) {
			throw new OutputException(e);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof CDATANode) {
			CDATANode c = (CDATANode)object;
			return text.equals(c.text);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "<t:cdata>" + text + "</t:cdata>";
	}
}
