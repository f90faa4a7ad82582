package com.velderix.xmltemplateengine.node;

import com.velderix.xmltemplateengine.OutputException;
import com.velderix.xmltemplateengine.antlr.LanguageEvaluator;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles writing an element out to the generated
 * template as well as outputting any attributes.
 * 
 */
public class ElementNode extends ParentNode {

	// The name of this element (ex: "html")
	private String name;
	
	// The attributes of this element
	private List<Attribute> attributes = new ArrayList<Attribute>();
	
	/**
	 * Holds a name/value pair representing an element
	 * attribute.
	 */
	public class Attribute {

		// The name of this attribute
		public final String name;
		// The value of this attribute
		public final String value;

		/**
		 * Creates a new attribute.
		 * 
		 * @param name the name of the attribute
		 * @param value the value of the attribute
		 */
		public Attribute(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		/**
		 * {@inheritDoc}
		 */
		public boolean equals(Object object) {
			if (object instanceof Attribute) {
				Attribute a = (Attribute)object;
				return name.equals(a.name) &&
				value.equals(a.value);
			}
			return false;
		}
		
		/**
		 * {@inheritDoc}
		 */
		public String toString() {
			return name + "='" + value + "'";
		}
	}
	
	/**
	 * Creates a new element node.
	 * 
	 * @param name the element's name
	 */
	public ElementNode(String name) {
		this.name = name;
	}
	
	/**
	 * Adds an attribute to this element.
	 * 
	 * @param name the attribute name
	 * @param value the attribute value
	 */
	public void addAttribute(String name, String value) {
		attributes.add(new Attribute(name, value));
	}
	
	/**
	 * Gets the current name of this element.
	 * 
	 * @return the element's name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void output(Writer writer) throws OutputException {
		try {
			writer.write("<");
			writer.write(name);
			// Add any attributes
			if (!attributes.isEmpty()) {
				for (Attribute attribute : attributes) {
					writer.write(" ");
					writer.write(attribute.name);
					// Each attribute value is an expression. A null result writes only the name
					// with no ="..." part, as in " checked".
					Object value = LanguageEvaluator.eval(attribute.value);
					if (value != null) {
						writer.write("=\"");
						// Both quote kinds are escaped, so a"b&c is written as a&quot;b&amp;c.
						writer.write(escapeAttribute(value.toString()));
						writer.write("\"");
					}
				}
			}
			// An element with no children is self-closed, as in "<br/>". Children that end up
			// writing nothing still produce an open and close tag pair.
			if (hasChildren()) {
				writer.write(">");
				super.output(writer);
				writer.write("</");
				writer.write(name);
				writer.write(">");
			} else {
				writer.write("/>");
			}
		} catch (Exception ex) {
			// IO and expression errors are wrapped alike. Anything already written before the
			// failure stays in the writer.
			throw new OutputException(ex);
		}
	}
	
	/**
	 * Encodes the XML special characters of an attribute value.
	 * 
	 * @param value the attribute value to encode
	 * @return the encoded value
	 */
	private static String escapeAttribute(String value) {
		StringBuilder buf = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		if (object instanceof ElementNode) {
			ElementNode e = (ElementNode)object;
			// Elements are equal only if their children, name and attributes all match, with
			// attributes compared in the order they were added.
			return super.equals(e) &&
			name.equals(e.name) &&
			attributes.equals(e.attributes);
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("<t:element name='");
		buf.append(name);
		buf.append("'");
		for (Attribute a : attributes) {
			buf.append(" ");
			buf.append(a.toString());
		}
		buf.append(">");
		buf.append(super.toString());
		buf.append("</t:element>");
		return buf.toString();
	}
}
