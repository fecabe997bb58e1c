package text;

import java.util.ArrayList;
import java.util.List;

/** String helpers with Kotlin's rules (split keeps empty parts, trim drops whitespace at both ends). */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** Splits at every occurrence of any delimiter, the earliest (then the longest) first; empty parts stay. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int from = 0;
        while (from <= s.length()) {
            int at = -1;
            String found = null;
            for (String d : delimiters) {
                if (d.isEmpty()) {
                    continue;
                }
                int i = s.indexOf(d, from);
                if (i >= 0 && (at < 0 || i < at || (i == at && d.length() > found.length()))) {
                    at = i;
                    found = d;
                }
            }
            if (at < 0) {
                break;
            }
            parts.add(s.substring(start, at));
            start = at + found.length();
            from = start;
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (text == null || other == null) {
            return false;
        }
        String s = text.toString();
        String o = other.toString();
        if (!ignoreCase) {
            return s.contains(o);
        }
        return s.toLowerCase(java.util.Locale.ROOT).contains(o.toLowerCase(java.util.Locale.ROOT));
    }

    /** Whether a url already carries the given query parameter name. */
    public static boolean hasParam(CharSequence url, CharSequence param, boolean ignoreCase) {
        return contains(url, param, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** Left-pads with zeros to the given length ("7" to "07"). */
    public static String padStart(int length, String text) {
        StringBuilder padded = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            padded.append('0');
        }
        return padded.append(text).toString();
    }

    public static String pad(int length, String text) {
        return padStart(length, text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || trim(text).length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The part before the last delimiter, or the whole text when there is none. */
    public static String substringBeforeLast(String text, String delimiter) {
        int i = text.lastIndexOf(delimiter);
        return i < 0 ? text : text.substring(0, i);
    }
}
