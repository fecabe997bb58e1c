/*
 * Adapts a ReceiptPolicyFunction to java.util.function.Predicate; test unboxes the result, so the
 * function must return a non-null Boolean, as its id 0 branch does.
 */
package app.receipt.ui;

import java.util.function.Predicate;

public final class ReceiptPredicate implements Predicate {
    public final ReceiptPolicyFunction function;

    public ReceiptPredicate(ReceiptPolicyFunction receiptPolicyFunction) {
        this.function = receiptPolicyFunction;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.function.invoke(obj);
    }
}
