package io.bravavex.tools.string;

import java.util.Collection;
import java.util.stream.Collectors;

public class StringUtils {

    private StringUtils(){}

    /**
     * Joins the text of each value with the separator; an empty collection gives "".
     */
    public static String concat(String separator, Collection<?> values) {
        // String.valueOf turns null elements into "null" instead of failing. A null collection
        // throws.
        return values.stream().map(String::valueOf).collect(Collectors.joining(separator));
    }
}
