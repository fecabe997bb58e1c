/*
 * Stores the arguments of one PaymentItem call and replays them when invoked with a Composer. This
 * lets the item be composed again with the same payment, selection flag and toggle callback.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import model.AdvancePayment.Payment;

import androidx.compose.runtime.Composer;

public final class PaymentItemLambda implements Function2 {
    public final Payment payment;
    public final boolean selected;
    public final Function0 onToggle;
    public final int flags;
    public final int extraFlags;
    public PaymentItemLambda(final Payment payment, final boolean selected, final Function0 onToggle, final int flags, final int extraFlags) {
        this.payment = payment;
        this.selected = selected;
        this.onToggle = onToggle;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    
    /**
     * changedArg is not used: flags goes through updateChangedFlags and extraFlags is passed on as
     * is.
     */
    @Override
	public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final Payment payment = this.payment;
        // Only payment is null-checked; onToggle reaches PaymentItem without a check.
        Intrinsics.checkNotNullParameter(payment, "$payment");
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AdvancePaymentComposables.PaymentItem(payment, this.selected, this.onToggle, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
