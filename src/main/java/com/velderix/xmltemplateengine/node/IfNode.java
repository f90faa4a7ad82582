package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.antlr.LanguageEvaluator;
import com.velderix.xmltemplateengine.antlr.LanguageException;

import java.io.Writer;

/**
 * Handles conditionally outputting child nodes.
 * This occurs only if the expression evaluates to
 * true or is non-null (if it's not a boolean).
 *
 */
public class IfNode extends ParentNode {

	// The expression to evaluate
	private String expression;
	
	/**
	 * Creates a new if node.
	 * 
	 * @param expression the expression to evaluate
	 */
	public IfNode(String expression) {
		this.expression = expression;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		try {
			Object object = LanguageEvaluator.eval(expression);
			// A Boolean result decides directly. Any other non-null value, such as 0 or an empty
			// string, counts as true, while null outputs nothing.
			if (object instanceof Boolean) {
				if ((Boolean)object) {
					super.output(writer);
				}
			} else if (object != null) {
				super.output(writer);
			}
		} catch (LanguageException ex) {
			// Only expression errors are wrapped here; an OutputException from a child passes
			// through unchanged.
			throw new OutputException(ex);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof IfNode) {
			IfNode i = (IfNode)object;
			return super.equals(i) &&
			expression.equals(i.expression);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "<t:if expr='" + expression + "'>" +
		super.toString() +
		"</t:if>";
	}
}
