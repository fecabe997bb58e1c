package app.text;

import java.util.List;

import kotlin.text.Regex;

/**
 * A pattern the date pickers split their text by (Kotlin's {@code Regex(pattern).split(input, limit)}).
 */
public final class RegexHelper {
    private final Regex regex;

    public RegexHelper(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** The pieces of input between the pattern's matches; a limit of 0 keeps them all. */
    public List<String> listMatches(int limit, CharSequence input) {
        return regex.split(input, limit);
    }
}
