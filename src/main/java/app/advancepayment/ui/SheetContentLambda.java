/*
 * Stores the arguments of one ActionButtons call and replays them when invoked with a Composer.
 * These are the enabled and loading flags, a count, the action and click callbacks and three int
 * flag values.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class SheetContentLambda implements Function2 {
    public final int flags;
    public final int changed;
    public final int extraFlags;
    public final boolean enabled;
    public final boolean loading;
    public final int count;
    public final Function1 onAction;
    public final Function0 onClick;
    /**
     * Parameters arrive as enabled, loading, count, onAction, onClick, flags, changed, extraFlags,
     * which is not the field declaration order.
     */
    public SheetContentLambda(final boolean enabled, final boolean loading, final int count, final Function1 onAction, final Function0 onClick, final int flags, final int changed, final int extraFlags) {
        this.enabled = enabled;
        this.loading = loading;
        this.count = count;
        this.onAction = onAction;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }
    
    @Override
	public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final Function1 onAction = this.onAction;
        // onAction is null-checked, but onClick is not.
        Intrinsics.checkNotNullParameter((Object)onAction, "$onAction");
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changedArg is ignored: flags and extraFlags go in as stored, and changed first passes
        // through updateChangedFlags.
        AdvancePaymentComposables.ActionButtons(this.enabled, this.loading, this.count, onAction, this.onClick, this.flags, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
