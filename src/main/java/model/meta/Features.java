/*
 * Holds a set of boolean feature switches, one field per switch, each with a plain getter and
 * setter. Fields without @SerializedName use their own names as keys under Gson's default naming,
 * and these make up most fields. The annotated fields map a key that can differ from the field
 * name; for example, employeeAdvancePaidStatus is read from paid_status. Every field is a
 * primitive boolean, so a switch that is never set reads false, and callers cannot tell that apart
 * from an explicit false.
 */
package model.meta;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Features implements Serializable {
    public static final int $stable = 8;
    /**
     * The annotation fixes the key, so renaming the field keeps reading adhoc_approval; editing
     * the annotation string changes which key is read.
     */
    @SerializedName("adhoc_approval")
    private boolean adhocApproval;
    /**
     * No annotation: with Gson's default naming the key is the field name itself, so renaming this
     * field changes which key is read.
     */
    private boolean attendee_management;
    /**
     * Its accessors are is_expense_item_date_enabled and set_expense_item_date_enabled rather than
     * get/set names, and they sit at the end of the class.
     */
    private boolean is_expense_item_date_enabled;
    private boolean automated_mileage_tracking;
    private boolean block_itinerary_addition;
    private boolean block_mileage_gps_expense_date_edit;
    private boolean booking_type;
    /**
     * Read from can_apply_refund_for_personal_expense; the camel-case field and
     * getCanApplyRefundForPersonalExpense are derived from that key.
     */
    @SerializedName("can_apply_refund_for_personal_expense")
    private boolean canApplyRefundForPersonalExpense;
    private boolean can_other_travelers_associate_report;
    private boolean can_record_per_diem_for_multiple_days;
    private boolean category_dependant_field;
    @SerializedName("custom_module_approval")
    private boolean customModuleApproval;
    /**
     * The key paid_status has no employee advance prefix, so searching the JSON for the field name
     * will not find it.
     */
    @SerializedName("paid_status")
    private boolean employeeAdvancePaidStatus;
    /**
     * Read from page_layout_for_expense_report, which maps to this shorter field name.
     */
    @SerializedName("page_layout_for_expense_report")
    private boolean expReportPageLayout;
    /**
     * Unannotated like most switches here, so getGoogle_maps keeps the key's underscore in its
     * name.
     */
    private boolean google_maps;
    private boolean has_mileage_logs;
    private boolean hide_users_in_myview;
    private boolean mileage_band;
    /**
     * Read from online_travel under a camel-case field name.
     */
    @SerializedName("online_travel")
    private boolean onlineTravel;
    private boolean report_based_expense;
    private boolean rich_comments;
    private boolean route_image_for_gps_expenses;
    private boolean user_level_translations;
    private boolean veryfi;
    /**
     * The annotation names the same key the field already has, so it only pins the key if the
     * field is renamed.
     */
    @SerializedName("webtabs")
    private boolean webtabs;

    /**
     * Each getter below returns the stored flag unchanged; none derives one flag from another.
     */
    public final boolean getAdhocApproval() {
        return adhocApproval;
    }

    public final boolean getAttendee_management() {
        return attendee_management;
    }

    public final boolean getAutomated_mileage_tracking() {
        return automated_mileage_tracking;
    }

    public final boolean getBlock_itinerary_addition() {
        return block_itinerary_addition;
    }

    public final boolean getBlock_mileage_gps_expense_date_edit() {
        return block_mileage_gps_expense_date_edit;
    }

    public final boolean getBooking_type() {
        return booking_type;
    }

    public final boolean getCanApplyRefundForPersonalExpense() {
        return canApplyRefundForPersonalExpense;
    }

    public final boolean getCan_other_travelers_associate_report() {
        return can_other_travelers_associate_report;
    }

    public final boolean getCan_record_per_diem_for_multiple_days() {
        return can_record_per_diem_for_multiple_days;
    }

    public final boolean getCategory_dependant_field() {
        return category_dependant_field;
    }

    public final boolean getCustomModuleApproval() {
        return customModuleApproval;
    }

    /**
     * Reflects the paid_status key, not a key spelled like this method.
     */
    public final boolean getEmployeeAdvancePaidStatus() {
        return employeeAdvancePaidStatus;
    }

    public final boolean getExpReportPageLayout() {
        return expReportPageLayout;
    }

    public final boolean getGoogle_maps() {
        return google_maps;
    }

    public final boolean getHas_mileage_logs() {
        return has_mileage_logs;
    }

    public final boolean getHide_users_in_myview() {
        return hide_users_in_myview;
    }

    public final boolean getMileage_band() {
        return mileage_band;
    }

    public final boolean getOnlineTravel() {
        return onlineTravel;
    }

    public final boolean getReport_based_expense() {
        return report_based_expense;
    }

    public final boolean getRich_comments() {
        return rich_comments;
    }

    public final boolean getRoute_image_for_gps_expenses() {
        return route_image_for_gps_expenses;
    }

    public final boolean getUser_level_translations() {
        return user_level_translations;
    }

    public final boolean getVeryfi() {
        return veryfi;
    }

    public final boolean getWebtabs() {
        return webtabs;
    }

    /**
     * Uses the field's own name as the accessor, without a get prefix, unlike the getters above.
     */
    public final boolean is_expense_item_date_enabled() {
        return is_expense_item_date_enabled;
    }

    /**
     * Setters assign without validation, and each changes only its own flag.
     */
    public final void setAdhocApproval(boolean adhocApproval) {
        this.adhocApproval = adhocApproval;
    }

    public final void setAttendee_management(boolean attendee_management) {
        this.attendee_management = attendee_management;
    }

    public final void setAutomated_mileage_tracking(boolean automated_mileage_tracking) {
        this.automated_mileage_tracking = automated_mileage_tracking;
    }

    public final void setBlock_itinerary_addition(boolean block_itinerary_addition) {
        this.block_itinerary_addition = block_itinerary_addition;
    }

    public final void setBlock_mileage_gps_expense_date_edit(boolean block_mileage_gps_expense_date_edit) {
        this.block_mileage_gps_expense_date_edit = block_mileage_gps_expense_date_edit;
    }

    public final void setBooking_type(boolean booking_type) {
        this.booking_type = booking_type;
    }

    public final void setCanApplyRefundForPersonalExpense(boolean canApplyRefundForPersonalExpense) {
        this.canApplyRefundForPersonalExpense = canApplyRefundForPersonalExpense;
    }

    public final void setCan_other_travelers_associate_report(boolean can_other_travelers_associate_report) {
        this.can_other_travelers_associate_report = can_other_travelers_associate_report;
    }

    public final void setCan_record_per_diem_for_multiple_days(boolean can_record_per_diem_for_multiple_days) {
        this.can_record_per_diem_for_multiple_days = can_record_per_diem_for_multiple_days;
    }

    public final void setCategory_dependant_field(boolean category_dependant_field) {
        this.category_dependant_field = category_dependant_field;
    }

    public final void setCustomModuleApproval(boolean customModuleApproval) {
        this.customModuleApproval = customModuleApproval;
    }

    /**
     * Sets the value that Gson writes back under paid_status when this object is serialized.
     */
    public final void setEmployeeAdvancePaidStatus(boolean employeeAdvancePaidStatus) {
        this.employeeAdvancePaidStatus = employeeAdvancePaidStatus;
    }

    public final void setExpReportPageLayout(boolean expReportPageLayout) {
        this.expReportPageLayout = expReportPageLayout;
    }

    public final void setGoogle_maps(boolean google_maps) {
        this.google_maps = google_maps;
    }

    public final void setHas_mileage_logs(boolean has_mileage_logs) {
        this.has_mileage_logs = has_mileage_logs;
    }

    public final void setHide_users_in_myview(boolean hide_users_in_myview) {
        this.hide_users_in_myview = hide_users_in_myview;
    }

    public final void setMileage_band(boolean mileage_band) {
        this.mileage_band = mileage_band;
    }

    public final void setOnlineTravel(boolean onlineTravel) {
        this.onlineTravel = onlineTravel;
    }

    public final void setReport_based_expense(boolean report_based_expense) {
        this.report_based_expense = report_based_expense;
    }

    public final void setRich_comments(boolean rich_comments) {
        this.rich_comments = rich_comments;
    }

    public final void setRoute_image_for_gps_expenses(boolean route_image_for_gps_expenses) {
        this.route_image_for_gps_expenses = route_image_for_gps_expenses;
    }

    public final void setUser_level_translations(boolean user_level_translations) {
        this.user_level_translations = user_level_translations;
    }

    public final void setVeryfi(boolean veryfi) {
        this.veryfi = veryfi;
    }

    public final void setWebtabs(boolean webtabs) {
        this.webtabs = webtabs;
    }

    /**
     * Pairs with is_expense_item_date_enabled(); the setter name drops both get and is.
     */
    public final void set_expense_item_date_enabled(boolean is_expense_item_date_enabled) {
        this.is_expense_item_date_enabled = is_expense_item_date_enabled;
    }
}
