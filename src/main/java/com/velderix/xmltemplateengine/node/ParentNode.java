package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Manages the child nodes of node that can have children.
 * 
 */
public class ParentNode implements Node {

	// The children of this node
	private List<Node> children = new ArrayList<Node>();
	
	/**
	 * Adds a child node.
	 * 
	 * @param child the new child node
	 */
	public void addChild(Node child) {
		children.add(child);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		// Children are written in insertion order. A failing child stops the loop, leaving the
		// earlier output in the writer.
		for (Node child : children) {
			child.output(writer);
		}
	}
	
	/**
	 * Checks if this node has children.
	 * 
	 * @return true if it has children, else false
	 */
	public boolean hasChildren() {
		return !children.isEmpty();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof ParentNode) {
			ParentNode p = (ParentNode)object;
			// Children are compared element by element in order, so subclasses call super.equals
			// to include them.
			return children.equals(p.children);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		for (Node n : children) {
			buf.append(n.toString());
		}
		return buf.toString();
	}
}
