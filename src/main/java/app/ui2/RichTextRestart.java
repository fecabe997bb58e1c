package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays richText with the arguments and flags it was first called with when its scope recomposes. */
public final class RichTextRestart implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final androidx.compose.ui.Modifier modifier;
    private final TextAlign textAlign;
    private final long color;
    private final long fontSize;
    private final long letterSpacing;
    private final long lineHeight;
    private final int maxLines;
    private final androidx.compose.ui.text.font.FontWeight fontWeight;
    private final int fontStyle;
    private final boolean underline;
    private final AnnotatedString annotatedText;
    private final int changed;
    private final int changed1;
    private final int defaults;

    public RichTextRestart(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color, long fontSize, long letterSpacing, long lineHeight, int maxLines, androidx.compose.ui.text.font.FontWeight fontWeight, int fontStyle, boolean underline, AnnotatedString annotatedText, int changed, int changed1, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.underline = underline;
        this.annotatedText = annotatedText;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        FormFieldsKt.richText(label, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontWeight, fontStyle, underline, annotatedText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
