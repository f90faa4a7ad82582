package com.velderix.xmltemplateengine;

/**
 * Thrown when a node fails to output its content.
 * 
 */
public class OutputException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new output exception.
	 * 
	 * @param message the reason for the failure
	 */
	public OutputException(String message) {
		super(message);
	}

	/**
	 * Creates a new output exception.
	 * 
	 * @param cause the failure that stopped the output
	 */
	public OutputException(Throwable cause) {
		super(cause);
	}
}
