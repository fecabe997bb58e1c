package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database behind ZExpenseProvider. Each table has an "_id" key and the columns the app
 * writes to it; columns carry no type, so each value keeps the type it was written with. A third entry names the
 * column that keys a row within its organisation.
 */
public final class ExpenseDatabaseHelper2 extends SQLiteOpenHelper {

    private static final String[][] TABLES = {
            {"advance_approvals", "companyID advance_payment_id"},
            {"advance_approvals_filter", "companyID advance_payment_id"},
            {"advance_approvals_search", "companyID advance_payment_id"},
            {"advance_payments", "account_name advance_payment_id advance_status advance_status_formatted amount amount_formatted approver_email approver_name approver_photo_url associated_trip balance balance_formatted companyID created_by_name created_time date date_formatted reference_number status status_formatted sub_status sub_status_formatted user_email user_name user_photo_url"},
            {"advance_payments_filter", "companyID advance_payment_id"},
            {"advance_payments_search", "companyID advance_payment_id"},
            {"airport_code", "airport_code city companyID country country_code display_name"},
            {"branches", "companyID branch_id branch_name is_default state_code state"},
            {"cities", "companyID country country_code text"},
            {"contacts_autocomplete", "companyID id"},
            {"countries", "companyID id text"},
            {"currencies", "companyID cur_decimal_place currency_code currency_format currency_format_unformatted currency_id currency_name currency_name_formatted currency_symbol effective_date exchange_rate is_base_currency"},
            {"custom_buttons", "action_type companyID custombutton_id entity_type name"},
            {"custom_field_config", "autocomplete_url companyID customfield_id data_type default_value default_value_label empty_lookup_search field_name has_dependent_parent has_more_page index_no is_active is_enabled is_mandatory label lookup_field option_label option_value page_layout_id placeholder show_in_all_pdf value value_formatted"},
            {"custom_field_dropdown_values", "companyID customfield_id order_val value"},
            {"custom_field_multi_select_values", "companyID customfield_id value"},
            {"custom_field_values", "companyID custom_field_value customfield_id data_type expense_id label multi_select_value unique_offline_ref_id value_formatted"},
            {"dependency_field_config", "companyID child_custom_field"},
            {"dratania_duration_based_rates", "amount companyID duration_type end_time percentage policy_id start_time"},
            {"engine_type_list", "companyID engine_capacity"},
            {"exp_approvals", "amount_to_be_reimbursed amount_to_be_reimbursed_formatted approver_name approver_photo_url claim_type_id companyID created_time expense_for is_archived is_shared_report policy_id policy_violated rcy_currency_code rcy_currency_id reimbursable_total_formatted report_from report_from_formatted report_id report_name report_number report_to report_to_formatted status status_formatted sub_status sub_status_formatted submitted_to_id submitter_email submitter_name submitter_photo_url total_formatted total_policy_violation_count"},
            {"exp_approvals_filter", "companyID report_id"},
            {"exp_approvals_search", "companyID report_id"},
            {"exp_categories", "can_override_settings can_show category_desc category_icon category_id category_name category_name_with_accountcode claim_types companyID depth is_attendee_enabled is_child_present is_custom is_description_required is_disabled_master is_maximum_amount_required is_mileage is_receipt_required maximum_allowed_amount maximum_allowed_amount_formatted page_layout_id parent_account_id policy_id receipt_required_amount receipt_required_amount_formatted"},
            {"exp_categories_filter", "companyID category_id"},
            {"exp_categories_list", "companyID category_id"},
            {"exp_reporting_tags_values", "companyID tag_id"},
            {"exp_reports", "TRIPS_ID approver_name amount_to_be_reimbursed amount_to_be_reimbursed_formatted approver_photo_url claim_type_id comments_count companyID created_time customer_id customer_name expense_for is_archived is_shared_report policy_id policy_violated project_id project_name rcy_currency_code rcy_currency_id reimbursable_total_formatted report_from report_from_formatted report_id report_name report_number report_to report_to_formatted status status_formatted sub_status sub_status_formatted submitter_email submitter_name submitted_to_id submitter_photo_url total_formatted total_policy_violation_count"},
            {"exp_reports_filter", "companyID report_id"},
            {"exp_reports_search", "companyID report_id"},
            {"expense_category_search", "companyID"},
            {"expense_preference", "companyID"},
            {"expenses", "action actual_distance amount amount_formatted attachment_json attendee_count attendees attendees_json branch_id branch_name can_fetch_receipt_line_items category category_icon category_id claim_type_id comments_count companyID created_time crm_potential_id crm_potential_name currency_code currency_id custom_field_size customer_id customer_name date date_formatted deduction_type description destination_of_supply destination_of_supply_formatted distance documents due_days duplicate_status duplicate_status_formatted duplicates_count duration duration_type end_reading end_time engine_capacity_range exchange_rate exp_report exp_report_id exp_report_status expense_id expense_syncing expense_types fuel_type gps_coordinates gps_start_address gps_stop_address gps_waypoints gst_in gst_treatment has_multiple_line_item imported_transaction_id ineligible_for_ITC is_added_from_card is_billable is_card_expense is_custom is_expired is_gps_location_mocked is_inclusive_tax is_multipage is_personal is_pre_gst is_pre_tax is_receipt_only is_reimbursable is_reverse_charge is_travel_day is_uncategorized location merchant merchant_id mileage_rate mileage_rate_formatted mileage_type mileage_unit new_attendee_flow paid_through_account_id paid_through_account_name payment_mode per_diem_rate_formatted per_diem_travel_location per_dyme_days per_dyme_rate per_dyme_rate_id place_of_supply place_of_supply_formatted policy_id policy_violated policy_violations product_type project_id project_name purchase_request_id purchase_request_item_account_name purchase_request_item_amount_formatted purchase_request_item_description purchase_request_item_id purchase_request_item_name purchase_request_number rcy_currency_code rcy_currency_id rcy_total_formatted receipt_status receipt_status_formatted reclaim_vat reference_number sac saved_offline start_reading start_time status status_formatted supplements sync_failed_reason tax_amount tax_exemption_code tax_exemption_id tax_id tax_name tax_percentage tax_reg_no tax_treatment tax_treatment_formatted taxes total total_formatted trip_id unique_offline_ref_id user_email user_id user_name vehicle_id vehicle_name vehicle_type"},
            {"expenses_by_category", "amount amount_formatted category_id category_name companyID count"},
            {"expenses_filter", "companyID expense_id"},
            {"expenses_search", "companyID expense_id"},
            {"fuel_type_list", "companyID fuel_type"},
            {"gcccountries", "companyID country country_code is_uae"},
            {"itemization", "amount amount_formatted attendees_management_json category category_id companyID date date_formatted description expense_id hsn_or_sac is_receipt_line_items itc_eligibility item_offline_id item_order item_total_inclusive_of_tax item_total_inclusive_of_tax_formatted line_item_id policy_violated policy_violations product_type split_type tax_amount tax_amount_formatted tax_exemption_code tax_exemption_id tax_id tax_name tax_percentage tax_type unique_offline_ref_id"},
            {"merchants", "companyID merchant_id merchant_name"},
            {"mileagerates", "companyID date date_formatted mileage_rate_limit_crossed mileage_rate_limit_crossed_formatted policy_id rate rate_formatted rate_id threshold_distance threshold_mileage_rate threshold_mileage_rate_formatted vehicle_id vehicle_name vehicle_type vehicle_type_formatted"},
            {"organizations", "badge_count companyID contact_name country currency_code currency_format currency_symbol dateFormat email field_separator isDefault is_auto_scan_allowed is_ec_reporting_enabled is_international_trade_enabled is_logo_uploaded is_mileage_allowed is_quick_setup_completed is_trial_expired is_trial_period_extended is_trip_enabled language name org_action phone plan_name price_precision push_notifications_count role state_code street_address1 street_address2 time_zone_formatted timezone user_status user_status_formatted version zip"},
            {"pagecontext", "companyID entity hasmorepage page perpage totalpage"},
            {"paidthrough_accounts", "account_id account_name account_type account_type_formatted allow_multi_currency companyID currency_code currency_id currency_symbol is_active is_default price_precision"},
            {"payment_mode", "companyID is_default is_mandatory name payment_mode_id system_name"},
            {"perdyme_rates", "amount amount_formatted companyID components currency_code currency_id duration_based_rates is_components_configured is_duration_based_rates_applicable name per_diem_id policy_id rules supplements travel_day_allowance"},
            {"policies", "companyID currency_code currency_id dratania_category_id is_dratania_configured is_mileage_configured is_per_diem_rules_enabled name per_diem_country policy_id"},
            {"previous_transaction_values", "companyID"},
            {"purchase_requests", "account_name amount_formatted companyID created_time date_formatted description expected_date_formatted item_name purchase_request_id purchase_request_item_id purchase_request_number rcy_total_formatted status status_formatted sub_status sub_status_formatted"},
            {"purchase_requests_approval", "companyID"},
            {"purchase_requests_approval_filter", "companyID"},
            {"purchase_requests_filter", "companyID"},
            {"purchase_requests_list", "amount_formatted companyID created_time expected_date_formatted purchase_request_id purchase_request_number rcy_total_formatted status status_formatted sub_status sub_status_formatted"},
            {"push_notifications", "companyID notification_id"},
            {"recent_reports", "companyID report_id"},
            {"recent_trips", "companyID trip_id"},
            {"reporting_tags", "companyID tag_id tag_name is_active is_tag_mandatory tag_option_id tag_option_name"},
            {"reporting_tags_options", "companyID is_active tag_id tag_option_id tag_option_name"},
            {"states", "companyID id text"},
            {"tax_exemptions", "companyID description tax_exemption_code tax_exemption_id type type_formatted"},
            {"tax_treatments", "companyID"},
            {"taxes", "companyID deleted tax_id tax_name tax_name_with_percentage tax_percentage tax_percentage_formatted tax_specific_type tax_specification tax_type tax_type_formatted"},
            {"trips", "approver_email approver_id approver_name approver_photo_url budget_amount budget_amount_formatted business_purpose companyID created_time currency_code currency_id customer_id customer_name departure destination_city destination_country destination_country_formatted destination_state end_date end_date_formatted exchange_rate is_archived is_billable is_international is_visa_required meal_preference meal_preference_formatted notes price_precision project_id project_name seat_preference seat_preference_formatted start_date start_date_formatted status status_formatted sub_status sub_status_formatted submitter_email submitter_name submitter_photo_url trip_id trip_name trip_number trip_type"},
            {"trips_approval", "companyID trip_id"},
            {"trips_approval_filter", "companyID trip_id"},
            {"trips_filter", "companyID trip_id"},
            {"user_dept_search", "companyID dept_id"},
            {"user_depts", "companyID dept_code dept_head_id dept_head_name dept_id dept_name description", "dept_id"},
            {"user_permissions", "approve_others_report approve_violated can_approve can_approve_all_purchase_request can_approve_others_trip can_archive can_close can_close_purchase_request can_create can_create_for_others can_create_for_policy_members can_delete can_edit can_edit_others_expense can_pay_employee_advance can_share can_submit can_view can_view_all_purchase_request can_view_others_report can_view_others_trip can_view_policy_advances can_view_policy_purchase_request can_view_policy_reports can_view_policy_trips companyID company_policies configure_mileage_rate currency employee_advance_approve entity expense_categories expense_preferences full_access integrations manage_users prevent_exchange_rate_overwrite report_preferences report_reimburse report_submit subscriptions_view tax travel_document_access_all travel_document_personal travel_document_view_all update_org_profile user_permissions"},
            {"user_roles", "can_approve can_submit companyID description is_default role_disp_name role_id role_name", "role_id"},
            {"users", "approval_amount_limit approves_to_email approves_to_id approves_to_name can_approve companyID default_approver_email default_approver_id default_approver_name department department_id employee_id login_id status status_formatted submission_amount_limit user_id user_name user_role user_role_formatted user_role_id zuid"},
            {"users_filter", "companyID user_id"},
            {"users_search", "companyID user_id"},
            {"vehicle_list", "companyID distance_travelled engine_capacity engine_capacity_formatted fuel_type fuel_type_formatted mileage_type policy_id vehicle_description vehicle_id vehicle_name vehicle_type vehicle_type_formatted"},
            {"vehicle_type_list", "companyID distance_travelled policy_id vehicle_type vehicle_type_formatted"},
            {"webtabs", "approve_permission companyID module_approval module_name webtab_id webtab_menuitem_id webtab_name webtab_order webtab_source webtab_url"},
            {"ze_transaction", "action companyID coordinate_json doc_name doc_path json module report_id scan_status status_code sync_count sync_failed_reason unique_offline_ref_id uploaded_date"},
            {"zia_tasks", "action_type action_type_formatted approver_name companyID count date departure destination display_text document_type end_date entity_id entity_number entity_type name notification_type notification_type_formatted start_date total total_formatted"},
    };

    /**
     * A list's table first, then its filtered, searched and approvals copies: the sync service's writers fill each
     * copy with the list's columns, so each copy holds them too.
     */
    private static final String[][] COPIES = {
            {"exp_reports", "exp_reports_filter", "exp_reports_search", "exp_approvals", "exp_approvals_filter", "exp_approvals_search"},
            {"trips", "trips_filter", "trips_approval", "trips_approval_filter"},
            {"expenses", "expenses_filter", "expenses_search"},
            {"users", "users_filter", "users_search"},
            {"exp_categories", "exp_categories_filter", "exp_categories_list"},
            {"advance_payments", "advance_payments_filter", "advance_payments_search", "advance_approvals",
                    "advance_approvals_filter", "advance_approvals_search"},
            {"purchase_requests", "purchase_requests_list"},
    };

    public ExpenseDatabaseHelper2(Context context) {
        super(context, "zexpense.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table[0])
                    .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String column : columnsOf(table)) {
                // The offline log's readers take the rows whose status_code is outside 400-499: one not tried yet has 0.
                sql.append(", \"").append(column).append('"').append("status_code".equals(column) ? " DEFAULT 0" : "");
            }
            // A saved role or department is written over its row: the writers insert it as they do a page's rows.
            if (table.length > 2) {
                sql.append(", UNIQUE (companyID, ").append(table[2]).append(") ON CONFLICT REPLACE");
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    /** A table's columns, with its list's where it is a copy of one. */
    private static java.util.Set<String> columnsOf(String[] table) {
        java.util.Set<String> columns = new java.util.LinkedHashSet<>(java.util.Arrays.asList(table[1].split(" ")));
        for (String[] copies : COPIES) {
            if (java.util.Arrays.asList(copies).contains(table[0])) {
                for (String[] list : TABLES) {
                    if (list[0].equals(copies[0])) {
                        columns.addAll(java.util.Arrays.asList(list[1].split(" ")));
                    }
                }
            }
        }
        return columns;
    }

    /**
     * Empties every table. With keepOfflineData the offline sync log and the expenses saved offline
     * (not on the server yet) stay.
     */
    public static void clearTables(SQLiteDatabase db, boolean keepOfflineData) {
        for (String[] table : TABLES) {
            if (keepOfflineData && table[0].equals("ze_transaction")) {
                continue;
            }
            if (keepOfflineData && table[0].equals("expenses")) {
                db.delete("expenses", "saved_offline IS NULL OR saved_offline = 0", null);
                continue;
            }
            db.delete(table[0], null, null);
        }
    }

    /**
     * Apart from the offline sync log and the expenses saved offline, which are carried over, the rows are copies
     * of the server's data, so an older schema is dropped and made again; the next sync fills it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String[] table : TABLES) {
            if (isOfflineTable(table[0])) {
                db.execSQL("DROP TABLE IF EXISTS old_" + table[0]);
                db.execSQL("ALTER TABLE " + table[0] + " RENAME TO old_" + table[0]);
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS " + table[0]);
        }
        onCreate(db);
        for (String[] table : TABLES) {
            if (isOfflineTable(table[0])) {
                copyOfflineRows(db, table);
            }
        }
    }

    /** Whether a table holds rows that are not on the server yet. */
    private static boolean isOfflineTable(String name) {
        return name.equals("ze_transaction") || name.equals("expenses");
    }

    /** Moves the offline rows of a table kept as old_ into the new table, with the columns both have. */
    private static void copyOfflineRows(SQLiteDatabase db, String[] table) {
        java.util.Set<String> columns = columnsOf(table);
        java.util.List<String> kept = new java.util.ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(old_" + table[0] + ")", null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if (name.equals("_id") || columns.contains(name)) {
                    kept.add("\"" + name + "\"");
                }
            }
        } finally {
            cursor.close();
        }
        String list = android.text.TextUtils.join(", ", kept);
        db.execSQL("INSERT INTO " + table[0] + " (" + list + ") SELECT " + list + " FROM old_" + table[0]
                + (table[0].equals("expenses") ? " WHERE NOT (saved_offline IS NULL OR saved_offline = 0)" : ""));
        db.execSQL("DROP TABLE old_" + table[0]);
    }
}
