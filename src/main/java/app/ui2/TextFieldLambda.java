/*
 * Replays a FormFieldsKt.richText call with the captured text, modifier, style, color, sizes,
 * spacing, font settings, wrap flag and text style spec, using the Composer supplied to invoke.
 * Only the text is checked for null. The first changed word gets its lowest bit set, the second
 * passes through updateChangedFlags unchanged, and the default mask goes through as it is.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import spec.TextStyleSpec;

import androidx.compose.ui.text.TextStyle;

import text.FontFamilyLoader;

public final class TextFieldLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final long $color;
    public final FontFamilyLoader $fontFamily;
    public final long $fontSize;
    public final int $fontStyle;
    public final int $fontWeight;
    public final long $letterSpacing;
    public final long $lineHeight;
    public final Modifier $modifier;
    public final boolean $softWrap;
    public final TextStyle $style;
    public final String $text;
    /**
     * Holds a TextStyleSpec, kept apart from the TextStyle in $style; both reach richText.
     */
    public final TextStyleSpec $textStyle;

    public TextFieldLambda(String $text, Modifier $modifier, TextStyle $style, long $color, long $fontSize, long $lineHeight, long $letterSpacing, int $fontStyle, FontFamilyLoader $fontFamily, int $fontWeight, boolean $softWrap, TextStyleSpec $textStyle, int $$changed, int $$changed1, int $$default) {
        this.$text = $text;
        this.$modifier = $modifier;
        this.$style = $style;
        this.$color = $color;
        this.$fontSize = $fontSize;
        this.$lineHeight = $lineHeight;
        this.$letterSpacing = $letterSpacing;
        this.$fontStyle = $fontStyle;
        this.$fontFamily = $fontFamily;
        this.$fontWeight = $fontWeight;
        this.$softWrap = $softWrap;
        this.$textStyle = $textStyle;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer it = (Composer) obj;
        String text = this.$text;
        // A null text throws here, with $text named, before richText runs.
        Intrinsics.checkNotNullParameter((Object)text, "$text");
        // The argument order must match richText exactly. Several neighbouring arguments share a
        // type, such as the three long sizes after the color or the int style and weight, so a
        // swap would still compile but pass the wrong values.
        FormFieldsKt.richText(
                (String) text,
                this.$modifier,
                this.$style,
                this.$color,
                this.$fontSize,
                this.$lineHeight,
                this.$letterSpacing,
                this.$fontStyle,
                this.$fontFamily,
                this.$fontWeight,
                this.$softWrap,
                this.$textStyle,
                it,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1),
                this.$$default
        );
        return Unit.INSTANCE;
    }
}
