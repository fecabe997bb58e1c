package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import java.util.function.Predicate;

/**
 * Adapts a TravelSetupFunction to a Predicate; the function must return a Boolean for this
 * argument (its kind 0, the report policy test), or the cast fails.
 */
public final class ExpenseReportPredicate implements Predicate {
    public final TravelSetupFunction filter;

    public ExpenseReportPredicate(TravelSetupFunction expenseReportFunction) {
        filter = expenseReportFunction;
    }

    @Override
    public final boolean test(Object obj) {
        int i = BaseRecordExpense.REQUEST_CODE;
        return ((Boolean) filter.invoke(obj)).booleanValue();
    }
}
