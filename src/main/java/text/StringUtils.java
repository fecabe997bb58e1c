package text;

import kotlin.text.StringsKt;

/** The decompiled screens' name for Kotlin's string comparison (equals, optionally ignoring case; nulls equal only each other). */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEqual(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
