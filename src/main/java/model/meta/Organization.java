/*
 * Holds an organization's settings as a serializable bean whose fields Gson fills from JSON, using
 * either the declared field name or the @SerializedName key, with plain getters and setters on
 * top. The fields fall into two groups. Five strings and the approval type are required: their
 * getters throw instead of returning null, and their setters pass the argument through a
 * NullChecks parameter check before storing it. Everything else, including the nested objects, the
 * lists and the many boolean flags, is optional and passed through unchecked, with booleans
 * reading false whenever nothing set them.
 */
package model.meta;

import java.io.Serializable;
import java.util.ArrayList;

import runtime.NullChecks;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance also writes the Address, CRMInfo, CustomButtonData,
 * IssuingMeta and WebTab objects it refers to, so those types must be Serializable as well for
 * writing to succeed when they are non-null.
 */
public final class Organization implements Serializable {

    /**
     * Optional list that stays null when the source JSON has no such key, so callers of
     * getActive_banners must handle null as well as empty.
     */
    private ArrayList<String> active_banners;
    private Address address;
    private boolean approved_advance_edit;

    /**
     * Like bcy_id, bcy_symbol, date_format, language_code and approval_type, this required value
     * sits in a public field: a direct assignment skips the check in its setter, and a null that
     * gets in is only caught when the matching getter is called.
     */
    public String bcy_code;

    public String bcy_id;

    public String bcy_symbol;
    /**
     * Flags declared without an is prefix, such as the can_ ones and approved_advance_edit, get
     * get-prefixed accessors like getCan_notify_on_trip_submit().
     */
    private boolean can_mandate_traveler_profile;
    private boolean can_notify_on_report_submit;
    private boolean can_notify_on_trip_submit;
    private String country_code;

    /**
     * The JSON key differs from the field name, so Gson reads "crminfo" into crmInfo; without the
     * annotation this field would stay null for that input under Gson's default naming.
     */
    @SerializedName("crminfo")
    private CRMInfo crmInfo;
    private CustomButtonData custom_buttons;

    public String date_format;
    private String default_support_email;
    private String expense_report_terms;

    /**
     * The three annotated booleans keep camelCase names in Java while their JSON keys stay
     * snake_case, and their accessors use the same is-prefixed name as the field.
     */
    @SerializedName("is_amex_setup_completed")
    private boolean isAmexSetupCompleted;

    @SerializedName("is_fidel_integ_enabled")
    private boolean isFidelIntegEnabled;

    @SerializedName("is_user_paid_corp_cards_enabled")
    private boolean isUserPaidCorpCardsEnabled;

    public ApprovalType approval_type;

    @SerializedName("issuing_meta")
    private IssuingMeta issuingMeta;

    public String language_code;
    /**
     * Unannotated flags use the field name itself as the JSON key under Gson's default naming; a
     * key absent from the input leaves the flag false, so for input {"is_free_plan": true} only
     * is_free_plan() returns true.
     */
    private boolean is_advance_approval_enabled;
    private boolean is_advance_enabled;
    private boolean is_autoscan_enabled;
    private boolean is_branch_enabled;
    private boolean is_claim_type_configured;
    private boolean is_coromandel_org;
    private boolean is_delegation_disabled;
    private boolean is_expense_types_enabled;
    private boolean is_free_plan;
    private boolean is_hsn_or_sac_enabled;
    private boolean is_itemization_disabled;
    private boolean is_mileage_configured_in_default_policy;
    private boolean is_mileage_threshold_configured;
    private boolean is_mybiz_enabled;
    private boolean is_new_approval_flow_enabled;
    private boolean is_out_of_office_approver_disabled;
    private boolean is_page_layout_enabled;
    private boolean is_payroll_integ_enabled;
    private boolean is_purchase_request_enabled;
    private boolean is_registered_for_sales_tax;
    private boolean is_request_enabled_for_trips;
    private boolean is_tags_enabled;
    private boolean is_tax_registered;
    private boolean is_trip_itinerary_document_enabled;
    private boolean is_trip_option_enabled;
    private boolean is_vat_reg;
    private boolean is_vehicle_type_based_mileage_rates;
    private boolean is_veryfi_enabled;

    /**
     * Separate from default_support_email: neither getter falls back to the other, so either may
     * be null while the other is set.
     */
    @SerializedName("support_email")
    private String supportEmail;
    private String trips_terms;
    private String user_limit;

    /**
     * The annotation names the same key as the field, which keeps the JSON mapping fixed if the
     * Java field is renamed.
     */
    @SerializedName("webtabs")
    private ArrayList<WebTab> webtabs;

    /**
     * Returns the stored list itself, not a copy; changes made through the result change this
     * object, and the result is null if nothing was set.
     */
    public final ArrayList<String> getActive_banners() {
        return this.active_banners;
    }

    public final Address getAddress() {
        return this.address;
    }

    /**
     * Reads the field once into a local, so the null test and the return use the same value; for
     * null it reports the field name "approval_type" and never hands null back to the caller.
     */
    public final ApprovalType getApproval_type() {
        ApprovalType approval_type = this.approval_type;
        if (approval_type == null) {
            NullChecks.throwUninitialized("approval_type");
            // Reached only if throwUninitialized returns normally; throw null then raises a
            // NullPointerException, which keeps the method from completing with null.
            throw null;
        }

        return approval_type;
    }

    public final boolean getApproved_advance_edit() {
        return this.approved_advance_edit;
    }

    /**
     * Same required-field pattern as getApproval_type: for JSON without this key the field stays
     * null and every call here throws rather than returning.
     */
    public final String getBcy_code() {
        String bcy_code = this.bcy_code;
        if (bcy_code == null) {
            NullChecks.throwUninitialized("bcy_code");
            throw null;
        }

        return bcy_code;
    }

    public final String getBcy_id() {
        String bcy_id = this.bcy_id;
        if (bcy_id == null) {
            NullChecks.throwUninitialized("bcy_id");
            throw null;
        }

        return bcy_id;
    }

    public final String getBcy_symbol() {
        String bcy_symbol = this.bcy_symbol;
        if (bcy_symbol == null) {
            NullChecks.throwUninitialized("bcy_symbol");
            throw null;
        }

        return bcy_symbol;
    }

    public final boolean getCan_mandate_traveler_profile() {
        return this.can_mandate_traveler_profile;
    }

    public final boolean getCan_notify_on_report_submit() {
        return this.can_notify_on_report_submit;
    }

    public final boolean getCan_notify_on_trip_submit() {
        return this.can_notify_on_trip_submit;
    }

    /**
     * Optional field with no check, so null comes back when the key was missing or
     * setCountry_code(null) was called.
     */
    public final String getCountry_code() {
        return this.country_code;
    }

    public final CRMInfo getCrmInfo() {
        return this.crmInfo;
    }

    public final CustomButtonData getCustom_buttons() {
        return this.custom_buttons;
    }

    /**
     * Required: an Organization parsed from JSON lacking "date_format" throws here, while
     * getCountry_code on the same object just returns null.
     */
    public final String getDate_format() {
        String date_format = this.date_format;
        if (date_format == null) {
            NullChecks.throwUninitialized("date_format");
            throw null;
        }

        return date_format;
    }

    public final String getDefault_support_email() {
        return this.default_support_email;
    }

    public final String getExpense_report_terms() {
        return this.expense_report_terms;
    }

    /**
     * Optional nested object: the getter returns whatever was stored, which is null when the
     * "issuing_meta" key is absent.
     */
    public final IssuingMeta getIssuingMeta() {
        return this.issuingMeta;
    }

    /**
     * Required like getDate_format; the exception names "language_code", so a missing key can be
     * traced to its field.
     */
    public final String getLanguage_code() {
        String language_code = this.language_code;
        if (language_code == null) {
            NullChecks.throwUninitialized("language_code");
            throw null;
        }

        return language_code;
    }

    public final String getSupportEmail() {
        return this.supportEmail;
    }

    public final String getTrips_terms() {
        return this.trips_terms;
    }

    public final String getUser_limit() {
        return this.user_limit;
    }

    /**
     * Hands back the stored list reference, possibly null; getWebtabs().add(...) on a non-null
     * list alters this object directly.
     */
    public final ArrayList<WebTab> getWebtabs() {
        return this.webtabs;
    }

    /**
     * Plain reads of primitive flags; they cannot fail and give false for any flag never set.
     */
    public final boolean isAmexSetupCompleted() {
        return this.isAmexSetupCompleted;
    }

    public final boolean isFidelIntegEnabled() {
        return this.isFidelIntegEnabled;
    }

    public final boolean isUserPaidCorpCardsEnabled() {
        return this.isUserPaidCorpCardsEnabled;
    }

    /**
     * These accessors share their field's exact name; Java keeps methods and fields in separate
     * namespaces, so is_advance_approval_enabled() and the field is_advance_approval_enabled do
     * not clash.
     */
    public final boolean is_advance_approval_enabled() {
        return this.is_advance_approval_enabled;
    }

    public final boolean is_advance_enabled() {
        return this.is_advance_enabled;
    }

    public final boolean is_autoscan_enabled() {
        return this.is_autoscan_enabled;
    }

    public final boolean is_branch_enabled() {
        return this.is_branch_enabled;
    }

    public final boolean is_claim_type_configured() {
        return this.is_claim_type_configured;
    }

    public final boolean is_coromandel_org() {
        return this.is_coromandel_org;
    }

    public final boolean is_delegation_disabled() {
        return this.is_delegation_disabled;
    }

    public final boolean is_expense_types_enabled() {
        return this.is_expense_types_enabled;
    }

    public final boolean is_free_plan() {
        return this.is_free_plan;
    }

    public final boolean is_hsn_or_sac_enabled() {
        return this.is_hsn_or_sac_enabled;
    }

    public final boolean is_itemization_disabled() {
        return this.is_itemization_disabled;
    }

    public final boolean is_mileage_configured_in_default_policy() {
        return this.is_mileage_configured_in_default_policy;
    }

    public final boolean is_mileage_threshold_configured() {
        return this.is_mileage_threshold_configured;
    }

    public final boolean is_mybiz_enabled() {
        return this.is_mybiz_enabled;
    }

    public final boolean is_new_approval_flow_enabled() {
        return this.is_new_approval_flow_enabled;
    }

    public final boolean is_out_of_office_approver_disabled() {
        return this.is_out_of_office_approver_disabled;
    }

    public final boolean is_page_layout_enabled() {
        return this.is_page_layout_enabled;
    }

    public final boolean is_payroll_integ_enabled() {
        return this.is_payroll_integ_enabled;
    }

    public final boolean is_purchase_request_enabled() {
        return this.is_purchase_request_enabled;
    }

    public final boolean is_registered_for_sales_tax() {
        return this.is_registered_for_sales_tax;
    }

    public final boolean is_request_enabled_for_trips() {
        return this.is_request_enabled_for_trips;
    }

    public final boolean is_tags_enabled() {
        return this.is_tags_enabled;
    }

    public final boolean is_tax_registered() {
        return this.is_tax_registered;
    }

    public final boolean is_trip_itinerary_document_enabled() {
        return this.is_trip_itinerary_document_enabled;
    }

    public final boolean is_trip_option_enabled() {
        return this.is_trip_option_enabled;
    }

    public final boolean is_vat_reg() {
        return this.is_vat_reg;
    }

    public final boolean is_vehicle_type_based_mileage_rates() {
        return this.is_vehicle_type_based_mileage_rates;
    }

    public final boolean is_veryfi_enabled() {
        return this.is_veryfi_enabled;
    }

    /**
     * Stores the caller's list as given, without copying, so later changes to that list show
     * through getActive_banners; null is accepted.
     */
    public final void setActive_banners(ArrayList<String> active_banners) {
        this.active_banners = active_banners;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setAmexSetupCompleted(boolean isAmexSetupCompleted) {
        this.isAmexSetupCompleted = isAmexSetupCompleted;
    }

    /**
     * Passes the argument to NullChecks.requireParameter before the assignment, so if that check
     * throws on null, the previous approval type stays in place.
     */
    public final void setApproval_type(ApprovalType approval_type) {
        NullChecks.requireParameter(approval_type, "<set-?>");
        this.approval_type = approval_type;
    }

    public final void setApproved_advance_edit(boolean approved_advance_edit) {
        this.approved_advance_edit = approved_advance_edit;
    }

    /**
     * Each required-field setter runs the same check first; the label passed is identical in every
     * setter, so it does not say which setter was called.
     */
    public final void setBcy_code(String bcy_code) {
        NullChecks.requireParameter(bcy_code, "<set-?>");
        this.bcy_code = bcy_code;
    }

    public final void setBcy_id(String bcy_id) {
        NullChecks.requireParameter(bcy_id, "<set-?>");
        this.bcy_id = bcy_id;
    }

    public final void setBcy_symbol(String bcy_symbol) {
        NullChecks.requireParameter(bcy_symbol, "<set-?>");
        this.bcy_symbol = bcy_symbol;
    }

    public final void setCan_mandate_traveler_profile(boolean can_mandate_traveler_profile) {
        this.can_mandate_traveler_profile = can_mandate_traveler_profile;
    }

    public final void setCan_notify_on_report_submit(boolean can_notify_on_report_submit) {
        this.can_notify_on_report_submit = can_notify_on_report_submit;
    }

    public final void setCan_notify_on_trip_submit(boolean can_notify_on_trip_submit) {
        this.can_notify_on_trip_submit = can_notify_on_trip_submit;
    }

    /**
     * Optional fields take any value, null included, with no check.
     */
    public final void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public final void setCrmInfo(CRMInfo crmInfo) {
        this.crmInfo = crmInfo;
    }

    public final void setCustom_buttons(CustomButtonData custom_buttons) {
        this.custom_buttons = custom_buttons;
    }

    /**
     * Guarded like setBcy_code, so a value stored through this setter lets getDate_format return
     * it instead of throwing.
     */
    public final void setDate_format(String date_format) {
        NullChecks.requireParameter(date_format, "<set-?>");
        this.date_format = date_format;
    }

    public final void setDefault_support_email(String default_support_email) {
        this.default_support_email = default_support_email;
    }

    public final void setExpense_report_terms(String expense_report_terms) {
        this.expense_report_terms = expense_report_terms;
    }

    public final void setFidelIntegEnabled(boolean isFidelIntegEnabled) {
        this.isFidelIntegEnabled = isFidelIntegEnabled;
    }

    public final void setIssuingMeta(IssuingMeta issuingMeta) {
        this.issuingMeta = issuingMeta;
    }

    /**
     * Guarded so that after a call that passes the check, getLanguage_code returns the given code
     * instead of throwing.
     */
    public final void setLanguage_code(String language_code) {
        NullChecks.requireParameter(language_code, "<set-?>");
        this.language_code = language_code;
    }

    public final void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public final void setTrips_terms(String trips_terms) {
        this.trips_terms = trips_terms;
    }

    public final void setUserPaidCorpCardsEnabled(boolean isUserPaidCorpCardsEnabled) {
        this.isUserPaidCorpCardsEnabled = isUserPaidCorpCardsEnabled;
    }

    public final void setUser_limit(String user_limit) {
        this.user_limit = user_limit;
    }

    public final void setWebtabs(ArrayList<WebTab> webtabs) {
        this.webtabs = webtabs;
    }

    /**
     * Flag setters drop the field's "is" prefix: set_advance_approval_enabled(true) writes
     * is_advance_approval_enabled, which is read back with is_advance_approval_enabled().
     */
    public final void set_advance_approval_enabled(boolean is_advance_approval_enabled) {
        this.is_advance_approval_enabled = is_advance_approval_enabled;
    }

    public final void set_advance_enabled(boolean is_advance_enabled) {
        this.is_advance_enabled = is_advance_enabled;
    }

    public final void set_autoscan_enabled(boolean is_autoscan_enabled) {
        this.is_autoscan_enabled = is_autoscan_enabled;
    }

    public final void set_branch_enabled(boolean is_branch_enabled) {
        this.is_branch_enabled = is_branch_enabled;
    }

    public final void set_claim_type_configured(boolean is_claim_type_configured) {
        this.is_claim_type_configured = is_claim_type_configured;
    }

    public final void set_coromandel_org(boolean is_coromandel_org) {
        this.is_coromandel_org = is_coromandel_org;
    }

    public final void set_delegation_disabled(boolean is_delegation_disabled) {
        this.is_delegation_disabled = is_delegation_disabled;
    }

    public final void set_expense_types_enabled(boolean is_expense_types_enabled) {
        this.is_expense_types_enabled = is_expense_types_enabled;
    }

    public final void set_free_plan(boolean is_free_plan) {
        this.is_free_plan = is_free_plan;
    }

    public final void set_hsn_or_sac_enabled(boolean is_hsn_or_sac_enabled) {
        this.is_hsn_or_sac_enabled = is_hsn_or_sac_enabled;
    }

    public final void set_itemization_disabled(boolean is_itemization_disabled) {
        this.is_itemization_disabled = is_itemization_disabled;
    }

    public final void set_mileage_configured_in_default_policy(boolean is_mileage_configured_in_default_policy) {
        this.is_mileage_configured_in_default_policy = is_mileage_configured_in_default_policy;
    }

    public final void set_mileage_threshold_configured(boolean is_mileage_threshold_configured) {
        this.is_mileage_threshold_configured = is_mileage_threshold_configured;
    }

    public final void set_mybiz_enabled(boolean is_mybiz_enabled) {
        this.is_mybiz_enabled = is_mybiz_enabled;
    }

    public final void set_new_approval_flow_enabled(boolean is_new_approval_flow_enabled) {
        this.is_new_approval_flow_enabled = is_new_approval_flow_enabled;
    }

    public final void set_out_of_office_approver_disabled(boolean is_out_of_office_approver_disabled) {
        this.is_out_of_office_approver_disabled = is_out_of_office_approver_disabled;
    }

    public final void set_page_layout_enabled(boolean is_page_layout_enabled) {
        this.is_page_layout_enabled = is_page_layout_enabled;
    }

    public final void set_payroll_integ_enabled(boolean is_payroll_integ_enabled) {
        this.is_payroll_integ_enabled = is_payroll_integ_enabled;
    }

    public final void set_purchase_request_enabled(boolean is_purchase_request_enabled) {
        this.is_purchase_request_enabled = is_purchase_request_enabled;
    }

    public final void set_registered_for_sales_tax(boolean is_registered_for_sales_tax) {
        this.is_registered_for_sales_tax = is_registered_for_sales_tax;
    }

    public final void set_request_enabled_for_trips(boolean is_request_enabled_for_trips) {
        this.is_request_enabled_for_trips = is_request_enabled_for_trips;
    }

    public final void set_tags_enabled(boolean is_tags_enabled) {
        this.is_tags_enabled = is_tags_enabled;
    }

    public final void set_tax_registered(boolean is_tax_registered) {
        this.is_tax_registered = is_tax_registered;
    }

    public final void set_trip_itinerary_document_enabled(boolean is_trip_itinerary_document_enabled) {
        this.is_trip_itinerary_document_enabled = is_trip_itinerary_document_enabled;
    }

    public final void set_trip_option_enabled(boolean is_trip_option_enabled) {
        this.is_trip_option_enabled = is_trip_option_enabled;
    }

    public final void set_vat_reg(boolean is_vat_reg) {
        this.is_vat_reg = is_vat_reg;
    }

    public final void set_vehicle_type_based_mileage_rates(boolean is_vehicle_type_based_mileage_rates) {
        this.is_vehicle_type_based_mileage_rates = is_vehicle_type_based_mileage_rates;
    }

    /**
     * Last flag setter; like the others it overwrites unconditionally, so calling it twice keeps
     * only the second value.
     */
    public final void set_veryfi_enabled(boolean is_veryfi_enabled) {
        this.is_veryfi_enabled = is_veryfi_enabled;
    }

}
