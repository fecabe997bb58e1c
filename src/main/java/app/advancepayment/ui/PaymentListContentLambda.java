/*
 * Stores the arguments of one ShowAdvanceSelectionSheet call and replays them when invoked with a
 * Composer. These are the enabled and showTitle flags, the title, the payment list and the action
 * callback.
 */
package app.advancepayment.ui;

import app.expense.managepayments.ActionFunctionReference;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class PaymentListContentLambda implements Function2 {
    public final int flags;
    public final boolean showTitle;
    public final String title;
    public final Object items;
    public final boolean enabled;
    public final ActionFunctionReference onAction;
    /**
     * Parameters arrive as enabled, showTitle, title, items, onAction, flags, which is not the
     * order the fields are declared in.
     */
    public PaymentListContentLambda(final boolean enabled, final boolean showTitle, final String title, final List items, final ActionFunctionReference onAction, final int flags) {
        this.enabled = enabled;
        this.showTitle = showTitle;
        this.title = title;
        this.items = items;
        this.onAction = onAction;
        this.flags = flags;
    }
    
    @Override
	public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        // Only the stored flags feed updateChangedFlags; the changedArg passed in is ignored.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AdvancePaymentComposables.ShowAdvanceSelectionSheet(this.enabled, this.showTitle, this.title, (List)this.items, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
