package testsupport;

import org.json.JSONArray;
import org.json.JSONObject;

/** An expense as the server's expense list (GET expenses) carries it, for the stand-in to answer with. */
public final class ServerExpense {

    private ServerExpense() {
    }

    /** An unreported expense as the server's expense list carries it (the fields its reader requires). */
    public static String json(String id, String merchant) throws Exception {
        JSONObject expense = new JSONObject();
        for (String key : ("amount category_id category_name created_time currency_id customer_id customer_name date date_formatted"
                + " description distance due_days duplicate_status duplicate_status_formatted end_reading engine_capacity_range fuel_type"
                + " merchant_id mileage_rate mileage_rate_formatted mileage_unit paid_through_account_id paid_through_account_name"
                + " payment_mode policy_id project_id project_name rcy_exchange_rate receipt_status receipt_status_formatted"
                + " reference_number report_id report_name start_reading status_formatted tax_id tax_name tax_percentage total"
                + " total_formatted vehicle_id vehicle_type category_icon").split(" ")) {
            expense.put(key, "");
        }
        for (String key : ("has_itemized_expense is_added_from_card is_billable is_custom is_expired is_inclusive_tax"
                + " is_itemized_expense is_receipt_only is_reimbursable is_uncategorized").split(" ")) {
            expense.put(key, false);
        }
        for (String key : "attendees custom_fields documents line_items receipt_line_items".split(" ")) {
            expense.put(key, new JSONArray());
        }
        return expense.put("per_diem_days", 0).put("per_diem_rate", 0).put("mileage_type", "non_mileage").put("amount", "12")
                .put("expense_id", id).put("merchant_name", merchant).put("status", "unreported").toString();
    }
}
