package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays captionText with the arguments and flags it was first called with when its scope recomposes. */
public final class CaptionTextRestart implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final androidx.compose.ui.Modifier modifier;
    private final TextAlign textAlign;
    private final long color;
    private final long fontSize;
    private final long letterSpacing;
    private final long lineHeight;
    private final int maxLines;
    private final androidx.compose.ui.text.font.FontWeight fontWeight;
    private final int changed;
    private final int defaults;

    public CaptionTextRestart(String label, androidx.compose.ui.Modifier modifier, TextAlign textAlign, long color, long fontSize, long letterSpacing, long lineHeight, int maxLines, androidx.compose.ui.text.font.FontWeight fontWeight, int changed, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.fontWeight = fontWeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        FormFieldsKt.captionText(label, modifier, textAlign, color, fontSize, letterSpacing, lineHeight, maxLines, fontWeight, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
