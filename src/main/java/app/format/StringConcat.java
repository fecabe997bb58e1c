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
}
