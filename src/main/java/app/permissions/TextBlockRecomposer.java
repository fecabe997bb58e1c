/*
 * Keeps the icon, the text and the changed bits of one FeatureRow call, and makes that call again
 * when invoked with a y2.j_2 and an Integer.
 */
package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Re-invokes FeatureRow when its recompose scope restarts.
public final class TextBlockRecomposer implements Function2 {
    public final int iconRes;
    public final String text;
    public final int changed;

    /**
     * The constructor takes changed before text, so callers must pass iconRes, changed and text in
     * that order.
     */
    public TextBlockRecomposer(int iconRes, int changed, String text) {
        this.iconRes = iconRes;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        String text = this.text;
        // A null text throws here with the name $text before FeatureRow is reached.
        Intrinsics.checkNotNullParameter(text, "$text");
        int updatedChanged = com.google.android.material.internal.e_2.c(this.changed | 1);
        LocationPromptKt.FeatureRow(this.iconRes, text, (y2.j_2) obj, updatedChanged);
        return Unit.INSTANCE;
    }
}
