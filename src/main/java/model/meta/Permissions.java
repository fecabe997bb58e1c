/*
 * Groups permission details per area in a serializable bean with public fields. Eight areas hold
 * PermissionsDetails, and delegation holds a Delegations object. Every getter treats its field as
 * required, failing instead of returning null, and every setter checks its argument before storing
 * it.
 */
package model.meta;

import java.io.Serializable;

import runtime.NullChecks;

public final class Permissions implements Serializable {

    /**
     * All nine fields are public, so code can assign null directly; that bypasses the setters'
     * check and surfaces only when the matching getter is called.
     */
    public PermissionsDetails approvals;

    public Delegations delegation;

    public PermissionsDetails employee_advance;

    public PermissionsDetails employee_reimbursement;

    public PermissionsDetails expense_report;

    public PermissionsDetails purchase_request;

    public PermissionsDetails setting;

    public PermissionsDetails travel_document;

    public PermissionsDetails trip;

    /**
     * Copies the field to a local once, tests it, and returns that same local; with approvals
     * unset, the call throws with the name "approvals" instead of returning null.
     */
    public final PermissionsDetails getApprovals() {
        PermissionsDetails approvals = this.approvals;
        if (approvals == null) {
            NullChecks.throwUninitialized("approvals");
            // Runs only if throwUninitialized returns; throw null then raises a
            // NullPointerException, so no path returns null.
            throw null;
        }

        return approvals;
    }

    /**
     * The only getter with a different type; its null handling matches the others.
     */
    public final Delegations getDelegation() {
        Delegations delegation = this.delegation;
        if (delegation == null) {
            NullChecks.throwUninitialized("delegation");
            throw null;
        }

        return delegation;
    }

    public final PermissionsDetails getEmployee_advance() {
        PermissionsDetails employee_advance = this.employee_advance;
        if (employee_advance == null) {
            NullChecks.throwUninitialized("employee_advance");
            throw null;
        }

        return employee_advance;
    }

    public final PermissionsDetails getEmployee_reimbursement() {
        PermissionsDetails employee_reimbursement = this.employee_reimbursement;
        if (employee_reimbursement == null) {
            NullChecks.throwUninitialized("employee_reimbursement");
            throw null;
        }

        return employee_reimbursement;
    }

    public final PermissionsDetails getExpense_report() {
        PermissionsDetails expense_report = this.expense_report;
        if (expense_report == null) {
            NullChecks.throwUninitialized("expense_report");
            throw null;
        }

        return expense_report;
    }

    public final PermissionsDetails getPurchase_request() {
        PermissionsDetails purchase_request = this.purchase_request;
        if (purchase_request == null) {
            NullChecks.throwUninitialized("purchase_request");
            throw null;
        }

        return purchase_request;
    }

    public final PermissionsDetails getSetting() {
        PermissionsDetails setting = this.setting;
        if (setting == null) {
            NullChecks.throwUninitialized("setting");
            throw null;
        }

        return setting;
    }

    public final PermissionsDetails getTravel_document() {
        PermissionsDetails travel_document = this.travel_document;
        if (travel_document == null) {
            NullChecks.throwUninitialized("travel_document");
            throw null;
        }

        return travel_document;
    }

    /**
     * Last of the getters; an instance made by the default constructor has every field null, so
     * each getter throws until its setter runs or its field is assigned.
     */
    public final PermissionsDetails getTrip() {
        PermissionsDetails trip = this.trip;
        if (trip == null) {
            NullChecks.throwUninitialized("trip");
            throw null;
        }

        return trip;
    }

    /**
     * Each setter hands its argument to NullChecks.requireParameter before assigning, so if that
     * check throws, the field keeps its earlier value.
     */
    public final void setApprovals(PermissionsDetails approvals) {
        NullChecks.requireParameter(approvals, "<set-?>");
        this.approvals = approvals;
    }

    public final void setDelegation(Delegations delegation) {
        NullChecks.requireParameter(delegation, "<set-?>");
        this.delegation = delegation;
    }

    public final void setEmployee_advance(PermissionsDetails employee_advance) {
        NullChecks.requireParameter(employee_advance, "<set-?>");
        this.employee_advance = employee_advance;
    }

    public final void setEmployee_reimbursement(PermissionsDetails employee_reimbursement) {
        NullChecks.requireParameter(employee_reimbursement, "<set-?>");
        this.employee_reimbursement = employee_reimbursement;
    }

    public final void setExpense_report(PermissionsDetails expense_report) {
        NullChecks.requireParameter(expense_report, "<set-?>");
        this.expense_report = expense_report;
    }

    public final void setPurchase_request(PermissionsDetails purchase_request) {
        NullChecks.requireParameter(purchase_request, "<set-?>");
        this.purchase_request = purchase_request;
    }

    public final void setSetting(PermissionsDetails setting) {
        NullChecks.requireParameter(setting, "<set-?>");
        this.setting = setting;
    }

    public final void setTravel_document(PermissionsDetails travel_document) {
        NullChecks.requireParameter(travel_document, "<set-?>");
        this.travel_document = travel_document;
    }

    /**
     * Setting trip makes getTrip succeed afterwards but does not affect the other eight getters,
     * which still throw while their fields are null.
     */
    public final void setTrip(PermissionsDetails trip) {
        NullChecks.requireParameter(trip, "<set-?>");
        this.trip = trip;
    }
}
