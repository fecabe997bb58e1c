package app.text;

/**
 * Ends a toString text: appends the last value and the closing text. Written from its caller.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndFinish(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** A builder holding the given parts in order, for a caller that goes on appending. */
    public static StringBuilder of(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
