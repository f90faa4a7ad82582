package com.velderix.xmltemplateengine;

import com.velderix.xmltemplateengine.locator.ClassLoaderLocator;
import com.velderix.xmltemplateengine.locator.DocumentLocator;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads templates by name and keeps them, reading a template
 * again when its document has changed.
 * 
 */
public class DocumentCache {

	// The locator that each template's own locator is cloned from
	private static DocumentLocator documentLocator = new ClassLoaderLocator();
	// The loaded templates, by name
	private static Map<String, OutputDocument> templates = new HashMap<String, OutputDocument>();
	// The locator of each loaded template, by name
	private static Map<String, DocumentLocator> locators = new HashMap<String, DocumentLocator>();

	/**
	 * Sets the locator that templates loaded from now on are looked up with.
	 * 
	 * @param locator the locator to clone for each template
	 */
	public static synchronized void setDocumentLocator(DocumentLocator locator) {
		documentLocator = locator;
	}

	/**
	 * Gets a template, loading it on first use and again after its document changed.
	 * 
	 * @param name the name of the template
	 * @return the loaded template
	 * @throws OutputException thrown if the template cannot be read
	 */
	public static synchronized OutputDocument getTemplate(String name) throws OutputException {
		DocumentLocator locator = locators.get(name);
		if (locator != null && !locator.hasDocumentChanged()) {
			return templates.get(name);
		}
		if (locator == null) {
			// A locator keeps the file it resolved first, so each template needs its own.
			locator = documentLocator.clone();
		}
		OutputDocument document = TemplateReader.read(locator.getDocument(name));
		templates.put(name, document);
		locators.put(name, locator);
		return document;
	}
}
