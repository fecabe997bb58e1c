/*
 * Holds one audit finding on an expense report as a mutable, serializable bean: plain strings
 * describing the audit, a count, the ids of the affected expenses, and a list of AuditReason
 * entries that each pair an audit id with a message. Every instance field starts null, or zero for
 * count, until its setter runs. The getters return whatever was last stored, with no checks or
 * defaults.
 */
package model.ExpenseReport;

import java.io.Serializable;
import java.util.ArrayList;

public final class AuditInsight implements Serializable {
    public static final int $stable = 8;
    private String audit_id;

    private String audit_type;

    private String audit_type_formatted;

    /**
     * A primitive, so an instance that was never set reads 0 rather than null.
     */
    private int count;

    private String display_message;

    /**
     * Ids of the expenses this finding touches. The list is stored and returned by reference, so a
     * caller that changes it changes this object too.
     */
    private ArrayList<String> expense_ids;

    private String fraud_rule_id;

    private String impact_level;

    /**
     * Each AuditReason carries its own id and message. The list is shared by reference like
     * expense_ids, and it is null if never set.
     */
    private ArrayList<AuditReason> reasons;

    private String status;

    private String type;

    private String type_formatted;

    private String violation_type;

    public final String getAudit_id() {
        return audit_id;
    }

    public final String getAudit_type() {
        return audit_type;
    }

    public final String getAudit_type_formatted() {
        return audit_type_formatted;
    }

    public final int getCount() {
        return count;
    }

    public final String getDisplay_message() {
        return display_message;
    }

    public final ArrayList<String> getExpense_ids() {
        return expense_ids;
    }

    public final String getFraud_rule_id() {
        return fraud_rule_id;
    }

    public final String getImpact_level() {
        return impact_level;
    }

    public final ArrayList<AuditReason> getReasons() {
        return reasons;
    }

    public final String getStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public final String getType_formatted() {
        return type_formatted;
    }

    public final String getViolation_type() {
        return violation_type;
    }

    public final void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public final void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public final void setAudit_type_formatted(String audit_type_formatted) {
        this.audit_type_formatted = audit_type_formatted;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDisplay_message(String display_message) {
        this.display_message = display_message;
    }

    /**
     * Keeps the caller's list itself, not a copy; passing null makes getExpense_ids return null.
     */
    public final void setExpense_ids(ArrayList<String> expense_ids) {
        this.expense_ids = expense_ids;
    }

    public final void setFraud_rule_id(String fraud_rule_id) {
        this.fraud_rule_id = fraud_rule_id;
    }

    public final void setImpact_level(String impact_level) {
        this.impact_level = impact_level;
    }

    /**
     * Works like setExpense_ids: the given list, or null, is stored as it is.
     */
    public final void setReasons(ArrayList<AuditReason> reasons) {
        this.reasons = reasons;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setType_formatted(String type_formatted) {
        this.type_formatted = type_formatted;
    }

    public final void setViolation_type(String violation_type) {
        this.violation_type = violation_type;
    }
}
