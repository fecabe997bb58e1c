package text;

/** Kotlin's trim of a string, under the names the trip form's time listeners call it by. */
public final class StringExtensions {

    private StringExtensions() {
    }

    public static String cleanText(String text) {
        return StringUtils2.trim(text).toString();
    }

    public static String normalize(String text) {
        return StringUtils2.trim(text).toString();
    }
}
