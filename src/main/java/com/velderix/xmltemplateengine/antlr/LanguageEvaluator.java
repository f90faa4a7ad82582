package com.velderix.xmltemplateengine.antlr;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

/**
 * Evaluates the ${...} expressions embedded in a text.
 * 
 */
public class LanguageEvaluator {

	/**
	 * Evaluates a text. A text that is exactly one expression gives that expression's value;
	 * a text without expressions is given back as it is; any other text gives a String with
	 * each expression's value in its place.
	 * 
	 * @param text the text to evaluate
	 * @return the value of the text
	 * @throws LanguageException thrown if an expression fails
	 */
	public static Object eval(String text) throws LanguageException {
		int start = text.indexOf("${");
		if (start < 0) {
			return text;
		}
		StringBuilder buf = new StringBuilder();
		int end = 0;
		while (start >= 0) {
			buf.append(text, end, start);
			end = closingBrace(text, start + 2) + 1;
			Object value = evalExpression(text.substring(start, end));
			if (start == 0 && end == text.length()) {
				return value;
			}
			if (value != null) {
				buf.append(value);
			}
			start = text.indexOf("${", end);
		}
		buf.append(text, end, text.length());
		return buf.toString();
	}

	/**
	 * Finds the '}' that closes an expression, passing over quoted strings.
	 * 
	 * @param text the text holding the expression
	 * @param index where the expression's content starts
	 * @return the index of the closing brace, or the last index if there is none
	 */
	private static int closingBrace(String text, int index) {
		char quote = 0;
		for (int i = index; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quote != 0) {
				if (c == quote) {
					quote = 0;
				}
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else if (c == '}') {
				return i;
			}
		}
		return text.length() - 1;
	}

	/**
	 * Evaluates one expression, from its '${' to its '}'.
	 * 
	 * @param expression the expression to evaluate
	 * @return the expression's value
	 * @throws LanguageException thrown if the expression fails
	 */
	private static Object evalExpression(String expression) throws LanguageException {
		LanguageLexer lexer = new LanguageLexer(new ANTLRStringStream(expression));
		try {
			return new LanguageParser(new CommonTokenStream(lexer)).embeddedExpression();
		} catch (RecognitionException ex) {
			throw new LanguageException(ex);
		} catch (RuntimeException ex) {
			// The parser wraps the lookup and function failures of Helper.
			if (ex.getCause() instanceof LanguageException) {
				throw (LanguageException)ex.getCause();
			}
			throw ex;
		}
	}
}
