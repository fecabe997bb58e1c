/*
 * Turns one expense-details JSON response into an ExpenseRecord stored on a ResponseHolder, along
 * with the response's message and numeric code. parse reads the top-level "code" first. Only when
 * it is "0" does it walk the "expense" object field by field, passing comment arrays to
 * parseComments and each line-item object to parseLineItem, then hand the finished record to the
 * holder. Keys read with getString, getBoolean, getInt or getDouble are required, so a missing one
 * aborts the expense and the holder ends with code 2 and the exception message. Every parse call
 * on one handler fills and returns the same holder instance.
 */
package clientapi.expenses;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DropDownValue;

import listeners.ExpenseRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.ExpenseReport.AuditInsight;
import model.ExpenseReport.AuditReason;
import model.expense.EntityCustomizationFieldsPreference;
import model.expense.ExpenseLineItem;
import model.expense.LocationCoordinates;
import model.expense.dratania.Components;
import model.reportingtags.ReportingTagDetails;
import model.settings.PolicyViolations;
import model.settings.Tax;
import model.trips.tripDetails.AttendeesDetails;

import parser.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

/**
 * Implements ResponseParser by mapping JSON keys onto setters and public fields. All per-call
 * working values are locals, so the holder below is the only state shared between calls.
 */
public final class ExpenseDetailsJsonHandler implements ResponseParser {
    /**
     * Created once per handler and never replaced or cleared. A second parse on the same instance
     * writes into the same object, and because expense details are only set on success, a failed
     * call does not remove details stored by an earlier call.
     */
    public final ResponseHolder response;
    public ExpenseDetailsJsonHandler(){
        response = new ResponseHolder();
    }

    @Override
    public final ResponseHolder parse(JSONObject responseObject) {
        // Starts at 1 and is overwritten only by the parsed code or by 2 for JSON errors. So when
        // "code" is present but not an integer, for example "abc", Integer.parseInt throws
        // NumberFormatException and the holder gets code 1 with that exception's message.
        int code = 1;
        String message ;
        // One array variable is reused by each array section below. Every section reassigns it
        // before reading, so no section sees the previous section's array.
        @SuppressWarnings({"unused", "RedundantSuppression"}) JSONArray jsonArray ;
        JSONObject jsonObject ;
        ExpenseRecord expenseDetails;

        try {
            // Only a code of exactly "0" builds the expense. Any other value skips straight to
            // reading message and code, so error responses still report the server's message. A
            // missing "code" key throws JSONException here and ends in code 2.
            if(responseObject.getString("code").equals("0")) {
                // getJSONObject throws when "expense" is missing or not an object, so a success
                // code without an expense body still ends as code 2 with no record stored.
                jsonObject=responseObject.getJSONObject("expense");
                expenseDetails=new ExpenseRecord();
                expenseDetails.setExpenseId (jsonObject.getString("expense_id"));
                // The amount is kept as the raw string. No numeric parsing happens here, so a
                // value such as "12.50" passes through unchanged.
                expenseDetails.amount = jsonObject.getString("amount");
                // Formatted variants are guarded by has() and may be absent, while their raw
                // counterparts are read with getString and must be present.
                if(jsonObject.has("amount_formatted")){
                    expenseDetails.setAmountFormatted(jsonObject.getString("amount_formatted"));
                }
                expenseDetails.setDate (jsonObject.getString("date"));
                if(jsonObject.has("date_formatted")){
                    expenseDetails.setDateFormatted(jsonObject.getString("date_formatted"));
                }
                expenseDetails.setDescription ( jsonObject.getString("description"));

                expenseDetails.setApprovalStatus(jsonObject.getString("receipt_name"));
                expenseDetails.setCurrencyName (jsonObject.getString("created_time"));

                // opt* reads substitute false, an empty string or 0 for absent keys, whereas get*
                // reads throw and abort the whole expense. The choice between the two on each line
                // decides which keys the server must send.
                expenseDetails.setCustom(jsonObject.optBoolean("is_custom"));
                expenseDetails.setCategoryIcon(jsonObject.optString("category_icon"));
                expenseDetails.setCategoryId(jsonObject.getString("category_id"));
                expenseDetails.setCategory (jsonObject.getString("category_name"));
                expenseDetails.setClaimTypeId(jsonObject.optString("claim_type_id"));
                expenseDetails.setCanFetchReceiptLineItems(jsonObject.optBoolean("can_fetch_receipt_line_items",false));
                if(jsonObject.has("receipt_status_formatted")){
                    expenseDetails.setReceiptStatusFormatted(jsonObject.getString("receipt_status_formatted"));
                }
                expenseDetails.setReceiptStatus(jsonObject.getString("receipt_status"));
                expenseDetails.setPaidThroughAccountId (jsonObject.getString("paid_through_account_id"));
                expenseDetails.setPaidThroughAccountName (jsonObject.getString("paid_through_account_name"));
                expenseDetails.setReferenceNumber (jsonObject.getString("reference_number"));
                expenseDetails.exchangeRate = jsonObject.getString("rcy_exchange_rate");
                expenseDetails.setReportTotalFormatted(jsonObject.optString("rcy_total_formatted"));
                expenseDetails.setCurrencyId(jsonObject.getString("currency_id"));
                expenseDetails.setCurrencyCode(jsonObject.optString("currency_code"));
                expenseDetails.setReportCurrencyId(jsonObject.optString("rcy_currency_id"));
                expenseDetails.setReportCurrencyCode(jsonObject.optString("rcy_currency_code"));

                jsonObject.getString("receipt_type");
                expenseDetails.setUncategorized(jsonObject.getBoolean("is_uncategorized"));
                expenseDetails.setBillable(jsonObject.getBoolean("is_billable"));
                expenseDetails.setCustomerId(jsonObject.getString("customer_id"));
                expenseDetails.setCustomerName ( jsonObject.getString("customer_name"));
                expenseDetails.setCrmPotentialId(jsonObject.optString("zcrm_potential_id"));
                expenseDetails.setCrmPotentialName(jsonObject.optString("zcrm_potential_name"));
                expenseDetails.setProjectId(jsonObject.getString("project_id"));
                expenseDetails.setProjectName ( jsonObject.getString("project_name"));
                expenseDetails.setPaymentMode (jsonObject.getString("payment_mode"));
                expenseDetails.setAddedFromCard(jsonObject.getBoolean("is_added_from_card"));
                expenseDetails.setExpired(jsonObject.getBoolean("is_expired"));
                expenseDetails.setDueDays(jsonObject.getString("due_days"));
                // These tax values are assigned now, and the tax selection further down assigns
                // them again in every branch. This early copy is what the record holds while the
                // vehicle block below runs.
                expenseDetails.taxId = jsonObject.getString("tax_id");
                expenseDetails.taxName = jsonObject.getString("tax_name");
                expenseDetails.taxPercentage = jsonObject.getString("tax_percentage");
                expenseDetails.setTotal(jsonObject.getString("total"));
                if(jsonObject.has("total_formatted")){
                    expenseDetails.setTotalFormatted(jsonObject.getString("total_formatted"));
                }
                expenseDetails.setReimbursable(jsonObject.getBoolean("is_reimbursable"));
                expenseDetails.setReportName(jsonObject.getString("report_name"));
                expenseDetails.setReportId(jsonObject.getString("report_id"));
                expenseDetails.setPolicyId(jsonObject.getString("policy_id"));
                expenseDetails.setReportStatus(jsonObject.optString("report_status"));
                expenseDetails.setReceiptOnly(jsonObject.getBoolean("is_receipt_only"));
                expenseDetails.merchantName = jsonObject.getString("merchant_name");
                expenseDetails.setMerchantId(jsonObject.getString("merchant_id"));
                // mileage_type is required here and is compared again below to decide whether the
                // distance and rate fields must be present.
                expenseDetails.setMileageType(jsonObject.getString("mileage_type"));
                expenseDetails.inclusiveTax = jsonObject.getBoolean("is_inclusive_tax");
                expenseDetails.setLocation(jsonObject.optString("expense_location"));
                expenseDetails.personal = jsonObject.optBoolean("is_personal");
                expenseDetails.isMerged = jsonObject.optBoolean("is_merged");
                expenseDetails.mergedExpenseId = jsonObject.optString("merged_expense_id");
                expenseDetails.taxRegNo = jsonObject.optString("tax_reg_no");
                // A reported expense is shown as unsubmitted
                if(jsonObject.getString("status").equals("reported")) {
                    // In this branch status_formatted is not read from the server, so the label is
                    // always this fixed text, whatever the response holds.
                    expenseDetails.status = "unsubmitted";
                    expenseDetails.statusFormatted = "Unsubmitted";
                } else {
                    expenseDetails.status = jsonObject.getString("status");
                    expenseDetails.statusFormatted = jsonObject.getString("status_formatted");
                }

                // Every mileage type other than exactly "non_mileage" counts as mileage. Distance,
                // mileage_rate, mileage_unit and mileage_rate_formatted then become required,
                // while vehicle_type and the mock-location flag stay optional.
                if(!jsonObject.getString("mileage_type").equals("non_mileage")){
                    expenseDetails.setDistance(jsonObject.getString("distance"));
                    expenseDetails.setMileageRate(jsonObject.getString("mileage_rate"));
                    expenseDetails.setMileageUnit(jsonObject.getString("mileage_unit"));
                    expenseDetails.setMileageRateFormatted(jsonObject.getString("mileage_rate_formatted"));
                    if(jsonObject.has("vehicle_type")){
                        expenseDetails.setVehicleType(jsonObject.getString("vehicle_type"));
                    }
                    expenseDetails.setGpsLocationMocked(jsonObject.optBoolean("is_gps_location_mocked"));
                }


                expenseDetails.setSubmitted(jsonObject.optBoolean("policy_violated"));
                expenseDetails.setLastSyncTime(jsonObject.optLong("comments_count"));

                // end_reading is only read when start_reading exists, and then it is required. A
                // response with a start reading but no end reading fails with code 2.
                if(jsonObject.has("start_reading")){
                    expenseDetails.setStartReading(jsonObject.getString("start_reading"));
                    expenseDetails.setEndReading(jsonObject.getString("end_reading"));
                }

                if(jsonObject.has("vehicle_id")){
                    expenseDetails.setVehicleId (jsonObject.getString("vehicle_id"));
                    expenseDetails.setVehicleName (jsonObject.optString("vehicle_name"));
                    // This check runs before the tax selection further down reassigns the tax id,
                    // so it sees the record as it stands after the plain tax keys were copied.
                    // With vehicle_id present and an empty tax id, no reclaim is enabled.
                    if(!TextUtils.isEmpty(expenseDetails.getTaxId())){
                        expenseDetails.enableReclaimVat();
                    }
                }

                expenseDetails.setPurchaseRequestId(jsonObject.optString("purchase_request_id"));
                expenseDetails.setPurchaseRequestItemId(jsonObject.optString("purchase_request_item_id"));
                expenseDetails.setPurchaseRequestNumber(jsonObject.optString("purchase_request_number"));
                expenseDetails.setPurchaseRequestItemName(jsonObject.optString("purchase_request_item_name"));
                expenseDetails.setPurchaseRequestItemAccountName(jsonObject.optString("purchase_request_item_account_name"));
                expenseDetails.setPurchaseRequestItemAmountFormatted(jsonObject.optString("purchase_request_item_amount_formatted"));
                expenseDetails.setPurchaseRequestItemDescription(jsonObject.optString("purchase_request_item_description"));


                expenseDetails.setGpsCoordinates(jsonObject.optString("gps_coordinates"));
                // Both the key and an array value are needed. A JSON null or a non-array value
                // makes optJSONArray return null, so the waypoints and the start and stop
                // addresses stay unset.
                if(jsonObject.has("way_points") && jsonObject.optJSONArray("way_points")!=null){
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which Gson needs to build LocationCoordinates items rather than untyped
                    // maps.
                    Type locationDetailsType = new TypeToken<ArrayList<LocationCoordinates>>() {
                    }.getType();
                    // The array is turned back into JSON text with String.valueOf and reparsed by
                    // the shared Gson instance held on BaseAppDelegate.
                    expenseDetails.setGpsWaypoints(BaseAppDelegate.gson.fromJson(String.valueOf(jsonObject.optJSONArray("way_points")),locationDetailsType));
                    // The start and stop addresses come from the first and last waypoints. With
                    // zero or one waypoint, neither address is set.
                    if(expenseDetails.getGpsWaypoints()!=null && expenseDetails.getGpsWaypoints().size()>1) {
                        expenseDetails.setGpsStartAddress(expenseDetails.getGpsWaypoints().get(0).getAddress());
                        expenseDetails.setGpsStopAddress(expenseDetails.getGpsWaypoints().get(expenseDetails.getGpsWaypoints().size() - 1).getAddress());
                    }
                }
                expenseDetails.setBranchId(jsonObject.optString("location_id"));
                expenseDetails.setBranchName(jsonObject.optString("location_name"));
                expenseDetails.setFuelType(jsonObject.optString("fuel_type"));
                expenseDetails.setEngineCapacityRange(jsonObject.optString("engine_capacity_range"));

                // Every attendee key is read with getString, so one attendee missing, say,
                // physician_id fails the whole expense with code 2. The attendee reading in
                // parseLineItem uses optString and tolerates gaps.
                if(jsonObject.has("attendees")) {
                    jsonArray = jsonObject.getJSONArray("attendees");
                    int attendeeSize = jsonArray.length();
                    ArrayList<AttendeesDetails> rs = new ArrayList<>();
                    for (int index = 0; index < attendeeSize; index++) {
                        JSONObject attendeeObject = jsonArray.getJSONObject(index);
                        AttendeesDetails att = new AttendeesDetails();
                        att.setUserName(attendeeObject.getString("name"));
                        att.setUserEmail(attendeeObject.getString("email"));
                        att.setPhotoUrl(attendeeObject.getString("photo_url"));
                        att.setUserID(attendeeObject.getString("user_id"));
                        att.setCustomerID(attendeeObject.getString("customer_id"));
                        att.setContact_person_id(attendeeObject.getString("contact_person_id"));
                        att.setPhysician_id(attendeeObject.getString("physician_id"));
                        att.setAttendee_id(attendeeObject.getString("attendee_id"));
                        rs.add(att);
                    }
                    expenseDetails.setAttendees(rs);
                    // The count is the array length as text, for example three attendees give "3"
                    // and an empty array gives an empty list and "0". When the key is absent,
                    // neither the list nor the count is touched.
                    expenseDetails.attendeeCount = String.valueOf(jsonArray.length());
                }

                // Each document entry needs all six keys. attachment_order must be readable as an
                // int and can_send_in_mail as a boolean, or the expense fails with code 2.
                if(jsonObject.has("documents")) {
                    jsonArray = jsonObject.getJSONArray("documents");
                    int documentSize = jsonArray.length();
                    ArrayList<AttachmentDetails> rs = new ArrayList<>();
                    for (int index1 = 0; index1 < documentSize; index1++) {
                        JSONObject attendeeObject = jsonArray.getJSONObject(index1);
                        AttachmentDetails att = new AttachmentDetails();
                        att.setDocumentID(attendeeObject.getString("document_id"));
                        att.setDocumentName(attendeeObject.getString("file_name"));
                        att.setDocumentSizeFormatted(attendeeObject.getString("file_size_formatted"));
                        att.setFileType(attendeeObject.getString("file_type"));
                        att.setCanSendInMail(attendeeObject.getBoolean("can_send_in_mail"));
                        att.setAttachmentOrder(attendeeObject.getInt("attachment_order"));
                        rs.add(att);
                    }
                    expenseDetails.setAttachments(rs);
                }

                // The presence of per_diem_id switches this block on. Inside it, per_diem_rate and
                // per_diem_days are required doubles, while every other field falls back to an
                // empty string or false.
                if(jsonObject.has("per_diem_id")){
                    expenseDetails.setDrataNiaRateId(jsonObject.optString("per_diem_id"));
                    expenseDetails.setDrataNiaRate(jsonObject.getDouble("per_diem_rate"));
                    expenseDetails.setDrataNiaDays(jsonObject.getDouble("per_diem_days"));
                    expenseDetails.setDrataNiaRateFormatted(jsonObject.optString("per_diem_rate_formatted"));
                    expenseDetails.setDrataNiaTravelLocation(jsonObject.optString("per_diem_name"));
                    expenseDetails.setStartTime(jsonObject.optString("start_time"));
                    expenseDetails.setEndTime(jsonObject.optString("end_time"));
                    expenseDetails.setTravelDay(jsonObject.optBoolean("is_travel_day"));
                    expenseDetails.setDuration(jsonObject.optString("duration"));
                    expenseDetails.setDurationType(jsonObject.optString("duration_type"));
                    expenseDetails.setDeductionType(jsonObject.optString("deduction_type"));
                }

                // optString returns "" when the key is absent, which selects the else branch: a
                // field count of 0 and no call to setCustomFields. An empty array serializes to
                // "[]", which is not empty, so it takes this branch and sets a size of 0 and an
                // empty list.
                if(!TextUtils.isEmpty(jsonObject.optString("custom_fields"))) {
                    ArrayList<com.zoho.finance.model.customfields.CustomField> rs = new ArrayList<>();
                    jsonArray = jsonObject.getJSONArray("custom_fields");
                    int customFieldsSize = jsonArray.length();
                    // The stored size is the raw array length, for example four custom fields give
                    // 4, and it is written before any element is parsed.
                    expenseDetails.customFieldSize = customFieldsSize;
                    for (int index = 0; index < customFieldsSize; index++) {
                        com.zoho.finance.model.customfields.CustomField cf = new CustomField();
                        JSONObject customObject = jsonArray.getJSONObject(index);
                        cf.setIndex(customObject.optInt("index"));
                        cf.setCustomfield_id(customObject.getString("customfield_id"));
                        cf.setShow_in_all_pdf(customObject.optBoolean("show_on_pdf"));
                        cf.setLabel(customObject.getString("label"));
                        cf.setValue(customObject.getString("value"));
                        cf.setValue_formatted(customObject.getString("value_formatted"));
                        cf.setData_type(customObject.getString("data_type"));
                        // Dropdown options are optional per field. When present, each option needs
                        // an int order and a name, or the expense fails with code 2.
                        if (customObject.has("values")) {
                            JSONArray customArray = customObject.getJSONArray("values");
                            int size = customArray.length();
                            ArrayList<com.zoho.finance.model.customfields.DropDownValue> rdv = new ArrayList<>();
                            for (int subIndex = 0; subIndex < size; subIndex++) {

                                JSONObject customObjectDetails = customArray.getJSONObject(subIndex);
                                DropDownValue dv = new DropDownValue();
                                dv.setOrder(customObjectDetails.getInt("order"));
                                dv.setName(customObjectDetails.getString("name"));
                                rdv.add(dv);
                            }
                            cf.setValues(rdv);
                        }

                        // Multiselect fields carry their selected values as an array in "value"
                        if (customObject.get("data_type").toString().equals("multiselect")) {
                            ArrayList<String> multiSelectValue = new ArrayList<>();
                            // The value is copied under "ms_value" in the caller's JSON object so
                            // it can be read as an array. Since put has just written that key, the
                            // has check that follows finds it, and getJSONArray then throws unless
                            // the value is a JSON array, failing the expense with code 2.
                            customObject.put("ms_value", customObject.get("value"));
                            if (customObject.has("ms_value")) {
                                JSONArray multiSelectArray = customObject.getJSONArray("ms_value");
                                int multiSelectArrayLength = multiSelectArray.length();
                                for (int subIndex = 0; subIndex < multiSelectArrayLength; subIndex++) {
                                    // optString turns each selected entry into text, so a numeric
                                    // entry 7 is stored as "7".
                                    String msValue = multiSelectArray.optString(subIndex);
                                    multiSelectValue.add(msValue);
                                }

                            }
                            // These removals edit the JSON object passed into parse. cf already
                            // holds the value strings read above, so only later readers of that
                            // JSON object lose the keys.
                            customObject.remove("value");
                            customObject.remove("value_formatted");
                            cf.setMs_value(multiSelectValue);
                        }
                        rs.add(cf);
                    }
                    expenseDetails.setCustomFields(rs);
                }else{
                    expenseDetails.customFieldSize = 0;
                }
                // The key is optional but, when present, must hold an array. parseComments throws
                // only for a non-object element, and that exception reaches the catch below as
                // code 2.
                if(jsonObject.has("comments")){
                    jsonArray = jsonObject.getJSONArray("comments");
                    expenseDetails.setComments(parseComments(jsonArray));
                }

                expenseDetails.setPreGst(jsonObject.optBoolean("is_pre_gst"));
                expenseDetails.destinationOfSupplyFormatted = jsonObject.optString("destination_of_supply_formatted");
                expenseDetails.destinationOfSupply = jsonObject.optString("destination_of_supply");
                // Reverse charge is on only when reverse_charge_tax_id reads as an int above 0.
                // For example, "105" gives true, while a missing key, "0", or text that cannot be
                // read as an int gives 0 and false.
                expenseDetails.reverseCharge = jsonObject.optInt("reverse_charge_tax_id")>0;
                expenseDetails.sac = jsonObject.optString("hsn_or_sac");
                expenseDetails.taxExemptionCode = jsonObject.optString("tax_exemption_code");
                expenseDetails.gstIn = jsonObject.optString("gst_no");
                expenseDetails.setTaxExemptionId(jsonObject.optString("tax_exemption_id"));
                expenseDetails.gstTreatment = jsonObject.optString("gst_treatment");
                expenseDetails.productType = jsonObject.optString("product_type");
                // Tax selection order: reverse charge first, then a non-empty acquisition_tax_id,
                // otherwise the plain tax keys. The reverse-charge branch requires its id, name
                // and percentage keys, the acquisition branch defaults missing ones to "", and the
                // last branch requires tax_id, tax_name and tax_percentage again.
                if(expenseDetails.reverseCharge){
                    expenseDetails.taxId = jsonObject.getString("reverse_charge_tax_id");
                    expenseDetails.taxName = jsonObject.getString("reverse_charge_tax_name");
                    expenseDetails.taxPercentage = jsonObject.getString("reverse_charge_tax_percentage");
                } else if(!TextUtils.isEmpty(jsonObject.optString("acquisition_tax_id"))){
                    expenseDetails.taxId = jsonObject.optString("acquisition_tax_id");
                    expenseDetails.taxName = jsonObject.optString("acquisition_tax_name");
                    expenseDetails.taxPercentage = jsonObject.optString("acquisition_tax_percentage");
                } else {
                    expenseDetails.taxId = jsonObject.getString("tax_id");
                    expenseDetails.taxName = jsonObject.getString("tax_name");
                    expenseDetails.taxPercentage = jsonObject.getString("tax_percentage");
                }
                expenseDetails.setPlaceOfSupply(jsonObject.optString("place_of_supply"));
                expenseDetails.setPlaceOfSupplyFormatted(jsonObject.optString("place_of_supply_formatted"));
                expenseDetails.setTaxTreatment(jsonObject.optString("tax_treatment"));
                expenseDetails.setTaxTreatmentFormatted(jsonObject.optString("tax_treatment_formatted"));
                expenseDetails.setMultipleLineItems(jsonObject.optBoolean("is_itemized_expense"));
                expenseDetails.setDuplicatesCount(jsonObject.optInt("duplicates_count"));
                // Both duplicate-status keys are required, unlike duplicates_count, which defaults
                // to 0 when absent.
                expenseDetails.setDuplicateStatus(jsonObject.getString("duplicate_status"));
                expenseDetails.setDuplicateStatusFormatted(jsonObject.getString("duplicate_status_formatted"));

                // The list is assigned only when at least one item exists, so an empty line_items
                // array leaves lineItems as the new record had it. parseLineItem handles its own
                // JSON errors, so here only a non-object element, through getJSONObject, fails the
                // expense.
                if(jsonObject.has("line_items")) {
                    jsonArray = jsonObject.getJSONArray("line_items");
                    int line_item_size = jsonArray.length();
                    if (line_item_size > 0) {
                        ArrayList<ExpenseLineItem> expenseLineItems = new ArrayList<>();
                        for (int index1 = 0; index1 < line_item_size; index1++) {
                            JSONObject item = jsonArray.getJSONObject(index1);
                            expenseLineItems.add(parseLineItem(item));
                        }
                        expenseDetails.lineItems = expenseLineItems;
                    }
                }
                // Follows the same pattern as line_items but stores through setPendingLineItems.
                // The list is built even for an empty array, yet it is passed on only when
                // non-empty.
                if(jsonObject.has("receipt_line_items")) {
                    jsonArray = jsonObject.getJSONArray("receipt_line_items");
                    int line_item_size = jsonArray.length();
                    ArrayList<ExpenseLineItem> expenseLineItems = new ArrayList<>();
                    if (line_item_size > 0) {
                        for (int index1 = 0; index1 < line_item_size; index1++) {
                            JSONObject item = jsonArray.getJSONObject(index1);
                            expenseLineItems.add(parseLineItem(item));
                        }
                        expenseDetails.setPendingLineItems(expenseLineItems);
                    }
                }
                expenseDetails.taxAmount = jsonObject.optString("tax_amount");

                // Each tax entry needs tax_id and tax_amount as required strings. An empty array
                // leaves the record's taxes unset.
                if(jsonObject.has("taxes")) {
                    jsonArray = jsonObject.getJSONArray("taxes");
                    if (jsonArray.length() > 0) {
                        ArrayList<Tax> taxArrayList = new ArrayList<>();

                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject taxObj = jsonArray.getJSONObject(index);
                            Tax tax = new Tax();
                            tax.setTax_id(taxObj.getString("tax_id"));
                            tax.setTax_amount(taxObj.getString("tax_amount"));
                            taxArrayList.add(tax);
                        }

                        expenseDetails.setTaxes(taxArrayList);
                    }
                }

                // Violation fields use optString, so missing fields become empty strings instead
                // of failing the expense. An empty array leaves violations unset.
                if(jsonObject.has("policy_violations")) {
                    jsonArray = jsonObject.getJSONArray("policy_violations");
                    if (jsonArray.length() > 0) {
                        ArrayList<PolicyViolations> policyViolationsArrayList = new ArrayList<>();

                        for (int index = 0; index < jsonArray.length(); index++) {
                            PolicyViolations policyViolations = new PolicyViolations();
                            JSONObject policyObj = jsonArray.getJSONObject(index);
                            policyViolations.setDisplay_message(policyObj.optString("display_message"));
                            policyViolations.setSub_type(policyObj.optString("sub_type"));
                            policyViolations.setType(policyObj.optString("type"));
                            policyViolationsArrayList.add(policyViolations);
                        }

                        expenseDetails.setPolicyViolations(policyViolationsArrayList);
                    }
                }

                // Each entry contributes only its expense_type_id, and an empty array leaves
                // expense types unset.
                if(jsonObject.has("expense_types")) {
                    jsonArray = jsonObject.getJSONArray("expense_types");
                    if (jsonArray.length() > 0) {
                        ArrayList<Components> expenseTypes = new ArrayList<>();

                        for (int index = 0; index < jsonArray.length(); index++) {
                            Components components = new Components();
                            JSONObject componentsObj = jsonArray.getJSONObject(index);
                            components.setExpense_type_id(componentsObj.optString("expense_type_id"));
                            expenseTypes.add(components);
                        }

                        expenseDetails.setExpenseTypes(expenseTypes);
                    }
                }

                // Supplements reuse the Components type: each supplement_id value goes into the
                // same expense-type-id setter that the block above uses.
                if(jsonObject.has("supplements")) {
                    jsonArray = jsonObject.getJSONArray("supplements");
                    if (jsonArray.length() > 0) {
                        ArrayList<Components> supplements = new ArrayList<>();

                        for (int index = 0; index < jsonArray.length(); index++) {
                            Components components = new Components();
                            JSONObject componentsObj = jsonArray.getJSONObject(index);
                            components.setExpense_type_id(componentsObj.optString("supplement_id"));
                            supplements.add(components);
                        }

                        expenseDetails.setSupplements(supplements);
                    }
                }

                // Unlike every other section, this one reads from the top-level response object
                // rather than from the expense object. Both flags default to false.
                if(responseObject.has("entity_customization_fields")){
                    JSONObject entityObject=responseObject.getJSONObject("entity_customization_fields");
                    EntityCustomizationFieldsPreference entityCustomizationFieldsPreference = new EntityCustomizationFieldsPreference();
                    entityCustomizationFieldsPreference.setPaymentModeEnabled(entityObject.optBoolean("payment_mode_enabled"));
                    entityCustomizationFieldsPreference.setPaidThroughEnabled(entityObject.optBoolean("paid_through_enabled"));
                    expenseDetails.setEntityCustomizationPreference(entityCustomizationFieldsPreference);
                }

                // An empty array still sets an empty list here, unlike the taxes and violations
                // sections. Reasons are optional per insight, and their fields default to "".
                if(jsonObject.has("audit_insights")) {
                    jsonArray = jsonObject.getJSONArray("audit_insights");
                    int size = jsonArray.length();
                    ArrayList<AuditInsight> rs = new ArrayList<>();
                    for(int index = 0; index < size; index++) {
                        JSONObject auditInsightObject = jsonArray.getJSONObject(index);
                        AuditInsight auditInsight = new AuditInsight();

                        auditInsight.setAudit_type(auditInsightObject.optString("audit_type"));
                        auditInsight.setAudit_type_formatted(auditInsightObject.optString("audit_type_formatted"));
                        auditInsight.setDisplay_message(auditInsightObject.optString("display_message"));
                        auditInsight.setStatus(auditInsightObject.optString("status"));
                        if(auditInsightObject.has("reasons")){
                            JSONArray reasonsArray = auditInsightObject.getJSONArray("reasons");
                            ArrayList<AuditReason> rar = new ArrayList<>();
                            for (int add = 0; add < reasonsArray.length(); add++) {
                                JSONObject reasonsArrayJSONObject = reasonsArray.getJSONObject(add);
                                AuditReason auditReason = new AuditReason();
                                auditReason.setAuditID(reasonsArrayJSONObject.optString("audit_id"));
                                auditReason.setDisplayMessage(reasonsArrayJSONObject.optString("display_message"));
                                rar.add(auditReason);
                            }
                            auditInsight.setReasons(rar);
                        }
                        rs.add(auditInsight);
                    }
                    expenseDetails.setAuditInsights(rs);
                }

                expenseDetails.setNewAttendeeFlow(jsonObject.optBoolean("new_attendee_flow"));
                expenseDetails.setUserEmail(jsonObject.optString("user_email"));
                expenseDetails.setUserName(jsonObject.optString("user_name"));
                expenseDetails.setUserId(jsonObject.optString("user_id"));
                // Assigned only when the key exists, so an absent key leaves the record's own
                // default in place instead of writing "".
                if(jsonObject.has("itc_eligibility")
                ){
                    expenseDetails.ineligibleForItc = jsonObject.optString("itc_eligibility");
                }

                // Reached only when every required read above succeeded. Any JSONException earlier
                // skips this call, so a failed parse stores no new expense.
                response.setExpenseDetails ( expenseDetails);

            }
            // Read for success and error responses alike. message is required, so a response
            // lacking it ends with code 2 and the exception's message instead.
            message = responseObject.getString("message");
            // For example, "0" gives 0 and "1001" gives 1001. This runs after the expense was
            // stored, so a success body whose code cannot be parsed would not occur, because it
            // must equal "0" to be stored.
            code = Integer.parseInt(responseObject.getString("code"));
            response.setMessage(message);
            response.setCode(code);

        } catch (NumberFormatException nfe){
            message = nfe.getMessage();
            response.setMessage(message);
            response.setCode(code);
        } catch (JSONException json){
            code = 2 ;
            message = json.getMessage();
            response.setMessage(message);
            response.setCode(code);
        }

        // Returns the handler's own holder, the same instance on every call.
        return response;

    }

    /**
     * Builds one CommentDetails per array element, in array order. All four fields use optString,
     * so missing keys become "". Only a non-object element throws, and that exception propagates
     * to the caller. An empty array returns an empty list.
     */
    public static ArrayList<CommentDetails> parseComments(JSONArray commentArray) throws JSONException {
        ArrayList<CommentDetails> commentList = new ArrayList<>();
        int commentsSize = commentArray.length();
        for (int index = 0; index < commentsSize; index++) {
            JSONObject commentObject = commentArray.getJSONObject(index);
            CommentDetails comment = new CommentDetails();
            comment.setDescription(commentObject.optString("description"));
            comment.setDate_formatted(commentObject.optString("date_formatted"));
            comment.setCommented_by(commentObject.optString("commented_by"));
            comment.setType(commentObject.optString("type"));
            commentList.add(comment);
        }
        return commentList;
    }

    /**
     * Copies one line-item object into an ExpenseLineItem, using optString for the scalar fields
     * so absent keys become "". JSON errors in the tags or attendees sections are caught locally
     * and only drop that sub-list, so the method returns an item for every object it is given.
     */
    public static ExpenseLineItem parseLineItem(JSONObject item) {
        ExpenseLineItem expenseLineItem = new ExpenseLineItem();
        expenseLineItem.setLineItemID(item.optString("line_item_id"));
        expenseLineItem.setCategoryID(item.optString("category_id"));
        expenseLineItem.setCategoryName(item.optString("category_name"));
        expenseLineItem.setItemDescription(item.optString("description"));
        expenseLineItem.setItemTax_amount(item.optString("tax_amount"));
        expenseLineItem.setItemTax_amount_formatted(item.optString("tax_amount_formatted"));
        expenseLineItem.setItemTax_type(item.optString("tax_type"));
        expenseLineItem.setItemAmount(item.optString("amount"));
        expenseLineItem.setItemAmountFormatted(item.optString("amount_formatted"));
        expenseLineItem.setItem_total_inclusive_of_tax(item.optString("item_total_inclusive_of_tax"));
        expenseLineItem.setItem_total_inclusive_of_tax_formatted(item.optString("item_total_inclusive_of_tax_formatted"));
        expenseLineItem.setItemOrder(item.optString("item_order"));
        expenseLineItem.setHsnOrSac(item.optString("hsn_or_sac"));
        expenseLineItem.setTaxExemptionCode(item.optString("tax_exemption_code"));
        expenseLineItem.setTax_exemption_id(item.optString("tax_exemption_id"));
        expenseLineItem.setIneligible_for_ITC(item.optString("itc_eligibility"));
        expenseLineItem.setProduct_type(item.optString("product_type"));
        expenseLineItem.setDate_formatted(item.optString("date_formatted"));
        expenseLineItem.setDate(item.optString("date"));
        // Unlike parse, reverse charge here is chosen by any non-empty reverse_charge_tax_id text,
        // so "0" counts. Failing that, a non-empty acquisition_tax_id wins, otherwise the plain
        // tax keys are used, all read with optString.
        if(!TextUtils.isEmpty(item.optString("reverse_charge_tax_id"))){
            expenseLineItem.setTax_id(item.optString("reverse_charge_tax_id"));
            expenseLineItem.setTax_name(item.optString("reverse_charge_tax_name"));
            expenseLineItem.setItemTax_percentage(item.optString("reverse_charge_tax_percentage"));
        } else if(!TextUtils.isEmpty(item.optString("acquisition_tax_id"))){
            expenseLineItem.setTax_id(item.optString("acquisition_tax_id"));
            expenseLineItem.setTax_name(item.optString("acquisition_tax_name"));
            expenseLineItem.setItemTax_percentage(item.optString("acquisition_tax_percentage"));
        } else {
            expenseLineItem.setTax_id(item.optString("tax_id"));
            expenseLineItem.setTax_name(item.optString("tax_name"));
            expenseLineItem.setItemTax_percentage(item.optString("tax_percentage"));
        }
        // If tags is present but not an array, or one of its elements is not an object, the
        // exception is caught. The item then has no tags, while its other fields are still
        // returned.
        try {
            if (item.has("tags")) {
                JSONArray taxArray = item.getJSONArray("tags");
                ArrayList<ReportingTagDetails> rar = new ArrayList<>();
                for (int a = 0; a < taxArray.length(); a++) {
                    ReportingTagDetails rt = new ReportingTagDetails();
                    JSONObject uo = taxArray.getJSONObject(a);
                    rt.setTag_id(uo.optString("tag_id"));
                    rt.setTag_name(uo.optString("tag_name"));
                    rt.setSeleced_tag_option_id(uo.optString("tag_option_id"));
                    rt.setSeleced_tag_option_name(uo.optString("tag_option_name"));
                    rar.add(rt);
                }
                expenseLineItem.setTags(rar);
            }
        }catch (JSONException e) {
            e.getMessage();
        }
        try {
            // The split type is set before the attendee array is read. If the array turns out not
            // to be an array, or holds a non-object element, the catch leaves the item with a
            // split type but no attendee list.
            if (item.has("attendees")) {
                if (item.has("attendee_allocation_type")) {
                    expenseLineItem.setSplitType(item.getString("attendee_allocation_type"));
                }
                JSONArray jsonArray = item.getJSONArray("attendees");
                int attendeeSize = jsonArray.length();
                ArrayList<AttendeesDetails> rs = new ArrayList<>();
                for (int index = 0; index < attendeeSize; index++) {
                    JSONObject attendeeObject = jsonArray.getJSONObject(index);
                    AttendeesDetails att = new AttendeesDetails();
                    att.setUserName(attendeeObject.optString("name"));
                    att.setUserEmail(attendeeObject.optString("email"));
                    att.setUserID(attendeeObject.optString("user_id"));
                    att.setCustomerID(attendeeObject.optString("customer_id"));
                    att.setContact_person_id(attendeeObject.optString("contact_person_id"));
                    att.setPhysician_id(attendeeObject.optString("physician_id"));
                    att.setAttendee_id(attendeeObject.optString("attendee_id"));
                    // The per-attendee amount is kept as text. The top-level attendee reading in
                    // parse does not read an amount.
                    att.setAmount(attendeeObject.optString("amount"));
                    rs.add(att);
                }
                expenseLineItem.setAttendeesManagement(rs);
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return expenseLineItem;
    }

}
