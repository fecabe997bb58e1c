/*
 * Restart callback that re-runs StatusComposables.ProgressSpinner with the captured modifier,
 * duration and flags.
 */
package app.status;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ScreenCompositionInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long durationMillis;
    public final int changed;
    public final int flags;

    public ScreenCompositionInvoker(androidx.compose.ui.Modifier modifier, long durationMillis, int changed, int flags) {
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second argument is never read. changed gets its low bit set and goes through
        // updateChangedFlags, while flags passes through unchanged.
        StatusComposables.ProgressSpinner(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed|1), this.flags, this.durationMillis, this.modifier, composer);
        return Unit.INSTANCE;
    }
}
