/*
 * Checks how ${...} expressions evaluate by rendering classpath templates through TemplateTest's
 * render and assertFails and comparing the whole output. A User bean serves both getter prefixes
 * and returns a Map, so both branches of Helper.reflect are reached. Functions are registered in
 * Helper's static map, so the function test first expects the unknown-name failure and only then
 * adds its function.
 */
package com.velderix.xmltemplateengine;

import static com.velderix.xmltemplateengine.TemplateTest.assertFails;
import static com.velderix.xmltemplateengine.TemplateTest.render;
import static org.junit.Assert.assertEquals;

import com.velderix.xmltemplateengine.antlr.Helper;
import com.velderix.xmltemplateengine.function.Function;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ExpressionTest {

	/**
	 * getName and isAdmin cover the "get" and "is" prefixes; getAddress returns a Map, so a nested
	 * property is read by key.
	 */
	public static class User {
		public String getName() {
			return "Ann";
		}

		public boolean isAdmin() {
			return true;
		}

		public Object getAddress() {
			return Collections.singletonMap("city", "Oslo");
		}
	}

	@Test
	public void referencesReadMapsAndBeanGetters() throws Exception {
		assertEquals("<p title=\"Oslo\" a b>Ann true</p>", render("refs.xml", "user", new User()));
		// A String has no getAddress, so reflect throws and its message comes back inside the
		// OutputException text.
		assertFails("No property 'address' in java.lang.String", "refs.xml", "user", "text");
	}

	@Test
	public void constantsGiveTheirValues() throws Exception {
		assertEquals("<p>ab}3.0truefalse[1.0, x]</p>", render("consts.xml"));
	}

	@Test
	public void mixedTextIsOneEscapedText() throws Exception {
		// Text mixing literals and expressions becomes one String, so the markup in the name is
		// escaped as a whole.
		assertEquals("<p>Hello &lt;Bob&gt;, you have 2 items</p>", render("hello.xml", "name", "<Bob>", "count", 2));
	}

	@Test
	public void functionsAreCalledByName() throws Exception {
		Object[] variables = {"list", Collections.emptyList(), "full", Arrays.asList(1), "a", "a"};
		assertFails("Unknown function 'joinAll'", "funcs.xml", variables);
		Helper.addFunction("joinAll", new Function() {
			public Object execute(List<Object> arguments) {
				StringBuilder buf = new StringBuilder();
				for (Object argument : arguments) {
					buf.append(argument);
				}
				return buf.toString();
			}
		});
		assertEquals("<p>true false true true abc</p>", render("funcs.xml", variables));
	}
}
