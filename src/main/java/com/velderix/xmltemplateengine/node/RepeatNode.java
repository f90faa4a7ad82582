package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.ThreadState;
import com.velderix.xmltemplateengine.antlr.LanguageEvaluator;
import com.velderix.xmltemplateengine.antlr.LanguageException;

import java.io.Writer;
import java.util.Iterator;

/**
 * Handles repeating output for each item in a collection.
 * The assumption is an expression results in an Iterable,
 * Iterator, or Array.  Given that, this node can loop
 * over those objects.
 *
 */
public class RepeatNode extends ParentNode {

	// The simple variable name to use
	private String variable;
	// The expression to evaluate
	private String expression;
	
	/**
	 * Creates a new repeat node.
	 * 
	 * @param variable the name of the variable to set
	 * @param expression the expression to evaluate
	 */
	public RepeatNode(String variable, String expression) {
		this.variable = variable;
		this.expression = expression;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void output(Writer writer) throws OutputException {
		try {
			Object object = LanguageEvaluator.eval(expression);
			// Iterable is checked before Iterator. Primitive arrays such as int[] are not
			// Object[], so they fall through to the error branch.
			if (object instanceof Iterable) {
				for (Object o : (Iterable)object) {
					// The loop variable is written into the thread's variable map on each pass. It
					// replaces any earlier value of that name and is not removed after the loop.
					ThreadState.current().variables.put(variable, o);
					super.output(writer);
				}
			} else if (object instanceof Iterator) {
				// The iterator is consumed by this loop, so if the expression returns the same
				// instance again, it yields nothing.
				Iterator<Object> iterator = (Iterator<Object>)object;
				while (iterator.hasNext()) {
					ThreadState.current().variables.put(variable, iterator.next());
					super.output(writer);
				}
			} else if (object instanceof Object[]) {
				for (Object o : (Object[])object) {
					ThreadState.current().variables.put(variable, o);
					super.output(writer);
				}
			} else {
				// Null and non-collection results fail here, while an empty collection simply
				// outputs nothing.
				throw new OutputException("Unable to repeat over '" + object + "'.");
			}
		} catch (LanguageException ex) {
			throw new OutputException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof RepeatNode) {
			RepeatNode r = (RepeatNode)object;
			return super.equals(r) &&
			variable.equals(r.variable) &&
			expression.equals(r.expression);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "<t:repeat var='" + variable + "' expr='" + expression + "'>" +
		super.toString() +
		"</t:repeat>";
	}
}
