/*
 * Answers a single emptiness test for any object by checking its runtime type in turn.
 */
package com.lantetix.shanghu.tools;

import java.util.Collection;
import java.util.Map;

/**
 * Tells empty values: null, an empty text, collection or map.
 */
public class EmptyUtil {

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        // Any other type counts as filled, including a number, a bean or an array of length zero.
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
