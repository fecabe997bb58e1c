package clientapi.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import listeners.ExpenseRecord;
import response.ResponseHolder;

/**
 * The expense list as the sync and push fetches parse it: each expense fills an ExpenseRecord, a
 * reverse-charge tax takes the place of the plain one, and a missing required key fails the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseListJsonHandlerTest {

    private static JSONObject expense() throws Exception {
        JSONObject e = new JSONObject();
        for (String key : ("amount category_icon category_id category_name created_time currency_id customer_id customer_name date"
                + " date_formatted description distance due_days duplicate_status duplicate_status_formatted end_reading"
                + " engine_capacity_range expense_id fuel_type merchant_id mileage_rate mileage_rate_formatted mileage_unit"
                + " paid_through_account_id paid_through_account_name payment_mode policy_id project_id project_name"
                + " rcy_exchange_rate receipt_status receipt_status_formatted reference_number report_id report_name"
                + " start_reading status_formatted tax_id tax_name tax_percentage total total_formatted vehicle_id vehicle_type").split(" ")) {
            e.put(key, "");
        }
        for (String key : ("has_itemized_expense is_added_from_card is_billable is_custom is_expired is_inclusive_tax"
                + " is_itemized_expense is_receipt_only is_reimbursable is_uncategorized").split(" ")) {
            e.put(key, false);
        }
        for (String key : "attendees custom_fields documents line_items receipt_line_items".split(" ")) {
            e.put(key, new JSONArray());
        }
        return e.put("per_diem_days", 0).put("per_diem_rate", 0).put("mileage_type", "non_mileage")
                .put("expense_id", "e1").put("amount", "120.5").put("merchant_name", "Cafe").put("status", "unreported")
                .put("created_time", "2024-05-01T10:00:00").put("tax_id", "t1").put("tax_name", "VAT").put("tax_percentage", "5")
                .put("is_inclusive_tax", true).put("attendee_count", "3").put("tax_amount", "5.74");
    }

    private static JSONObject list(JSONObject... expenses) throws Exception {
        JSONArray array = new JSONArray();
        for (JSONObject e : expenses) {
            array.put(e);
        }
        return new JSONObject().put("code", "0").put("message", "success").put("expenses", array);
    }

    @Test
    public void eachExpenseFillsARecord() throws Exception {
        JSONObject reverse = expense().put("expense_id", "e2").put("reverse_charge_tax_id", "9")
                .put("reverse_charge_tax_name", "RC").put("reverse_charge_tax_percentage", "18");
        ResponseHolder holder = new ExpenseListJsonHandler().parseResponse(list(expense(), reverse));

        assertEquals(0, holder.getCode());
        assertEquals(2, holder.getExpenses().size());
        ExpenseRecord plain = holder.getExpenses().get(0);
        assertEquals("e1", plain.expenseId);
        assertEquals("120.5", plain.amount);
        assertEquals("Cafe", plain.merchantName);
        assertEquals("unreported", plain.status);
        assertEquals("2024-05-01T10:00:00", plain.createdTime);
        assertEquals("t1", plain.taxId);
        assertEquals("5.74", plain.taxAmount);
        assertTrue(plain.inclusiveTax);
        ExpenseRecord charged = holder.getExpenses().get(1);
        assertTrue(charged.reverseCharge);
        assertEquals("9", charged.taxId);
        assertEquals("RC", charged.taxName);
        assertEquals("18", charged.taxPercentage);
    }

    @Test
    public void aLineItemWithNullAttendeesKeepsItsExpense() throws Exception {
        JSONObject itemized = expense().put("line_items", new JSONArray()
                .put(new JSONObject().put("line_item_id", "l1").put("attendees", JSONObject.NULL)));
        ResponseHolder holder = new ExpenseListJsonHandler().parseResponse(list(itemized));

        assertEquals(0, holder.getCode());
        assertEquals("l1", holder.getExpenses().get(0).lineItems.get(0).getLineItemID());
    }

    @Test
    public void aMissingRequiredKeyFailsTheList() throws Exception {
        JSONObject broken = expense();
        broken.remove("merchant_name");
        ResponseHolder holder = new ExpenseListJsonHandler().parseResponse(list(expense(), broken));

        assertEquals(1, holder.getCode());
        assertTrue(holder.getMessage().contains("merchant_name"));
    }
}
