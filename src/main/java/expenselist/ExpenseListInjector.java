package expenselist;

import app.expense.list.ExpenseListFragment;

/**
 * Injection entry point of the module list, implemented by the fragment component; the list's Hilt
 * base casts to it.
 */
public interface ExpenseListInjector {
    void injectExpenseListFragment(ExpenseListFragment fragment);
}
