/*
 * Replays a FormFieldsKt.captionText call with the captured text, modifier, style, color, font
 * size, line height, letter spacing, font style, font loader and two changed words, using the
 * Composer passed to invoke. Only the text is null-checked; everything else is forwarded as
 * stored.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import text.FontFamilyLoader;

public final class LabelLambda implements Function2 {
    public final int $$changed;
    /**
     * Forwarded as it is, while $$changed gets its lowest bit set and passes through
     * updateChangedFlags.
     */
    public final int $$changed1;
    public final long $color;
    public final long $fontSize;
    public final int $fontStyle;
    public final long $lineHeight;
    public final Modifier $modifier;
    public final long $letterSpacing;
    /**
     * Holds a FontFamilyLoader, which goes to captionText as its ninth argument.
     */
    public final FontFamilyLoader $textStyle;
    public final String $text;
    public final TextStyle $style;

    public LabelLambda(String $text, Modifier $modifier, TextStyle $style, long $color, long $fontSize, long $lineHeight, long $letterSpacing, int $fontStyle, FontFamilyLoader $textStyle, int $$changed, int $$changed1) {
        this.$text = $text;
        this.$modifier = $modifier;
        this.$style = $style;
        this.$color = $color;
        this.$fontSize = $fontSize;
        this.$lineHeight = $lineHeight;
        this.$letterSpacing = $letterSpacing;
        this.$fontStyle = $fontStyle;
        this.$textStyle = $textStyle;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        String text = this.$text;
        // A null text throws here, naming $text, rather than inside captionText.
        Intrinsics.checkNotNullParameter((Object)text, "$text");
        FormFieldsKt.captionText(
                (String) text,
                this.$modifier,
                this.$style,
                this.$color,
                this.$fontSize,
                this.$lineHeight,
                this.$letterSpacing,
                this.$fontStyle,
                this.$textStyle,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$changed1
        );
        return Unit.INSTANCE;
    }
}
