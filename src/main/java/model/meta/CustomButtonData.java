/*
 * Groups custom buttons into four lists, one per record kind: employee advance, expense report,
 * purchase request and trip. Each list is handed out and replaced as the same ArrayList object,
 * with no copying. A list that was never set stays null rather than empty, so callers must check
 * before iterating.
 */
package model.meta;

import java.io.Serializable;
import java.util.ArrayList;

public final class CustomButtonData implements Serializable {
    public static final int $stable = 8;
    private ArrayList<CustomButton> employee_advance;
    private ArrayList<CustomButton> expense_report;
    private ArrayList<CustomButton> purchase_request;
    private ArrayList<CustomButton> trip;

    public final ArrayList<CustomButton> getEmployee_advance() {
        return employee_advance;
    }

    public final ArrayList<CustomButton> getExpense_report() {
        return expense_report;
    }

    public final ArrayList<CustomButton> getPurchase_request() {
        return purchase_request;
    }

    public final ArrayList<CustomButton> getTrip() {
        return trip;
    }

    /**
     * Replaces the whole list reference; passing null clears it.
     */
    public final void setEmployee_advance(ArrayList<CustomButton> employee_advance) {
        this.employee_advance = employee_advance;
    }

    public final void setExpense_report(ArrayList<CustomButton> expense_report) {
        this.expense_report = expense_report;
    }

    public final void setPurchase_request(ArrayList<CustomButton> purchase_request) {
        this.purchase_request = purchase_request;
    }

    public final void setTrip(ArrayList<CustomButton> trip) {
        this.trip = trip;
    }
}
