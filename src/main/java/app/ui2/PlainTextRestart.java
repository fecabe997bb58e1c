package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays plainText with the arguments and flags it was first called with when its scope recomposes. */
public final class PlainTextRestart implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final androidx.compose.ui.Modifier modifier;
    private final TextAlign textAlign;
    private final long color;
    private final long fontSize;
    private final long letterSpacing;
    private final long lineHeight;
    private final int maxLines;
    private final int fontStyle;
    private final int overflow;
    private final int changed;
    private final int defaults;

    public PlainTextRestart(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color, long fontSize, long letterSpacing, long lineHeight, int maxLines, int fontStyle, int overflow, int changed, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.fontStyle = fontStyle;
        this.overflow = overflow;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        FormFieldsKt.plainText(label, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontStyle, overflow, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
