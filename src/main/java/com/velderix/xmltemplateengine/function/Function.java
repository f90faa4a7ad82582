package com.velderix.xmltemplateengine.function;

import java.util.List;

/**
 * Defines a function that may be invoked as part of an expression.
 */
public interface Function {
    /**
     * Execute the function and return the result.
     * @param arguments the list of arguments passed to the function.
     * @return the result.
     */
    public Object execute(List<Object> arguments);
}
