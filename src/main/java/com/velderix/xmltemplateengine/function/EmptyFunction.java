package com.velderix.xmltemplateengine.function;

import java.util.Collection;
import java.util.List;

/**
 * The empty($object) function determines if the specified object is empty,
 * whether that is an empty Collection or a null object reference.
 * The test for emptiness is thus:
 * <li>If no argument or a null reference is specified, true.</li>
 * <li>For a collection, if Collection.isEmpty() is true.</li>
 * Otherwise, return false.<br>
 * Example:<pre>${empty(someList)}</pre>
 */
public class EmptyFunction implements Function {
    /**
     * Execute the empty function.
     * @see com.velderix.xmltemplateengine.function.Function#execute(java.util.List)
     */
    @Override
    public Object execute(List<Object> arguments) {
        // No arguments?  return true.
        if (arguments == null || arguments.isEmpty()) {
            // Calling with no arguments counts as empty.
            return Boolean.TRUE;
        }
        // Otherwise, test the first argument
        Object o = arguments.get(0);
        // Only the first argument is tested; any further ones are ignored.
        if (o == null) {
            return Boolean.TRUE;
        }
        // Maps and arrays are not Collections, so they reach the false result below even when they
        // have no elements.
        if (o instanceof Collection<?>) {
            return ((Collection<?>)o).isEmpty();
        }
        // Any other non-null value, a String included, counts as non-empty.
        return Boolean.FALSE;
    }
}
