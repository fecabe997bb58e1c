/*
 * Serializable container holding two expense categories in public fields.
 */
package api.parsers;

import java.io.Serializable;

import model.settings.ExpenseCategory;

public final class ExpenseCategoryPair implements Serializable {
    public ExpenseCategory first;
    public ExpenseCategory second;
}
