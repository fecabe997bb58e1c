/*
 * A restart callback that calls DisplayModeToggle again with the modifier, the int argument and
 * the mode-change callback it captured.
 */
package app.datefilter;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DisplayModeToggleLambda implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final Function1 onDisplayModeChange;
    public final int changed;

    public DisplayModeToggleLambda(Modifier modifier, int i, Function1 function1, int i2) {
        this.modifier = modifier;
        this.flags = i;
        this.onDisplayModeChange = function1;
        this.changed = i2;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        Function1 function1 = this.onDisplayModeChange;
        Intrinsics.checkNotNullParameter(function1, "$onDisplayModeChange");
        // Only changed gets bit 0 set to force the run; flags goes through unchanged as the second
        // argument.
        DateFilterComponents.DisplayModeToggle(this.modifier, this.flags, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
