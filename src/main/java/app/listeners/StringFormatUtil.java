package app.listeners;

/**
 * String building as the generated code calls it under this name: the parts' texts joined in
 * order (a schema check's expected and found tables, a row's description).
 */
public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    public static String format(Object... parts) {
        return concat(parts);
    }

    /** The builder's text with the number and the closing text appended. */
    public static String appendIntAndString(StringBuilder builder, int number, String end) {
        return builder.append(number).append(end).toString();
    }
}
