/*
 * Re-invokes TextLabel with the captured text, rejecting a null text first. It sets the lowest bit
 * of the stored changed flags and passes the result through updateChangedFlags. The integer
 * argument is unboxed and discarded.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TextOnlyLambda implements Function2 {
    public final String text;
    public final int changedFlags;


    public TextOnlyLambda(String str, int i) {
        text = str;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");
        // A stored changedFlags of 6 becomes 7 before updateChangedFlags is applied.
        MileageComponents.TextLabel(text, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
