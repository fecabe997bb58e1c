package app.chat;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's message formatting on a message's text: *bold*, _italic_, ~struck~, [label](link)
 * links, "> " quoted lines and "- " listed lines, and lines of three or more '*' or '-' drawn as a
 * rule. The colours are the theme's link, quote and bullet colours.
 */
public final class SpanUtils {
    private static final Pattern LINK = Pattern.compile("\\[([^\\]\\n]+)\\]\\(([^)\\s]+)\\)");
    private static final Pattern BOLD = Pattern.compile("(?<![\\w*])\\*([^*\\n]+)\\*(?![\\w*])");
    private static final Pattern ITALIC = Pattern.compile("(?<![\\w_])_([^_\\n]+)_(?![\\w_])");
    private static final Pattern STRIKE = Pattern.compile("(?<![\\w~])~([^~\\n]+)~(?![\\w~])");
    private static final Pattern RULE = Pattern.compile("(^|\\n)(\\*{3,}|-{3,})(?=$|\\n)");

    private SpanUtils() {
    }

    /**
     * Applies the formatting in place. A one-line preview (inlineOnly) keeps quoted and listed
     * lines as plain lines.
     */
    public static SpannableStringBuilder applySpans(SpannableStringBuilder text, int linkColor, int quoteColor, int bulletColor, boolean inlineOnly) {
        applyRule(text, LINK, null, linkColor);
        applyRule(text, BOLD, new StyleSpan(Typeface.BOLD), 0);
        applyRule(text, ITALIC, new StyleSpan(Typeface.ITALIC), 0);
        applyRule(text, STRIKE, new StrikethroughSpan(), 0);
        if (!inlineOnly) {
            applyLines(text, "> ", quoteColor, true);
            applyLines(text, "- ", bulletColor, false);
        }
        return text;
    }

    public static SpannableStringBuilder applyFormatting(SpannableStringBuilder text, int linkColor, int quoteColor, int bulletColor, boolean inlineOnly) {
        return applySpans(text, linkColor, quoteColor, bulletColor, inlineOnly);
    }

    public static SpannableStringBuilder applyLinkStyle(SpannableStringBuilder text, int linkColor, int quoteColor, int bulletColor, boolean inlineOnly) {
        return applySpans(text, linkColor, quoteColor, bulletColor, inlineOnly);
    }

    /** Each line of three or more '*' or '-' becomes the given rule text. */
    public static SpannableStringBuilder appendText(SpannableStringBuilder text, String rule) {
        Matcher matcher = RULE.matcher(text.toString());
        int shift = 0;
        while (matcher.find()) {
            int start = matcher.start(2) + shift;
            int end = matcher.end(2) + shift;
            text.replace(start, end, rule);
            shift += rule.length() - (matcher.end(2) - matcher.start(2));
        }
        return text;
    }

    public static SpannableStringBuilder applySeparator(SpannableStringBuilder text, String rule) {
        return appendText(text, rule);
    }

    public static SpannableStringBuilder appendSpacer(SpannableStringBuilder text, String rule) {
        return appendText(text, rule);
    }

    /** Replaces each match by its first group (the shown text) and styles it. */
    private static void applyRule(SpannableStringBuilder text, Pattern pattern, Object style, int linkColor) {
        Matcher matcher = pattern.matcher(text.toString());
        int shift = 0;
        while (matcher.find()) {
            String shown = matcher.group(1);
            int start = matcher.start() + shift;
            text.replace(start, matcher.end() + shift, shown);
            int end = start + shown.length();
            if (style == null) {
                text.setSpan(new URLSpan(matcher.group(2)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                text.setSpan(style instanceof StyleSpan ? new StyleSpan(((StyleSpan) style).getStyle()) : new StrikethroughSpan(),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            shift += shown.length() - (matcher.end() - matcher.start());
        }
    }

    /** Lines starting with the marker lose it and get a quote bar or a bullet in the colour. */
    private static void applyLines(SpannableStringBuilder text, String marker, int color, boolean quote) {
        int lineStart = 0;
        while (lineStart <= text.length()) {
            int lineEnd = text.toString().indexOf('\n', lineStart);
            if (lineEnd < 0) {
                lineEnd = text.length();
            }
            if (text.toString().startsWith(marker, lineStart)) {
                text.delete(lineStart, lineStart + marker.length());
                lineEnd -= marker.length();
                if (lineEnd > lineStart) {
                    text.setSpan(quote ? new QuoteSpan(color) : new BulletSpan(16, color), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            lineStart = lineEnd + 1;
        }
    }
}
