package richtext;

import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the text smileys people type in a chat (":)", ";)", "<3" …) into the emoji they stand
 * for, as the chat's messages and previews show them.
 */
public final class RichTextParser {
    private static final RichTextParser INSTANCE = new RichTextParser();

    private final Map<String, String> smileys = new LinkedHashMap<>();

    private RichTextParser() {
        smileys.put(":-)", "\uD83D\uDE42");
        smileys.put(":)", "\uD83D\uDE42");
        smileys.put(":-(", "\uD83D\uDE41");
        smileys.put(":(", "\uD83D\uDE41");
        smileys.put(";-)", "\uD83D\uDE09");
        smileys.put(";)", "\uD83D\uDE09");
        smileys.put(":-D", "\uD83D\uDE03");
        smileys.put(":D", "\uD83D\uDE03");
        smileys.put(":-P", "\uD83D\uDE1B");
        smileys.put(":P", "\uD83D\uDE1B");
        smileys.put(":'(", "\uD83D\uDE22");
        smileys.put(":-O", "\uD83D\uDE2E");
        smileys.put(":O", "\uD83D\uDE2E");
        smileys.put("<3", "\u2764\uFE0F");
    }

    public static RichTextParser getInstance() {
        return INSTANCE;
    }

    /** The text with each smiley that stands alone (at a start or end, or between spaces) as its emoji. */
    public SpannableStringBuilder parse(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (Map.Entry<String, String> smiley : smileys.entrySet()) {
            String code = smiley.getKey();
            int from = 0;
            int at;
            while ((at = builder.toString().indexOf(code, from)) >= 0) {
                int end = at + code.length();
                boolean alone = (at == 0 || Character.isWhitespace(builder.charAt(at - 1)))
                        && (end == builder.length() || Character.isWhitespace(builder.charAt(end)));
                if (alone) {
                    builder.replace(at, end, smiley.getValue());
                    from = at + smiley.getValue().length();
                } else {
                    from = end;
                }
            }
        }
        return builder;
    }
}
