/*
 * Holds a parsed per-diem split response (per diem entries, an error summary, expense rows,
 * expense types and supplements) and builds the JSON request body for a split. constructJSONString
 * walks each ExpenseItem and merges its own fields with record-level fields read from one shared
 * ExpenseRecord, so every expense object in the request repeats the same header values. The
 * getters and setters only read or replace list references.
 */
package model.expense.dratania;

import android.text.TextUtils;

import com.zoho.finance.model.customfields.CustomField;

import listeners.ExpenseRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.reportingtags.ReportingTagDetails;

import api.ApiFailure;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class DrataniaSplitResponse extends ApiFailure implements Serializable {

    @SerializedName("per_diems")
    private ArrayList<DrataNia> per_diems;
    @SerializedName("error_summary")
    private ArrayList<ErrorDetails> errorSummary;
    @SerializedName("expenses")
    private ArrayList<ExpenseItem> expenses;
    /**
     * Either response key, "expense_types" or "components", fills this list.
     */
    @SerializedName(value = "expense_types", alternate = {"components"})
    private List<Components> expenseTypes;
    @SerializedName("supplements")
    private List<Components> supplements;
    /**
     * Returns {"expenses":[...]} with one object per item, in list order, plus
     * "per_diem_travel_summary" when a summary is given. An empty item list gives "expenses":[].
     * expenseDetails is read for every item, so it must be non-null whenever the list has items.
     */
    public final String constructJSONString(ExpenseRecord expenseDetails, ArrayList<ExpenseItem> expenseItemList, boolean splitResolved, JSONArray drataNiaTravelSummary) {
        try {
            JSONObject requestString = new JSONObject();
            JSONArray expenseArr = new JSONArray();
            for (ExpenseItem expenseItem : expenseItemList) {
                JSONObject json = new JSONObject();
                json.put("category_id", expenseItem.getCategoryId());
                json.put("is_travel_day", expenseItem.isTravelDay());
                json.put("day_number", expenseItem.getDayNumber());
                json.put("date", expenseItem.getDate());
                json.put("amount", expenseItem.getAmount());
                // Reimbursable is always sent as true, whatever the item or record holds.
                json.put("is_reimbursable", true);
                json.put("currency_id", expenseItem.getCurrencyId());
                // Optional item fields are added only when non-empty, so the key is left out
                // instead of being sent as an empty string.
                if (!TextUtils.isEmpty(expenseItem.getTravelDays()))
                    json.put("total_trip_days", expenseItem.getTravelDays());
                if (!TextUtils.isEmpty(expenseItem.getPer_diem_rule_id()))
                    json.put("per_diem_rule_id", expenseItem.getPer_diem_rule_id());
                if (!TextUtils.isEmpty(expenseItem.getDrataNiaId()))
                    json.put("per_diem_id", expenseItem.getDrataNiaId());
                if (!TextUtils.isEmpty(expenseItem.getStartTime()))
                    json.put("start_time", expenseItem.getStartTime());
                if (!TextUtils.isEmpty(expenseItem.getEndTime()))
                    json.put("end_time", expenseItem.getEndTime());
                // Start and end dates are sent only once the split is resolved or a travel summary
                // accompanies the request. Otherwise they are left out even when set.
                if (splitResolved || drataNiaTravelSummary != null) {
                    if (!TextUtils.isEmpty(expenseItem.getStartDate()))
                        json.put("start_date", expenseItem.getStartDate());
                    if (!TextUtils.isEmpty(expenseItem.getEndDate()))
                        json.put("end_date", expenseItem.getEndDate());
                }
                if (!TextUtils.isEmpty(expenseDetails.branchId))
                    json.put("location_id", expenseDetails.branchId);
                if (!TextUtils.isEmpty(expenseDetails.policyId))
                    json.put("policy_id", expenseDetails.policyId);
                // These record fields are always present: a null or empty value is sent as "" so
                // the key still appears.
                json.put("report_id", TextUtils.isEmpty(expenseDetails.reportId) ? "" : expenseDetails.reportId);
                json.put("payment_mode", TextUtils.isEmpty(expenseDetails.paymentMode) ? "" : expenseDetails.paymentMode);
                json.put("description", TextUtils.isEmpty(expenseDetails.description) ? "" : expenseDetails.description);
                json.put("expense_location", TextUtils.isEmpty(expenseDetails.location) ? "" : expenseDetails.location);
                json.put("reference_number", TextUtils.isEmpty(expenseDetails.referenceNumber) ? "" : expenseDetails.referenceNumber);
                json.put("is_billable", expenseDetails.billable);
                json.put("customer_id", TextUtils.isEmpty(expenseDetails.customerId) ? "" : expenseDetails.customerId);
                json.put("project_id", TextUtils.isEmpty(expenseDetails.projectId) ? "" : expenseDetails.projectId);
                if (expenseDetails.customFields != null) {
                    JSONArray customArray = new JSONArray();
                    for (CustomField customField : expenseDetails.customFields) {
                        // A field is kept if it has a value or is enabled, and autonumber fields
                        // are always dropped. Objects.equals tolerates a null data type.
                        if ((!TextUtils.isEmpty(customField.getValue()) || customField.is_enabled()) && !Objects.equals(customField.getData_type(), "autonumber"))
                            customArray.put(customField.constructCfJsonObj());
                    }
                    // The key is written whenever the record has a custom field list, even if
                    // every field was filtered out and the array is empty.
                    json.put("custom_fields", customArray);
                }
                if ((expenseDetails.reportingTags != null ? expenseDetails.reportingTags.size() : 0) > 0) {
                    JSONArray reportingTagArr = new JSONArray();
                    List<ReportingTagDetails> rt = expenseDetails.reportingTags;
                    for (int ri = 0; ri < rt.size(); ri++) {
                        // Tags with no selected option are skipped, so "tags" can be an empty
                        // array when none were chosen.
                        if (!TextUtils.isEmpty(rt.get(ri).getSeleced_tag_option_id())) {
                            JSONObject reportingTag = new JSONObject();
                            reportingTag.put("tag_id", rt.get(ri).getTag_id());
                            reportingTag.put("tag_option_id", rt.get(ri).getSeleced_tag_option_id());
                            reportingTagArr.put(reportingTag);
                        }
                    }
                    json.put("tags", reportingTagArr);
                }
                if ((expenseItem.getAppliedExpenseTypes() != null ? expenseItem.getAppliedExpenseTypes().size() : 0) > 0) {
                    ArrayList<String> expenseIdList = new ArrayList<>();
                    for (Components types : expenseItem.getAppliedExpenseTypes())
                        expenseIdList.add(String.valueOf(types.getExpense_type_id()));
                    // The ids are sent as one comma-joined string, not an array. For example, type
                    // ids 3 and 7 become "3,7".
                    json.put("expense_types", TextUtils.join(",", expenseIdList));
                }
                if ((expenseItem.getAppliedSupplements() != null ? expenseItem.getAppliedSupplements().size() : 0) > 0) {
                    ArrayList<String> supplementList = new ArrayList<>();
                    for (Components supplements : expenseItem.getAppliedSupplements())
                        supplementList.add(String.valueOf(supplements.getExpense_type_id()));
                    json.put("supplements", TextUtils.join(",", supplementList));
                }
                expenseArr.put(json);
            }
            requestString.put("expenses", expenseArr);
            if (drataNiaTravelSummary != null)
                requestString.put("per_diem_travel_summary", drataNiaTravelSummary);
            return requestString.toString();
        } catch (JSONException e) {
            // rethrow never returns. Writing "throw" here only satisfies the compiler, and the
            // original JSONException reaches the caller unchecked.
            throw rethrow(e);
        }
    }

    public final ArrayList<ErrorDetails> getErrorSummary() {
        return errorSummary;
    }

    public final List<Components> getExpenseTypes() {
        return expenseTypes;
    }

    public final ArrayList<ExpenseItem> getExpenses() {
        return expenses;
    }

    public final ArrayList<DrataNia> getPer_diems() {
        return per_diems;
    }

    public final List<Components> getSupplements() {
        return supplements;
    }

    public final void setErrorSummary(ArrayList<ErrorDetails> arrayList) {
        errorSummary = arrayList;
    }

    public final void setExpenseTypes(List<Components> list) {
        expenseTypes = list;
    }

    public final void setExpenses(ArrayList<ExpenseItem> arrayList) {
        expenses = arrayList;
    }

    public final void setPer_diems(ArrayList<DrataNia> arrayList) {
        per_diems = arrayList;
    }

    public final void setSupplements(List<Components> list) {
        supplements = list;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail, and the exact exception object
        // passed in is thrown.
        throw (T) thrown;
    }
}
