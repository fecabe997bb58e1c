package app.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda for TitleText.
 */
public final class TextSizeLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final Integer size;
    public final int changedFlags;
    public final int defaultFlags;

    public TextSizeLambda(String str, Modifier modifier, long j, Integer num, int i, int i2) {
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.size = num;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");
        // The changed flags get bit 1 to force recomposition; the default flags pass through so a
        // null size stays a default.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Integer num = this.size;
        int i2 = this.defaultFlags;
        TextComponents.TitleText(text, this.modifier, this.color, num, composer, i, i2);
        return Unit.INSTANCE;
    }
}
