/*
 * Groups validation messages into two lists: ExpenseFieldValidation entries, which name expense
 * ids, and ReportFieldValidation entries, which name a report id. Each list is stored and returned
 * by reference and stays null until its setter runs.
 */
package model.ExpenseReport;

import java.io.Serializable;
import java.util.ArrayList;

public final class FieldValidations implements Serializable {
    public static final int $stable = 8;
    private ArrayList<ExpenseFieldValidation> expFieldValidations;
    private ArrayList<ReportFieldValidation> reportFieldValidations;

    public final ArrayList<ExpenseFieldValidation> getExpFieldValidations() {
        return this.expFieldValidations;
    }

    public final ArrayList<ReportFieldValidation> getReportFieldValidations() {
        return this.reportFieldValidations;
    }

    public final void setExpFieldValidations(ArrayList<ExpenseFieldValidation> expFieldValidations) {
        this.expFieldValidations = expFieldValidations;
    }

    public final void setReportFieldValidations(ArrayList<ReportFieldValidation> reportFieldValidations) {
        this.reportFieldValidations = reportFieldValidations;
    }
}
