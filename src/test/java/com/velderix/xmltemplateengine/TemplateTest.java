/*
 * Renders templates from the classpath through DocumentCache and compares the written text. render
 * turns its arguments into a variable map, and assertFails expects an OutputException whose text
 * holds a given message. Thread flags and the cache's locator outlive a test, so reset puts them
 * back after each one; ExpressionTest reuses both helpers.
 */
package com.velderix.xmltemplateengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velderix.xmltemplateengine.locator.ClassLoaderLocator;

import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class TemplateTest {

	/**
	 * Arguments alternate name and value, so ("v", 1) gives {v=1}; an odd count throws
	 * ArrayIndexOutOfBoundsException at i + 1.
	 */
	static String render(String name, Object... nameValues) throws OutputException {
		Map<String, Object> variables = new HashMap<String, Object>();
		for (int i = 0; i < nameValues.length; i += 2) {
			variables.put((String)nameValues[i], nameValues[i + 1]);
		}
		StringWriter writer = new StringWriter();
		DocumentCache.getTemplate(name).generate(writer, variables);
		return writer.toString();
	}

	static void assertFails(String message, String name, Object... nameValues) {
		try {
			render(name, nameValues);
			fail("expected OutputException");
		} catch (OutputException ex) {
			// toString is checked instead of getMessage because an exception built from a cause
			// carries the cause's class and message only there.
			assertTrue(ex.toString(), ex.toString().contains(message));
		}
	}

	/**
	 * The flags live on this thread and the locator is static, so without this a later test would
	 * see comments or the "folder/" prefix.
	 */
	@After
	public void reset() {
		ThreadState.current().showComments = false;
		ThreadState.current().showWhitespace = false;
		ThreadState.current().showCDATA = false;
		DocumentCache.setDocumentLocator(new ClassLoaderLocator());
	}

	@Test
	public void rendersElementsAttributesAndText() throws Exception {
		assertEquals("<html b=\"2\" a=\"x &lt; &quot;y&quot; &amp; z\"><br/><p>1 &lt; 2</p></html>",
				render("page.xml"));
		assertEquals("<p>caf\u00e9</p>", render("latin1.xml"));
	}

	@Test
	public void ifShowsChildrenForTrueOrNonNull() throws Exception {
		assertEquals("<r>AC</r>", render("if.xml", "yes", true, "no", false, "zero", 0));
	}

	@Test
	public void repeatsOverListIteratorAndArray() throws Exception {
		assertEquals("<r>ab</r>", render("repeat.xml", "items", Arrays.asList("a", "b")));
		assertEquals("<r>ab</r>", render("repeat.xml", "items", Arrays.asList("a", "b").iterator()));
		assertEquals("<r>ab</r>", render("repeat.xml", "items", new String[] {"a", "b"}));
		// A String is not a list, iterator or array, so repeating over it fails.
		assertFails("Unable to repeat over 'ab'", "repeat.xml", "items", "ab");
	}

	@Test
	public void includesTemplatesWithTheSameVariables() throws Exception {
		assertEquals("<r><p>W</p><p>W</p></r>", render("include.xml", "page", "part.xml", "who", "W"));
		// The include's page must be a String; the Integer 1 makes it fail.
		assertFails("to evaluate to a String", "include.xml", "page", 1, "who", "W");
	}

	@Test
	public void commentsWhitespaceAndCDATAFollowTheThreadFlags() throws Exception {
		// With every flag off, comments and whitespace are dropped and CDATA content is written
		// without its markers.
		assertEquals("<r>x<b></r>", render("flags.xml", "v", "x"));
		ThreadState.current().showComments = true;
		ThreadState.current().showWhitespace = true;
		ThreadState.current().showCDATA = true;
		assertEquals("<r> <!--note--><![CDATA[x<b>]]></r>", render("flags.xml", "v", "x"));
	}

	@Test
	public void locatesUnderAPrefixAndReloadsChangedFiles() throws Exception {
		DocumentCache.setDocumentLocator(new ClassLoaderLocator("folder/"));
		// The resource URL points at the copy on the test classpath, so that is the file
		// overwritten.
		File file = new File(getClass().getClassLoader().getResource("folder/located.xml").toURI());
		write(file, "<a>${v}</a>");
		assertEquals("<a>1</a>", render("located.xml", "v", 1));
		write(file, "<b>${v}</b>");
		// Setting the time 5000 ms back makes it differ from the first write's, even when both
		// writes land within the file system's time resolution.
		file.setLastModified(file.lastModified() - 5000);
		assertEquals("<b>1</b>", render("located.xml", "v", 1));
	}

	private static void write(File file, String text) throws Exception {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}
}
