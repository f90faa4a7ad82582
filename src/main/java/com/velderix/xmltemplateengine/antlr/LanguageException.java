package com.velderix.xmltemplateengine.antlr;

/**
 * Thrown when an expression cannot be evaluated.
 * 
 */
public class LanguageException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new language exception.
	 * 
	 * @param message the reason for the failure
	 */
	public LanguageException(String message) {
		super(message);
	}

	/**
	 * Creates a new language exception.
	 * 
	 * @param cause the failure that stopped the evaluation
	 */
	public LanguageException(Throwable cause) {
		super(cause);
	}
}
