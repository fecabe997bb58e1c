/*
 * Records one field-level validation message that applies to a set of expenses: the field's raw
 * and formatted names, the message, and the ids of the expenses it covers. FieldValidations keeps
 * a list of these beside a list of the report-level ReportFieldValidation.
 */
package model.ExpenseReport;

import java.io.Serializable;
import java.util.ArrayList;

public final class ExpenseFieldValidation implements Serializable {
    public static final int $stable = 8;
    private String displayMessage;
    /**
     * Stored and handed back as the same list object, so edits made through getExpenseIDs change
     * this instance; it is null until set.
     */
    private ArrayList<String> expenseIDs;
    private String fieldName;
    private String fieldNameFormatted;

    public final String getDisplayMessage() {
        return this.displayMessage;
    }

    public final ArrayList<String> getExpenseIDs() {
        return this.expenseIDs;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final String getFieldNameFormatted() {
        return this.fieldNameFormatted;
    }

    public final void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public final void setExpenseIDs(ArrayList<String> expenseIDs) {
        this.expenseIDs = expenseIDs;
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public final void setFieldNameFormatted(String fieldNameFormatted) {
        this.fieldNameFormatted = fieldNameFormatted;
    }
}
