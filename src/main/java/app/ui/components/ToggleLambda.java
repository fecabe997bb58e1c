/*
 * Re-invokes CustomPullToRefresh with the modifier, the two booleans, the click callback, the
 * content and the default flags captured at construction, so the composer can repeat the call with
 * only itself and an integer. No null checks are made on the captured values before the call.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 content;
    public final int changedFlags;
    /**
     * Passed unchanged as the final argument; only changedFlags is altered before the call.
     */
    public final int flags;

    public ToggleLambda(Modifier modifier, boolean z2, boolean z3, Function0 function0, Function2 function2, int i, int i2) {
        this.modifier = modifier;
        this.enabled = z2;
        this.selected = z3;
        this.onClick = function0;
        this.content = function2;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With changedFlags 0, the value passed to updateChangedFlags is 1.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 function2 = this.content;
        int i2 = this.flags;
        app.ui2.PullToRefreshComponentsKt.CustomPullToRefresh(this.modifier, this.enabled, this.selected, this.onClick, function2, composer, i, i2);
        return Unit.INSTANCE;
    }
}
