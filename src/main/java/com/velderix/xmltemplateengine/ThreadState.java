package com.velderix.xmltemplateengine;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the output settings and variables of the current thread.
 * 
 */
public class ThreadState {

	// One state for each thread
	private static final ThreadLocal<ThreadState> STATE = new ThreadLocal<ThreadState>() {
		protected ThreadState initialValue() {
			return new ThreadState();
		}
	};

	// Whether comments are written
	public boolean showComments;
	// Whether whitespace between tags is written
	public boolean showWhitespace;
	// Whether CDATA sections keep their markers
	public boolean showCDATA;
	// The variables that expressions read
	public Map<String, Object> variables = new HashMap<String, Object>();

	/**
	 * Gets the state of the current thread.
	 * 
	 * @return the current thread's state
	 */
	public static ThreadState current() {
		return STATE.get();
	}
}
