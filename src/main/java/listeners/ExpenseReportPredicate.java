package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import java.util.function.Predicate;

/**
 * Adapts an ExpenseReportFunction to a Predicate; the function must return a Boolean for this
 * argument, or the cast fails.
 */
public final class ExpenseReportPredicate implements Predicate {
    public final ExpenseReportFunction filter;

    public ExpenseReportPredicate(ExpenseReportFunction expenseReportFunction) {
        filter = expenseReportFunction;
    }

    @Override
    public final boolean test(Object obj) {
        int i = BaseRecordExpense.REQUEST_CODE;
        return ((Boolean) filter.invoke(obj)).booleanValue();
    }
}
