package com.velderix.xmltemplateengine;

import com.velderix.xmltemplateengine.node.ParentNode;

import java.io.Writer;
import java.util.Map;

/**
 * A loaded template, holding the nodes of its document.
 * 
 */
public class OutputDocument extends ParentNode {

	/**
	 * Writes this template with the given variables.
	 * 
	 * @param writer the writer to use to output text
	 * @param variables the variables the expressions read; they become the current thread's
	 * @throws OutputException thrown if error occurs
	 */
	public void generate(Writer writer, Map<String, Object> variables) throws OutputException {
		ThreadState.current().variables = variables;
		output(writer);
	}
}
