package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.ThreadState;

import java.io.IOException;
import java.io.Writer;

/**
 * Handles whitespace.  It only outputs the whitespace
 * if the show whitespace property is on, which is
 * used for debugging templates.
 * 
 */
public class WhitespaceNode implements Node {

	// The whitespace text
	private String whitespace;

	/**
	 * Creates a new white space node.
	 * 
	 * @param whitespace the whitespace to output
	 */
	public WhitespaceNode(String whitespace) {
		this.whitespace = whitespace;
	}

	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		// Whitespace is dropped unless the per-thread showWhitespace flag is set, so normal output
		// has none between tags. When shown, it is written verbatim.
		if (ThreadState.current().showWhitespace) {
			try {
				writer.write(whitespace);
			} catch (IOException e) {
				throw new OutputException(e);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof WhitespaceNode) {
			WhitespaceNode n = (WhitespaceNode)object;
			return whitespace.equals(n.whitespace);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "<t:ws>" + whitespace + "</t:ws>";
	}
}
