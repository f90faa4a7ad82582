package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;

import java.io.Writer;

/**
 * Specifies the basic contract for all content to be 
 * output to a template.
 * 
 */
public interface Node {

	/**
	 * Performs the output of this node to the given
	 * writer.  Each node may implement different functionality
	 * such as text output, iteration, conditions, etc.
	 * 
	 * @param writer the writer to use to output text
	 * @throws OutputException thrown if error occurs
	 */
	public void output(Writer writer) throws OutputException;
	
	/**
	 * Compares these nodes for equality.
	 * 
	 * @param object the other object to compare to
	 * @return true if the nodes/children are equal
	 */
	public boolean equals(Object object);
}
