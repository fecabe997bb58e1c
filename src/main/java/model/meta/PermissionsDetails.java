/*
 * Holds a flat set of boolean permission flags that Gson fills from a JSON object or writes back
 * to one, with one getter and one setter per flag and no other logic. Most fields have no
 * annotation, so under Gson's default naming their JSON key is the field name itself, underscores
 * included. Only addAdhocApprover and canPay use @SerializedName to map a camelCase Java name onto
 * a snake_case key. Nothing in the class links one flag to another, so callers combine flags
 * themselves. Instances are mutable and unsynchronized.
 */
package model.meta;

import com.google.gson.annotations.SerializedName;

/**
 * Gson can build instances through the implicit no-argument constructor, so every flag starts
 * false, and a key absent from the JSON leaves its flag false rather than causing an error.
 */
public final class PermissionsDetails {
    /**
     * Read from the key approve_others_report, which is separate from can_approve_others_report
     * further down; setting one never changes the other.
     */
    private boolean approve_others_report;

    /**
     * Returns the flag bound to add_adhoc_approver. Placing the accessors above the field
     * declaration has no effect, since Java resolves a field regardless of where it is declared in
     * the class.
     */
    public final boolean getAddAdhocApprover() {
        return this.addAdhocApprover;
    }

    /**
     * A plain assignment with no validation; the value set here is what Gson writes out under
     * add_adhoc_approver when the object is serialized.
     */
    public final void setAddAdhocApprover(boolean addAdhocApprover) {
        this.addAdhocApprover = addAdhocApprover;
    }

    /**
     * The annotation fixes the JSON key, so the Java field can be renamed without changing which
     * key it reads; removing the annotation would make Gson look for addAdhocApprover instead and
     * leave this flag false.
     */
    @SerializedName("add_adhoc_approver")
    private boolean addAdhocApprover;
    /**
     * Unannotated fields such as this one are matched by exact name, so renaming the field, even
     * just to camelCase, would stop it being read from JSON and it would stay false without any
     * error.
     */
    private boolean expensecategory_disable_master_account;
    private boolean report_preferences;
    private boolean expense_preferences;
    private boolean company_policies;
    /**
     * full_access is stored as an independent flag; nothing here makes it imply or override any
     * other flag, so a rule like "full access grants everything" has to be applied by the code
     * that reads these values.
     */
    private boolean full_access;
    private boolean manage_users;
    private boolean integrations;
    private boolean update_org_profile;
    private boolean configure_mileage_rate;
    private boolean prevent_exchange_rate_overwrite;
    /**
     * expense_categories and the entity flags below it (customer, project, currency, tax,
     * payment_mode) each come from a key of the same name. Because the fields are primitive, a
     * missing key reads as false, and callers cannot tell it apart from an explicit false.
     */
    private boolean expense_categories;
    private boolean customer;
    private boolean project;
    private boolean currency;
    private boolean tax;
    private boolean payment_mode;
    /**
     * The generic flags from can_view through can_archive are not tied to any module within this
     * class, and each one is read and stored independently of the others.
     */
    private boolean can_view;
    private boolean can_create;
    private boolean merchant;
    private boolean can_edit;
    private boolean can_delete;
    private boolean can_submit;
    private boolean can_close;
    private boolean can_archive;
    private boolean report_submit;
    private boolean report_reimburse;
    /**
     * The three travel_document flags are separate keys; travel_document_access_all being true
     * does not set travel_document_view_all or travel_document_personal here.
     */
    private boolean travel_document_personal;
    private boolean travel_document_view_all;
    private boolean travel_document_access_all;
    /**
     * The can_view_others_* and can_approve_others_* flags are read key by key; a true view flag
     * does not make the matching approve flag true, or the reverse.
     */
    private boolean can_view_others_report;
    private boolean can_approve_others_report;
    private boolean can_reimburse;
    private boolean can_view_others_trip;
    private boolean can_approve_others_trip;
    private boolean can_edit_others_expense;
    private boolean can_view_policy_advances;
    private boolean can_view_policy_trips;
    /**
     * The purchase request flags (view all, close, approve all, view policy) are independent
     * booleans with no ordering or dependency enforced between them.
     */
    private boolean can_view_all_purchase_request;
    private boolean can_create_for_policy_members;
    private boolean can_close_purchase_request;
    private boolean can_record_advance;
    /**
     * Like addAdhocApprover, the Java name differs from its key can_pay, so the accessors are
     * getCanPay and setCanPay rather than the underscore style used by the rest.
     */
    @SerializedName("can_pay")
    private boolean canPay;
    private boolean employee_advance_approve;
    /**
     * can_approve, can_approve_violated and approve_violated are three distinct keys, each stored
     * and exposed on its own.
     */
    private boolean can_approve;
    private boolean can_create_for_others;
    private boolean record_advance_for_others;
    private boolean view_others_expense_report;
    private boolean can_view_policy_reports;
    private boolean can_approve_violated;
    private boolean can_approve_all_purchase_request;
    private boolean approve_violated;
    private boolean subscriptions_view;
    private boolean can_share;
    private boolean can_view_policy_purchase_request;

    /**
     * Accessors are named get or set plus the exact field name, with underscores kept and no
     * is-prefix for booleans. Gson reads and writes the fields directly, so renaming an accessor
     * does not affect JSON, but renaming its field does.
     */
    public final boolean getApprove_others_report() {
        return this.approve_others_report;
    }

    public final void setApprove_others_report(boolean approve_others_report) {
        this.approve_others_report = approve_others_report;
    }

    public final boolean getExpensecategory_disable_master_account() {
        return this.expensecategory_disable_master_account;
    }

    public final void setExpensecategory_disable_master_account(boolean expensecategory_disable_master_account) {
        this.expensecategory_disable_master_account = expensecategory_disable_master_account;
    }

    public final boolean getReport_preferences() {
        return this.report_preferences;
    }

    public final void setReport_preferences(boolean report_preferences) {
        this.report_preferences = report_preferences;
    }

    public final boolean getExpense_preferences() {
        return this.expense_preferences;
    }

    public final void setExpense_preferences(boolean expense_preferences) {
        this.expense_preferences = expense_preferences;
    }

    public final boolean getCompany_policies() {
        return this.company_policies;
    }

    public final void setCompany_policies(boolean company_policies) {
        this.company_policies = company_policies;
    }

    /**
     * Returns only the stored flag and checks no other field, so a caller that wants full access
     * to override other flags has to test it separately.
     */
    public final boolean getFull_access() {
        return this.full_access;
    }

    public final void setFull_access(boolean full_access) {
        this.full_access = full_access;
    }

    public final boolean getManage_users() {
        return this.manage_users;
    }

    public final void setManage_users(boolean manage_users) {
        this.manage_users = manage_users;
    }

    public final boolean getIntegrations() {
        return this.integrations;
    }

    public final void setIntegrations(boolean integrations) {
        this.integrations = integrations;
    }

    public final boolean getUpdate_org_profile() {
        return this.update_org_profile;
    }

    public final void setUpdate_org_profile(boolean update_org_profile) {
        this.update_org_profile = update_org_profile;
    }

    public final boolean getConfigure_mileage_rate() {
        return this.configure_mileage_rate;
    }

    public final void setConfigure_mileage_rate(boolean configure_mileage_rate) {
        this.configure_mileage_rate = configure_mileage_rate;
    }

    public final boolean getPrevent_exchange_rate_overwrite() {
        return this.prevent_exchange_rate_overwrite;
    }

    public final void setPrevent_exchange_rate_overwrite(boolean prevent_exchange_rate_overwrite) {
        this.prevent_exchange_rate_overwrite = prevent_exchange_rate_overwrite;
    }

    public final boolean getExpense_categories() {
        return this.expense_categories;
    }

    public final void setExpense_categories(boolean expense_categories) {
        this.expense_categories = expense_categories;
    }

    public final boolean getCustomer() {
        return this.customer;
    }

    public final void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public final boolean getProject() {
        return this.project;
    }

    public final void setProject(boolean project) {
        this.project = project;
    }

    public final boolean getCurrency() {
        return this.currency;
    }

    public final void setCurrency(boolean currency) {
        this.currency = currency;
    }

    public final boolean getTax() {
        return this.tax;
    }

    public final void setTax(boolean tax) {
        this.tax = tax;
    }

    public final boolean getPayment_mode() {
        return this.payment_mode;
    }

    public final void setPayment_mode(boolean payment_mode) {
        this.payment_mode = payment_mode;
    }

    public final boolean getCan_view() {
        return this.can_view;
    }

    public final void setCan_view(boolean can_view) {
        this.can_view = can_view;
    }

    public final boolean getCan_create() {
        return this.can_create;
    }

    public final void setCan_create(boolean can_create) {
        this.can_create = can_create;
    }

    public final boolean getMerchant() {
        return this.merchant;
    }

    public final void setMerchant(boolean merchant) {
        this.merchant = merchant;
    }

    public final boolean getCan_edit() {
        return this.can_edit;
    }

    public final void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public final boolean getCan_delete() {
        return this.can_delete;
    }

    public final void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }

    public final boolean getCan_submit() {
        return this.can_submit;
    }

    public final void setCan_submit(boolean can_submit) {
        this.can_submit = can_submit;
    }

    public final boolean getCan_close() {
        return this.can_close;
    }

    public final void setCan_close(boolean can_close) {
        this.can_close = can_close;
    }

    public final boolean getCan_archive() {
        return this.can_archive;
    }

    public final void setCan_archive(boolean can_archive) {
        this.can_archive = can_archive;
    }

    public final boolean getReport_submit() {
        return this.report_submit;
    }

    public final void setReport_submit(boolean report_submit) {
        this.report_submit = report_submit;
    }

    public final boolean getReport_reimburse() {
        return this.report_reimburse;
    }

    public final void setReport_reimburse(boolean report_reimburse) {
        this.report_reimburse = report_reimburse;
    }

    public final boolean getTravel_document_personal() {
        return this.travel_document_personal;
    }

    public final void setTravel_document_personal(boolean travel_document_personal) {
        this.travel_document_personal = travel_document_personal;
    }

    public final boolean getTravel_document_view_all() {
        return this.travel_document_view_all;
    }

    public final void setTravel_document_view_all(boolean travel_document_view_all) {
        this.travel_document_view_all = travel_document_view_all;
    }

    public final boolean getTravel_document_access_all() {
        return this.travel_document_access_all;
    }

    public final void setTravel_document_access_all(boolean travel_document_access_all) {
        this.travel_document_access_all = travel_document_access_all;
    }

    public final boolean getCan_view_others_report() {
        return this.can_view_others_report;
    }

    public final void setCan_view_others_report(boolean can_view_others_report) {
        this.can_view_others_report = can_view_others_report;
    }

    public final boolean getCan_approve_others_report() {
        return this.can_approve_others_report;
    }

    public final void setCan_approve_others_report(boolean can_approve_others_report) {
        this.can_approve_others_report = can_approve_others_report;
    }

    public final boolean getCan_reimburse() {
        return this.can_reimburse;
    }

    public final void setCan_reimburse(boolean can_reimburse) {
        this.can_reimburse = can_reimburse;
    }

    public final boolean getCan_view_others_trip() {
        return this.can_view_others_trip;
    }

    public final void setCan_view_others_trip(boolean can_view_others_trip) {
        this.can_view_others_trip = can_view_others_trip;
    }

    public final boolean getCan_approve_others_trip() {
        return this.can_approve_others_trip;
    }

    public final void setCan_approve_others_trip(boolean can_approve_others_trip) {
        this.can_approve_others_trip = can_approve_others_trip;
    }

    public final boolean getCan_edit_others_expense() {
        return this.can_edit_others_expense;
    }

    public final void setCan_edit_others_expense(boolean can_edit_others_expense) {
        this.can_edit_others_expense = can_edit_others_expense;
    }

    public final boolean getCan_view_policy_advances() {
        return this.can_view_policy_advances;
    }

    public final void setCan_view_policy_advances(boolean can_view_policy_advances) {
        this.can_view_policy_advances = can_view_policy_advances;
    }

    public final boolean getCan_view_policy_trips() {
        return this.can_view_policy_trips;
    }

    public final void setCan_view_policy_trips(boolean can_view_policy_trips) {
        this.can_view_policy_trips = can_view_policy_trips;
    }

    public final boolean getCan_view_all_purchase_request() {
        return this.can_view_all_purchase_request;
    }

    public final void setCan_view_all_purchase_request(boolean can_view_all_purchase_request) {
        this.can_view_all_purchase_request = can_view_all_purchase_request;
    }

    public final boolean getCan_create_for_policy_members() {
        return this.can_create_for_policy_members;
    }

    public final void setCan_create_for_policy_members(boolean can_create_for_policy_members) {
        this.can_create_for_policy_members = can_create_for_policy_members;
    }

    public final boolean getCan_close_purchase_request() {
        return this.can_close_purchase_request;
    }

    public final void setCan_close_purchase_request(boolean can_close_purchase_request) {
        this.can_close_purchase_request = can_close_purchase_request;
    }

    /**
     * can_record_advance and record_advance_for_others are separate keys with separate accessors;
     * one being true says nothing about the other.
     */
    public final boolean getCan_record_advance() {
        return this.can_record_advance;
    }

    public final void setCan_record_advance(boolean can_record_advance) {
        this.can_record_advance = can_record_advance;
    }

    public final boolean getCanPay() {
        return this.canPay;
    }

    public final void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public final boolean getEmployee_advance_approve() {
        return this.employee_advance_approve;
    }

    public final void setEmployee_advance_approve(boolean employee_advance_approve) {
        this.employee_advance_approve = employee_advance_approve;
    }

    /**
     * Reads can_approve alone; it does not take can_approve_violated or employee_advance_approve
     * into account.
     */
    public final boolean getCan_approve() {
        return this.can_approve;
    }

    public final void setCan_approve(boolean can_approve) {
        this.can_approve = can_approve;
    }

    public final boolean getCan_create_for_others() {
        return this.can_create_for_others;
    }

    public final void setCan_create_for_others(boolean can_create_for_others) {
        this.can_create_for_others = can_create_for_others;
    }

    public final boolean getRecord_advance_for_others() {
        return this.record_advance_for_others;
    }

    public final void setRecord_advance_for_others(boolean record_advance_for_others) {
        this.record_advance_for_others = record_advance_for_others;
    }

    public final boolean getView_others_expense_report() {
        return this.view_others_expense_report;
    }

    public final void setView_others_expense_report(boolean view_others_expense_report) {
        this.view_others_expense_report = view_others_expense_report;
    }

    public final boolean getCan_view_policy_reports() {
        return this.can_view_policy_reports;
    }

    public final void setCan_view_policy_reports(boolean can_view_policy_reports) {
        this.can_view_policy_reports = can_view_policy_reports;
    }

    public final boolean getCan_approve_violated() {
        return this.can_approve_violated;
    }

    public final void setCan_approve_violated(boolean can_approve_violated) {
        this.can_approve_violated = can_approve_violated;
    }

    public final boolean getCan_approve_all_purchase_request() {
        return this.can_approve_all_purchase_request;
    }

    public final void setCan_approve_all_purchase_request(boolean can_approve_all_purchase_request) {
        this.can_approve_all_purchase_request = can_approve_all_purchase_request;
    }

    public final boolean getApprove_violated() {
        return this.approve_violated;
    }

    public final void setApprove_violated(boolean approve_violated) {
        this.approve_violated = approve_violated;
    }

    public final boolean getSubscriptions_view() {
        return this.subscriptions_view;
    }

    public final void setSubscriptions_view(boolean subscriptions_view) {
        this.subscriptions_view = subscriptions_view;
    }

    public final boolean getCan_share() {
        return this.can_share;
    }

    public final void setCan_share(boolean can_share) {
        this.can_share = can_share;
    }

    /**
     * Like every setter here, this overwrites the current value with no check, and nothing is
     * notified of the change.
     */
    public final boolean getCan_view_policy_purchase_request() {
        return this.can_view_policy_purchase_request;
    }

    public final void setCan_view_policy_purchase_request(boolean can_view_policy_purchase_request) {
        this.can_view_policy_purchase_request = can_view_policy_purchase_request;
    }
    public static final int $stable = 8;
}
