package app.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda that composes CaptionText again with the captured arguments.
 */
public final class TextRowContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final Integer size;
    public final int changedFlags;


    public TextRowContent(String text, Modifier modifier, long color, Integer size, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");
        // OR-ing in 1 sets the force-recompose bit before the flags are passed to CaptionText.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        long color = this.color;
        Integer size = this.size;
        TextComponents.CaptionText(text, modifier, color, size, composer, changed);
        return Unit.INSTANCE;
    }
}
