package com.velderix.xmltemplateengine.locator;

import org.xml.sax.InputSource;

/**
 * Specifies how to load source documents, whether
 * they are generated from a File, ServletContext,
 * URL, or from some other source.
 * 
 */
public interface DocumentLocator {
	
	/**
	 * Performs loading of a document, returning an input source.
	 * 
	 * @param documentName the document to load
	 * @return the InputSource for the document
	 */
	public InputSource getDocument(String documentName);

      /**
       * Indicate if the source document changed
       * @return true if changed
       */
      public boolean hasDocumentChanged();
      
	/**
	 * Give the user an idea of what can be loaded using
	 * this Document Locator.
	 * @return the description of the document locator
	 */
	public String toString();
      
      /**
       * Creates a new locator with the same configuration.
       * @return the new locator
       */
      public DocumentLocator clone();
}
