package app.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A form field's length rule and its matcher. Group 1 of a rule is "min-max" or a lone max. The
 * tree names no rule text for these formats; this build reads "number(min-max)" for digits and
 * "text(min-max)" for any characters.
 */
public final class PatternHolder {
    public static final Pattern NUMBER_LENGTH = Pattern.compile("number\\((.+)\\)");
    public static final Pattern TEXT_LENGTH = Pattern.compile("text\\((.+)\\)");

    public Matcher matcher;

    public PatternHolder(Pattern pattern) {
    }
}
