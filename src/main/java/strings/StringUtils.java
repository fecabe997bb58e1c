package strings;

/**
 * String helpers the file utilities, dialogs and forms use.
 */
public final class StringUtils {

    /** Whether the extension is the given one, ignoring case when asked. */
    public static boolean matchesExtension(String extension, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(extension, other, ignoreCase);
    }

    public static boolean textEquals(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(text, other, ignoreCase);
    }

    /** Every occurrence of target replaced. */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    /** Null for an empty or null text, else the text. */
    public static String nullIfEmpty(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
}
