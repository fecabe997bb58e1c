/*
 * Turns a Payment into its list key string. A true refund flag selects refund_id and a false one
 * selects advance_payment_id; either id is converted with String.valueOf.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import model.AdvancePayment.Payment;

public final class PaymentIdMapper implements Function1 {
    public final boolean refund;
    public PaymentIdMapper(final boolean refund) {
        this.refund = refund;
    }
    
    @Override
	public final Object invoke(final Object paymentArg) {
        final Payment payment = (Payment)paymentArg;
        // A null payment throws here before either id is read.
        Intrinsics.checkNotNullParameter(payment, "it");
        if (this.refund) {
            return String.valueOf(payment.getRefund_id());
        }
        return String.valueOf(payment.getAdvance_payment_id());
    }
}
