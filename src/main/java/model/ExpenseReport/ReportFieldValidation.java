/*
 * Records one field-level validation message for a whole expense report, naming the report by a
 * single id rather than listing expenses as ExpenseFieldValidation does. All four fields are
 * mutable strings that start null, and the setters and getters pass values through unchanged.
 */
package model.ExpenseReport;

import java.io.Serializable;

public final class ReportFieldValidation implements Serializable {
    public static final int $stable = 8;
    private String displayMessage;
    private String expenseReportID;
    private String fieldName;
    /**
     * Paired with fieldName, but nothing here derives one from the other, so each must be set on
     * its own.
     */
    private String fieldNameFormatted;

    public final String getDisplayMessage() {
        return this.displayMessage;
    }

    public final String getExpenseReportID() {
        return this.expenseReportID;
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

    public final void setExpenseReportID(String expenseReportID) {
        this.expenseReportID = expenseReportID;
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public final void setFieldNameFormatted(String fieldNameFormatted) {
        this.fieldNameFormatted = fieldNameFormatted;
    }
}
