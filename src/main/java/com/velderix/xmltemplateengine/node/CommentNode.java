package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.ThreadState;

import java.io.IOException;
import java.io.Writer;

/**
 * Outputs the text of a comment, only if the
 * show comments property is on.
 * 
 */
public class CommentNode implements Node {

	// The comment text to output
	private String comment;

	/**
	 * Creates a new comment node.
	 * 
	 * @param comment the comment to output
	 */
	public CommentNode(String comment) {
		this.comment = comment;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		// Comments are dropped unless the per-thread showComments flag is set. When shown, the
		// text is written verbatim without escaping.
		if (ThreadState.current().showComments) {
			try {
				writer.write("<!--");
				writer.write(comment);
				writer.write("-->");
			} catch (IOException e) {
				throw new OutputException(e);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof CommentNode) {
			CommentNode c = (CommentNode)object;
			return comment.equals(c.comment);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "<t:comment>" + comment + "</t:comment>";
	}
}
