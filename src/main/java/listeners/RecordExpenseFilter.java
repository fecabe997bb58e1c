/*
 * Adapts a TravelSetupFunction to a Predicate by unboxing its result to a boolean.
 */
package listeners;

import java.util.function.Predicate;

public final class RecordExpenseFilter implements Predicate {
    public final TravelSetupFunction handler;

    public RecordExpenseFilter(TravelSetupFunction handler) {
        this.handler = handler;
    }

    @Override
    public final boolean test(Object item) {
        // A null or non-Boolean result throws on the cast or the unboxing.
        boolean block = (Boolean) this.handler.invoke(item);

        return block;
    }
}
