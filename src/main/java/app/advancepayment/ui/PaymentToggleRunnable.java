/*
 * Toggles one payment in the shared selection state. If the current set holds the payment, the set
 * without it is stored; otherwise the set with it added is stored.
 */
package app.advancepayment.ui;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

import java.util.Set;

import kotlin.Unit;

import model.AdvancePayment.Payment;

import androidx.compose.runtime.MutableState;

public final class PaymentToggleRunnable implements Function0 {
    public final Payment payment;
    public final MutableState<Set<Payment>> selectedItems;
    public PaymentToggleRunnable(final Payment payment, final MutableState<Set<Payment>> selectedItems) {
        this.payment = payment;
        this.selectedItems = selectedItems;
    }
    
    @Override
	public final Object invoke() {
        final MutableState<Set<Payment>> selectedItems = this.selectedItems;
        if (selectedItems.getValue().contains(this.payment)) {
            // minus and plus build a new set, so the old set is not changed in place; for example
            // {A, B} toggled on B stores {A}, and toggling B again stores {A, B}.
            selectedItems.setValue(SetsKt.minus(selectedItems.getValue(), this.payment));
        }
        else {
            selectedItems.setValue(SetsKt.plus(selectedItems.getValue(), this.payment));
        }
        return Unit.INSTANCE;
    }
}
