/*
 * Function of an item index that reads that index from the captured list and always returns null.
 * An index outside the list throws from List.get.
 */
package app.expense.managepayments;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PaymentIndexAccessor extends Lambda implements Function1 {
    public final Object $payments;

    public PaymentIndexAccessor(List list) {
        super(1);
        this.$payments = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        ((List) this.$payments).get(index);
        return null;
    }
}
