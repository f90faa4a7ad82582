package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.DocumentCache;
import com.velderix.xmltemplateengine.OutputDocument;
import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.ThreadState;
import com.velderix.xmltemplateengine.antlr.LanguageEvaluator;
import com.velderix.xmltemplateengine.antlr.LanguageException;

import java.io.Writer;

/**
 * Handles including templates from other files.
 * 
 */
public class IncludeNode implements Node {

	// Expression giving the name of the file (or resource) to include
	private String nameExpr;
	
	/**
	 * Creates a new include node.
	 * 
	 * @param nameExpr expression evaluating to the name of the file to include
	 */
	public IncludeNode(String nameExpr) {
		this.nameExpr = nameExpr;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		try {
			Object object = LanguageEvaluator.eval(nameExpr);
			// Only a String result is accepted. Null or any other type fails here rather than
			// being converted.
			if(object instanceof String) {
				// The template is fetched from DocumentCache by name and is given the current
				// thread's variable map.
				OutputDocument document = DocumentCache.getTemplate(object.toString());
				document.generate(writer, ThreadState.current().variables);
			} else {
				// This is thrown inside the try, but the catch only handles LanguageException, so
				// it propagates as is.
				throw new OutputException("Expecting '" + nameExpr + "' to evaluate to a String!");
			}
		} catch (LanguageException ex) {
			throw new OutputException(ex);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof IncludeNode) {
			IncludeNode i = (IncludeNode)object;	
			return nameExpr.equals(i.nameExpr);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "<t:include file='" + nameExpr + "'/>";
	}
}
