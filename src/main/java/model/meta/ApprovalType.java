/*
 * Carries one string for each of three record kinds: employee advance, expense report and trip.
 * Each field has its own getter and setter with no checks, so any of them may be null.
 */
package model.meta;

import java.io.Serializable;

public final class ApprovalType implements Serializable {
    public static final int $stable = 8;
    /**
     * Stays null until setEmployee_advance is called or a deserializer fills it.
     */
    private String employee_advance;
    private String expense_report;
    private String trip;

    public final String getEmployee_advance() {
        return employee_advance;
    }

    public final String getExpense_report() {
        return expense_report;
    }

    public final String getTrip() {
        return trip;
    }

    public final void setEmployee_advance(String employee_advance) {
        this.employee_advance = employee_advance;
    }

    public final void setExpense_report(String expense_report) {
        this.expense_report = expense_report;
    }

    public final void setTrip(String trip) {
        this.trip = trip;
    }
}
