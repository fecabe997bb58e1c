/*
 * Holds every argument of one plainText call so that Compose can re-run that exact call when its
 * recompose scope is invalidated.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import y4.h_2;

public final class TextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final h_2 style;
    public final long color;
    public final long fontSize;
    public final long lineHeight;
    /**
     * Changed flags from the original call; the force bit is added to them before they are passed
     * back.
     */
    public final int changedFlags;
    /**
     * Default mask from the original call, passed through unchanged so plainText fills in the same
     * defaulted parameters again.
     */
    public final int defaultFlags;
    public final long letterSpacing;
    public final int textAlign;
    public final int overflow;
    public final int maxLines;

    public TextContent(String text, Modifier modifier, h_2 style, long color, long fontSize, long lineHeight, long letterSpacing, int textAlign, int overflow, int maxLines, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");
        // OR-ing 1 sets the lowest bit, which tells plainText to recompose instead of skipping,
        // and updateChangedFlags adjusts the stored flags for reuse in a restart.
        FormFieldsKt.plainText(text, this.modifier, this.style, this.color, this.fontSize, this.lineHeight, this.letterSpacing, this.textAlign, this.overflow, this.maxLines, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
