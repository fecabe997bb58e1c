package app.text;

import kotlin.text.StringsKt;

/** The decompiled screens' name for the Kotlin text helpers they call (blank check, left padding). */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text left-padded with '0' to the given length (unchanged when already that long). */
    public static String padStart(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }
}
