/*
 * Holds the arguments for one ActionButton call and, when invoked with a Composer, runs
 * ActionButton again with those stored values.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ButtonContentLambda implements Function2 {
    public final String text;
    public final int flags;
    public final String description;
    public final Function0 onClick;
    public final int changed;
    public ButtonContentLambda(final String text, final int flags, final String description, final Function0 onClick, final int changed) {
        this.text = text;
        this.flags = flags;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
    }
    
    /**
     * changedArg is ignored: the flags handed to ActionButton come from the stored changed field
     * via updateChangedFlags, and flags is passed through unchanged.
     */
    @Override
	public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final String text = this.text;
        // text, description and onClick are each checked for null before the call, so a null
        // stored value throws here rather than inside ActionButton.
        Intrinsics.checkNotNullParameter((Object)text, "$text");
        final String description = this.description;
        Intrinsics.checkNotNullParameter((Object)description, "$description");
        final Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter((Object)onClick, "$onClick");
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AdvancePaymentComposables.ActionButton(text, this.flags, description, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
