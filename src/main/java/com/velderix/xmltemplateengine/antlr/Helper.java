package com.velderix.xmltemplateengine.antlr;

import com.velderix.xmltemplateengine.ThreadState;
import com.velderix.xmltemplateengine.function.EmptyFunction;
import com.velderix.xmltemplateengine.function.Function;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up the variables, properties and functions that expressions name.
 * 
 */
public class Helper {

	// The functions expressions may call, by name
	private static Map<String, Function> functions = new ConcurrentHashMap<String, Function>();

	static {
		functions.put("empty", new EmptyFunction());
	}

	/**
	 * Registers a function that expressions may call.
	 * 
	 * @param name the name expressions call it by
	 * @param function the function to run
	 */
	public static void addFunction(String name, Function function) {
		functions.put(name, function);
	}

	/**
	 * Gets the value of a variable of the current thread.
	 * 
	 * @param name the variable's name
	 * @return its value, or null if there is none
	 * @throws LanguageException thrown if the lookup fails
	 */
	public static Object find(String name) throws LanguageException {
		return ThreadState.current().variables.get(name);
	}

	/**
	 * Gets a property of an object: a Map's value under that key, else its bean getter's value.
	 * 
	 * @param object the object to read, may be null
	 * @param property the name of the property
	 * @return the property's value, or null for a null object
	 * @throws LanguageException thrown if the object has no such property
	 */
	public static Object reflect(Object object, String property) throws LanguageException {
		if (object == null) {
			return null;
		}
		if (object instanceof Map) {
			return ((Map<?, ?>)object).get(property);
		}
		String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (Method method : object.getClass().getMethods()) {
			if (method.getParameterTypes().length == 0 &&
			(method.getName().equals("get" + suffix) || method.getName().equals("is" + suffix))) {
				try {
					return method.invoke(object);
				} catch (Exception ex) {
					throw new LanguageException(ex);
				}
			}
		}
		throw new LanguageException("No property '" + property + "' in " + object.getClass().getName());
	}

	/**
	 * Runs a registered function.
	 * 
	 * @param name the function's name
	 * @param arguments the evaluated arguments
	 * @return the function's result
	 * @throws LanguageException thrown if no function has that name
	 */
	public static Object invoke(String name, List<Object> arguments) throws LanguageException {
		Function function = functions.get(name);
		if (function == null) {
			throw new LanguageException("Unknown function '" + name + "'");
		}
		return function.execute(arguments);
	}
}
