package strings;

/**
 * String helpers the file utilities use.
 */
public final class StringUtils {

    /** Whether the extension is the given one, ignoring case when asked. */
    public static boolean matchesExtension(String extension, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(extension, other, ignoreCase);
    }
}
