package com.velderix.xmltemplateengine.locator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * Specifies that the document should be looked up using
 * the class loader.
 * 
 * Supports reloading a cached file on change; this only works for files in a file system.
 */
public class ClassLoaderLocator implements DocumentLocator {

	// The class to use to perform lookup
	private Class<?> clazz;
	// The path modifier, if any
	private String pathModifier;
      /**
       * Resolved by the first getDocument call and then kept, so later calls read this same file
       * whatever name they pass.
       */
      private File physicalFile;
      /**
       * Modification time of the file when it was last read; hasDocumentChanged compares against
       * it.
       */
      private long lastModified;

	/**
	 * Creates a new class loader locator which looks up
	 * documents through the class loader of this class.
	 */
	public ClassLoaderLocator() {
		this(ClassLoaderLocator.class, null);
	}

	/**
	 * Creates a new class loader locator which looks up 
	 * documents through the class loader of this class.
	 * 
	 * @param pathModifier the path prefix to use when doing lookups
	 */
	public ClassLoaderLocator(String pathModifier) {
		this(ClassLoaderLocator.class, pathModifier);
	}

	/**
	 * Creates a new class loader locator which uses the
	 * class loader of the given class.
	 * 
	 * @param clazz the class whose class loader performs lookups
	 */
	public ClassLoaderLocator(Class<?> clazz) {
		this(clazz, null);
	}

	/**
	 * Creates a new class loader locator which uses the
	 * class loader of the given class and a path prefix. 
	 * 
	 * @param clazz the class whose class loader performs lookups
	 * @param pathModifier the path prefix to use when doing lookups
	 */
	public ClassLoaderLocator(Class<?> clazz, String pathModifier) {
		this.clazz = clazz;
		this.pathModifier = pathModifier;
	}

	/**
	 * {@inheritDoc}
	 */
	public InputSource getDocument(String documentName) {
            if (physicalFile == null) {
                URL resourceURL = null;
		if (pathModifier == null) {
                        resourceURL = clazz.getClassLoader().getResource(documentName);
		} else {
                        // The modifier is joined to the name with no separator added, so
                        // "templates/" plus "a.xml" gives "templates/a.xml".
                        resourceURL = clazz.getClassLoader().getResource(pathModifier + documentName);
		}
                if (resourceURL == null) {
                        throw new RuntimeException(new FileNotFoundException(documentName + " not found by " + this));
                }
                try {
                        // Turning the URL into a File needs a file: URL, so resources packed
                        // inside an archive cannot be used here.
                        physicalFile = new File(resourceURL.toURI());
                    } catch (URISyntaxException ex) {
                        throw new RuntimeException(ex);
                    }
            }
            // Taken before the file is opened, so any change after this read makes
            // hasDocumentChanged return true.
            lastModified = physicalFile.lastModified();
            try {
                    // Given as bytes, so the parser takes the encoding from the document itself.
                    return new InputSource(new FileInputStream(physicalFile));
                } catch (FileNotFoundException ex) {
                    throw new RuntimeException(ex);
                }
            
	}
      
      /**
       * {@inheritDoc}
       */
      @Override
      public boolean hasDocumentChanged() {
            // Any difference from the recorded time counts as a change, including an older time.
            return lastModified != physicalFile.lastModified();
      }

      /**
       * {@inheritDoc}
       */
	public String toString() {
		return "ClassLoaderLocator" + (pathModifier == null ? "" : " " + pathModifier);
	}

      /**
       * {@inheritDoc}
       */
      @Override
      public DocumentLocator clone() {
            // The copy starts with no resolved file and does its own lookup on first use.
            return new ClassLoaderLocator(this.clazz, this.pathModifier);
      }

}
