package app.format;

/**
 * The state classes' toString tail: appends the last field's value and the closing text to what
 * the builder holds and gives the whole text.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String append(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** The listeners' name for the same tail (a query's head and its value). */
    public static String join(StringBuilder builder, Object value, String end) {
        return append(builder, value, end);
    }

    /** Two parts joined as a string template joins them (a null part adds "null"). */
    public static String concat(String first, String second) {
        return first + second;
    }
}
