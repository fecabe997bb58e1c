/*
 * Restart callback that re-runs StatusComposables.DimmedSpinner with the captured changed flags,
 * low bit set and passed through updateChangedFlags. The int argument from Compose is only
 * unboxed.
 */
package app.status;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeChangedInvoker implements Function2 {
    public final int changed;

    public ComposeChangedInvoker(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        StatusComposables.DimmedSpinner(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed|1), composer);
        return Unit.INSTANCE;
    }
}
