package app.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OverlineText; unlike TextSizeLambda, the text is not null-checked here.
 */
public final class TextSizeLambdaAlt implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final Integer size;
    public final int changedFlags;
    public final int defaultFlags;

    public TextSizeLambdaAlt(String str, Modifier modifier, long j, Integer num, int i, int i2) {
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
        // Bit 1 forces recomposition; the default flags keep omitted arguments at their defaults.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Integer num = this.size;
        int i2 = this.defaultFlags;
        TextComponents.OverlineText(text, modifier, color, num, composer, i, i2);
        return Unit.INSTANCE;
    }
}
