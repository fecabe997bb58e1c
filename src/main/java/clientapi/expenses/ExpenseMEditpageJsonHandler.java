/*
 * Turns one JSON response into the data an expense edit screen needs, stored in a single
 * ResponseHolder. parse checks the response code and, only for "0", builds an ExpenseSettings
 * object from the categories, currencies, accounts, payment modes, taxes, preferences and several
 * optional lists. It stores those settings in the holder and then, when an "expense" object is
 * present, hands it to parseExpenseDetails. That method fills an ExpenseRecord and reuses
 * parseLineItem for both line item arrays. parseDurationBasedRates is shared by each per-diem
 * entry and by the per_diem_preferences object, and the holder field is the only state the methods
 * share.
 */
package clientapi.expenses;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zoho.expense.model.meta.StateDetails;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DependencyDetails;
import com.zoho.finance.model.customfields.DependentColumnList;
import com.zoho.finance.model.customfields.DropDownValue;

import listeners.ExpenseRecord;

import java.util.ArrayList;
import java.util.HashMap;

import model.ExpenseReport.AuditInsight;
import model.ExpenseReport.AuditReason;
import model.ExpenseReport.ClaimType;
import model.expense.ExpenseLineItem;
import model.expense.LocationCoordinates;
import model.expense.DrataniaDurationBasedRates;
import model.expense.dratania.Components;
import model.expense.dratania.PerDymeRateDetails;
import model.expense.dratania.Rules;
import model.reportingtags.ReportingTagDetails;
import model.reportingtags.ReportingTagOption;
import model.settings.Branches;
import model.settings.Currency.Currency;
import model.settings.EntityCustomizationField;
import model.settings.ExpenseCategory;
import model.settings.PaidthroughAccount;
import model.settings.Policy;
import model.settings.PolicyViolations;
import model.settings.Tax;
import model.trips.tripDetails.AttendeesDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

import response.ResponseHolder;

import api.parsers.TitledDescription;

/**
 * Stateful parser: parse is the entry point, and the two instance parse methods write into the one
 * holder field. A new instance is therefore needed for each response, or results from an earlier
 * response would still sit in the holder.
 */
public final class ExpenseMEditpageJsonHandler implements ResponseParser {

    /**
     * The same holder is filled by both parse methods and returned by parse, so one
     * instance collects the results of one response.
     */
    public final ResponseHolder responseHolder = new ResponseHolder();

    /**
     * Builds one rate object per array element, copying five string fields. The caller must pass a
     * non-null array; both callers check that the key exists first. An empty array gives an empty
     * list, not null.
     */
    public static ArrayList parseDurationBasedRates(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        int i10 = 0;
        // Each element has its own try, so an element that is not a JSON object is skipped and the
        // loop goes on. The counter is raised outside the try, so a failing element is never
        // retried. For example, with elements [object, 5, object], the result holds two rates.
        while (i10 < jSONArray.length()) {
            try {
                DrataniaDurationBasedRates drataniaDurationBasedRates = new DrataniaDurationBasedRates();
                JSONObject jSONObject = jSONArray.getJSONObject(i10);
                // optString returns an empty string for a missing key, so every rate always has
                // non-null fields even when the server leaves some out.
                drataniaDurationBasedRates.setStart_time(jSONObject.optString("start_time"));
                drataniaDurationBasedRates.setAmount(jSONObject.optString("amount"));
                drataniaDurationBasedRates.setPercentage(jSONObject.optString("percentage"));
                drataniaDurationBasedRates.setEnd_time(jSONObject.optString("end_time"));
                drataniaDurationBasedRates.setDuration_type(jSONObject.optString("duration_type"));
                arrayList.add(drataniaDurationBasedRates);
            } catch (JSONException unused) {
            }
            i10++;
        }
        return arrayList;
    }

    /**
     * Static and independent of the holder: it maps one line item object to an ExpenseLineItem and
     * returns it. Plain fields use optString, so missing keys become empty strings and never
     * throw. Only the tags and attendees blocks can fail, and each fails on its own without
     * stopping the other or the return.
     */
    public static ExpenseLineItem parseLineItem(JSONObject jSONObject) {
        ExpenseLineItem expenseLineItem = new ExpenseLineItem();
        expenseLineItem.setLineItemID(jSONObject.optString("line_item_id"));
        expenseLineItem.setCategoryID(jSONObject.optString("category_id"));
        expenseLineItem.setCategoryName(jSONObject.optString("category_name"));
        expenseLineItem.setItemDescription(jSONObject.optString("description"));
        expenseLineItem.setItemTax_amount(jSONObject.optString("tax_amount"));
        expenseLineItem.setItemTax_amount_formatted(jSONObject.optString("tax_amount_formatted"));
        expenseLineItem.setItemTax_type(jSONObject.optString("tax_type"));
        expenseLineItem.setItemAmount(jSONObject.optString("amount"));
        expenseLineItem.setItemAmountFormatted(jSONObject.optString("amount_formatted"));
        expenseLineItem.setItem_total_inclusive_of_tax(jSONObject.optString("item_total_inclusive_of_tax"));
        expenseLineItem.setItem_total_inclusive_of_tax_formatted(jSONObject.optString("item_total_inclusive_of_tax_formatted"));
        expenseLineItem.setItemOrder(jSONObject.optString("item_order"));
        expenseLineItem.setHsnOrSac(jSONObject.optString("hsn_or_sac"));
        expenseLineItem.setTaxExemptionCode(jSONObject.optString("tax_exemption_code"));
        expenseLineItem.setTax_exemption_id(jSONObject.optString("tax_exemption_id"));
        expenseLineItem.setIneligible_for_ITC(jSONObject.optString("itc_eligibility"));
        expenseLineItem.setProduct_type(jSONObject.optString("product_type"));
        expenseLineItem.setDate(jSONObject.optString("date"));
        expenseLineItem.setDate_formatted(jSONObject.optString("date_formatted"));
        // Picks one tax triple with a fixed priority: a non-empty reverse_charge_tax_id wins, then
        // a non-empty acquisition_tax_id, then the plain tax keys. For example, with
        // reverse_charge_tax_id empty and acquisition_tax_id "77", the id, name and percentage all
        // come from the acquisition_* keys, and tax_id is ignored. The three setters always read
        // from the same prefix, so the id, name and percentage never mix sources.
        if (!TextUtils.isEmpty(jSONObject.optString("reverse_charge_tax_id"))) {
            expenseLineItem.setTax_id(jSONObject.optString("reverse_charge_tax_id"));
            expenseLineItem.setTax_name(jSONObject.optString("reverse_charge_tax_name"));
            expenseLineItem.setItemTax_percentage(jSONObject.optString("reverse_charge_tax_percentage"));
        } else if (!TextUtils.isEmpty(jSONObject.optString("acquisition_tax_id"))) {
            expenseLineItem.setTax_id(jSONObject.optString("acquisition_tax_id"));
            expenseLineItem.setTax_name(jSONObject.optString("acquisition_tax_name"));
            expenseLineItem.setItemTax_percentage(jSONObject.optString("acquisition_tax_percentage"));
        } else {
            expenseLineItem.setTax_id(jSONObject.optString("tax_id"));
            expenseLineItem.setTax_name(jSONObject.optString("tax_name"));
            expenseLineItem.setItemTax_percentage(jSONObject.optString("tax_percentage"));
        }
        // getJSONArray and getJSONObject throw when tags is not an array or an element is not an
        // object. The catch swallows the error, so the line item is still returned without tags.
        try {
            if (jSONObject.has("tags")) {
                JSONArray jSONArray = jSONObject.getJSONArray("tags");
                ArrayList arrayList = new ArrayList();
                int length = jSONArray.length();
                for (int i10 = 0; i10 < length; i10++) {
                    ReportingTagDetails reportingTagDetails = new ReportingTagDetails();
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i10);
                    reportingTagDetails.setTag_id(jSONObject2.optString("tag_id"));
                    reportingTagDetails.setTag_name(jSONObject2.optString("tag_name"));
                    reportingTagDetails.setSeleced_tag_option_id(jSONObject2.optString("tag_option_id"));
                    reportingTagDetails.setSeleced_tag_option_name(jSONObject2.optString("tag_option_name"));
                    arrayList.add(reportingTagDetails);
                }
                // The list is attached only after the whole loop succeeds. A bad element halfway
                // through leaves the item with no tags at all, not a partial list.
                expenseLineItem.setTags(arrayList);
            }
        } catch (JSONException e7) {
            e7.getMessage();
        }
        // Same pattern as tags, in a separate try, so a failure in the tags block does not stop
        // attendees from being read.
        try {
            if (jSONObject.has("attendees")) {
                // The split type is set before the attendees array is read. It therefore survives
                // even when the array turns out to be malformed and the catch below skips the
                // list.
                if (jSONObject.has("attendee_allocation_type")) {
                    expenseLineItem.setSplitType(jSONObject.getString("attendee_allocation_type"));
                }
                // Unlike the record-level attendee parse, each attendee field here uses optString.
                // A missing name or email becomes an empty string instead of aborting, and
                // photo_url is not read at all.
                JSONArray optJSONArray = jSONObject.getJSONArray("attendees");
                ArrayList arrayList2 = new ArrayList();
                int length2 = optJSONArray.length();
                for (int i11 = 0; i11 < length2; i11++) {
                    JSONObject jSONObject3 = optJSONArray.getJSONObject(i11);
                    AttendeesDetails attendeesDetails = new AttendeesDetails();
                    attendeesDetails.setUserName(jSONObject3.optString("name"));
                    attendeesDetails.setUserEmail(jSONObject3.optString("email"));
                    attendeesDetails.setUserID(jSONObject3.optString("user_id"));
                    attendeesDetails.setCustomerID(jSONObject3.optString("customer_id"));
                    attendeesDetails.setContact_person_id(jSONObject3.optString("contact_person_id"));
                    attendeesDetails.setPhysician_id(jSONObject3.optString("physician_id"));
                    attendeesDetails.setAttendee_id(jSONObject3.optString("attendee_id"));
                    attendeesDetails.setAmount(jSONObject3.optString("amount"));
                    arrayList2.add(attendeesDetails);
                }
                expenseLineItem.setAttendeesManagement(arrayList2);
            }
        } catch (JSONException e10) {
            e10.getMessage();
        }
        // Always returns an item, even when both optional blocks failed; callers never receive
        // null from this method.
        return expenseLineItem;
    }

    /**
     * Fills an ExpenseRecord from the "expense" object and stores it in the holder only at the
     * very end. Keys read with getString, getBoolean, getInt, getDouble or getJSONArray are
     * required, and any of them missing throws JSONException to the caller. Nothing is stored in
     * that case. Keys read with opt* fall back to empty strings, false or zero. Several fields are
     * read twice, and the later read replaces the earlier one.
     */
    public final void parseExpenseDetails(JSONObject jSONObject) throws JSONException {
        ExpenseRecord expenseRecord = new ExpenseRecord();
        // getString also accepts non-string JSON values and returns their text form, so a numeric
        // expense_id such as 123 arrives here as "123".
        expenseRecord.expenseId = jSONObject.getString("expense_id");
        expenseRecord.amount = jSONObject.getString("amount");
        // The formatted variants are optional. Without the key, the record field keeps whatever
        // default ExpenseRecord gives it rather than being set to an empty string.
        if (jSONObject.has("amount_formatted")) {
            expenseRecord.amountFormatted = jSONObject.getString("amount_formatted");
        }
        expenseRecord.date = jSONObject.getString("date");
        if (jSONObject.has("date_formatted")) {
            expenseRecord.dateFormatted = jSONObject.getString("date_formatted");
        }
        expenseRecord.description = jSONObject.getString("description");
        expenseRecord.approvalStatus = jSONObject.getString("receipt_name");
        expenseRecord.currencyName = jSONObject.getString("created_time");
        // optBoolean yields false for a missing key or a value that is not a boolean, so these
        // flags read as false when the server omits them.
        expenseRecord.custom = jSONObject.optBoolean("is_custom");
        expenseRecord.categoryIcon = jSONObject.optString("category_icon");
        expenseRecord.categoryId = jSONObject.getString("category_id");
        expenseRecord.category = jSONObject.getString("category_name");
        expenseRecord.claimTypeId = jSONObject.optString("claim_type_id");
        if (jSONObject.has("receipt_status_formatted")) {
            expenseRecord.receiptStatusFormatted = jSONObject.getString("receipt_status_formatted");
        }
        expenseRecord.receiptStatus = jSONObject.getString("receipt_status");
        expenseRecord.paidThroughAccountId = jSONObject.getString("paid_through_account_id");
        expenseRecord.paidThroughAccountName = jSONObject.getString("paid_through_account_name");
        expenseRecord.referenceNumber = jSONObject.getString("reference_number");
        expenseRecord.exchangeRate = jSONObject.getString("rcy_exchange_rate");
        expenseRecord.reportTotalFormatted = jSONObject.optString("rcy_total_formatted");
        expenseRecord.currencyId = jSONObject.getString("currency_id");
        expenseRecord.currencyCode = jSONObject.optString("currency_code");
        expenseRecord.reportCurrencyId = jSONObject.optString("rcy_currency_id");
        expenseRecord.reportCurrencyCode = jSONObject.optString("rcy_currency_code");
        jSONObject.getString("receipt_type");
        // The org.json getBoolean accepts a JSON boolean or the strings "true"/"false", and throws
        // for anything else, which aborts the whole record.
        expenseRecord.uncategorized = jSONObject.getBoolean("is_uncategorized");
        expenseRecord.billable = jSONObject.getBoolean("is_billable");
        expenseRecord.customerId = jSONObject.getString("customer_id");
        expenseRecord.customerName = jSONObject.getString("customer_name");
        expenseRecord.crmPotentialId = jSONObject.optString("zcrm_potential_id");
        expenseRecord.crmPotentialName = jSONObject.optString("zcrm_potential_name");
        expenseRecord.projectId = jSONObject.getString("project_id");
        expenseRecord.projectName = jSONObject.getString("project_name");
        expenseRecord.paymentMode = jSONObject.getString("payment_mode");
        expenseRecord.addedFromCard = jSONObject.getBoolean("is_added_from_card");
        expenseRecord.expired = jSONObject.getBoolean("is_expired");
        expenseRecord.dueDays = jSONObject.getString("due_days");
        expenseRecord.taxId = jSONObject.getString("tax_id");
        expenseRecord.taxName = jSONObject.getString("tax_name");
        expenseRecord.taxPercentage = jSONObject.getString("tax_percentage");
        expenseRecord.total = jSONObject.getString("total");
        if (jSONObject.has("total_formatted")) {
            expenseRecord.totalFormatted = jSONObject.getString("total_formatted");
        }
        expenseRecord.reimbursable = jSONObject.getBoolean("is_reimbursable");
        expenseRecord.reportName = jSONObject.getString("report_name");
        expenseRecord.reportId = jSONObject.getString("report_id");
        expenseRecord.policyId = jSONObject.getString("policy_id");
        expenseRecord.reportStatus = jSONObject.optString("report_status");
        expenseRecord.receiptOnly = jSONObject.getBoolean("is_receipt_only");
        expenseRecord.merchantName = jSONObject.getString("merchant_name");
        expenseRecord.merchantId = jSONObject.getString("merchant_id");
        expenseRecord.mileageType = jSONObject.getString("mileage_type");
        expenseRecord.inclusiveTax = jSONObject.getBoolean("is_inclusive_tax");
        expenseRecord.location = jSONObject.optString("expense_location");
        expenseRecord.personal = jSONObject.optBoolean("is_personal");
        expenseRecord.taxRegNo = jSONObject.optString("tax_reg_no");
        // The server status "reported" is shown as unsubmitted, with a fixed English label; any
        // other status keeps both its raw value and the server's formatted text. status_formatted
        // is read only in the else branch, so a "reported" expense does not need that key.
        if (jSONObject.getString("status").equals("reported")) {
            expenseRecord.status = "unsubmitted";
            expenseRecord.statusFormatted = "Unsubmitted";
        } else {
            expenseRecord.status = jSONObject.getString("status");
            expenseRecord.statusFormatted = jSONObject.getString("status_formatted");
        }
        // The distance and rate keys are required only when mileage_type is not "non_mileage". For
        // a mileage expense a missing distance, mileage_rate, mileage_unit or
        // mileage_rate_formatted throws, while vehicle_type stays optional.
        if (!jSONObject.getString("mileage_type").equals("non_mileage")) {
            expenseRecord.distance = jSONObject.getString("distance");
            expenseRecord.mileageRate = jSONObject.getString("mileage_rate");
            expenseRecord.mileageUnit = jSONObject.getString("mileage_unit");
            expenseRecord.mileageRateFormatted = jSONObject.getString("mileage_rate_formatted");
            if (jSONObject.has("vehicle_type")) {
                expenseRecord.vehicleType = jSONObject.getString("vehicle_type");
            }
            expenseRecord.gpsLocationMocked = jSONObject.optBoolean("is_gps_location_mocked");
        }
        // optLong returns 0 when comments_count is missing or not numeric, so the count never
        // throws.
        expenseRecord.policyViolated = jSONObject.optBoolean("policy_violated");
        expenseRecord.commentsCount = jSONObject.optLong("comments_count");
        // start_reading acts as the switch: when it is present, end_reading becomes required, and
        // both are stored as strings.
        if (jSONObject.has("start_reading")) {
            expenseRecord.startReading = jSONObject.getString("start_reading");
            expenseRecord.endReading = jSONObject.getString("end_reading");
        }
        // reclaimVat is set from the taxId read at the tax_id line above, before the reverse
        // charge and acquisition override further down replaces it. For example, a vehicle expense
        // with tax_id "" and a non-empty reverse_charge_tax_id gets reclaimVat false here, even
        // though taxId ends up non-empty. Moving this block below the override would change that
        // result.
        if (jSONObject.has("vehicle_id")) {
            expenseRecord.vehicleId = jSONObject.getString("vehicle_id");
            expenseRecord.vehicleName = jSONObject.optString("vehicle_name");
            if (!TextUtils.isEmpty(expenseRecord.taxId)) {
                expenseRecord.reclaimVat = true;
            }
        }
        // The purchase request fields are all optional and default to empty strings when the
        // expense has no linked request.
        expenseRecord.purchaseRequestId = jSONObject.optString("purchase_request_id");
        expenseRecord.purchaseRequestItemId = jSONObject.optString("purchase_request_item_id");
        expenseRecord.purchaseRequestNumber = jSONObject.optString("purchase_request_number");
        expenseRecord.purchaseRequestItemName = jSONObject.optString("purchase_request_item_name");
        expenseRecord.purchaseRequestItemAccountName = jSONObject.optString("purchase_request_item_account_name");
        expenseRecord.purchaseRequestItemAmountFormatted = jSONObject.optString("purchase_request_item_amount_formatted");
        expenseRecord.purchaseRequestItemDescription = jSONObject.optString("purchase_request_item_description");
        expenseRecord.gpsCoordinates = jSONObject.optString("gps_coordinates");
        // The optJSONArray check skips the block when way_points is present but is null or not an
        // array, so the conversion below only ever sees an array.
        if (jSONObject.has("way_points") && jSONObject.optJSONArray("way_points") != null) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<LocationCoordinates>
            // type at runtime, which Gson needs in order to build a typed list instead of raw
            // maps.
            TypeToken<ArrayList<LocationCoordinates>> typeToken = new TypeToken<ArrayList<LocationCoordinates>>() {
            };
            ArrayList<LocationCoordinates> arrayList2 = (ArrayList) BaseAppDelegate.jsonConverter.fromJson(
                    String.valueOf(jSONObject.optJSONArray("way_points")), typeToken.getType());
            expenseRecord.gpsWaypoints = arrayList2;
            // The start and stop addresses need at least two waypoints, and come from the first
            // and last points.
            if (arrayList2 != null && arrayList2.size() > 1) {
                // Start is index 0 and stop is index size - 1. With three waypoints, the start
                // address comes from point 0 and the stop address from point 2. With one waypoint
                // neither address is set, and the waypoint list is still stored.
                expenseRecord.gpsStartAddress = expenseRecord.gpsWaypoints.get(0).getAddress();
                expenseRecord.gpsStopAddress = expenseRecord.gpsWaypoints.get(arrayList2.size() - 1).getAddress();
            }
        }
        // The branch id and name come from the location_* keys and are optional, matching the
        // location_id used for branches in the settings parse.
        expenseRecord.branchId = jSONObject.optString("location_id");
        expenseRecord.branchName = jSONObject.optString("location_name");
        expenseRecord.fuelType = jSONObject.optString("fuel_type");
        expenseRecord.engineCapacityRange = jSONObject.optString("engine_capacity_range");
        expenseRecord.newAttendeeFlow = jSONObject.optBoolean("new_attendee_flow");
        expenseRecord.userEmail = jSONObject.optString("user_email");
        expenseRecord.userName = jSONObject.optString("user_name");
        expenseRecord.userId = jSONObject.optString("user_id");
        // Every attendee field here is read with getString, so photo_url, customer_id and the rest
        // are all required for each attendee; one missing key throws and aborts the whole record.
        // attendeeCount is the array length as a string, for example "3" for three attendees.
        if (jSONObject.has("attendees")) {
            JSONArray jSONArray = jSONObject.getJSONArray("attendees");
            int length = jSONArray.length();
            ArrayList<AttendeesDetails> arrayList3 = new ArrayList<>();
            for (int i10 = 0; i10 < length; i10++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i10);
                AttendeesDetails attendeesDetails = new AttendeesDetails();
                attendeesDetails.setUserName(jSONObject2.getString("name"));
                attendeesDetails.setUserEmail(jSONObject2.getString("email"));
                attendeesDetails.setPhotoUrl(jSONObject2.getString("photo_url"));
                attendeesDetails.setUserID(jSONObject2.getString("user_id"));
                attendeesDetails.setCustomerID(jSONObject2.getString("customer_id"));
                attendeesDetails.setContact_person_id(jSONObject2.getString("contact_person_id"));
                attendeesDetails.setPhysician_id(jSONObject2.getString("physician_id"));
                attendeesDetails.setAttendee_id(jSONObject2.getString("attendee_id"));
                arrayList3.add(attendeesDetails);
            }
            expenseRecord.attendees = arrayList3;
            expenseRecord.attendeeCount = String.valueOf(jSONArray.length());
        }
        // Each document needs every listed key. getBoolean and getInt are strict, so a non-numeric
        // attachment_order or a missing can_send_in_mail throws and aborts the record.
        if (jSONObject.has("documents")) {
            JSONArray jSONArray2 = jSONObject.getJSONArray("documents");
            int length3 = jSONArray2.length();
            ArrayList<AttachmentDetails> arrayList4 = new ArrayList<>();
            for (int i11 = 0; i11 < length3; i11++) {
                JSONObject jSONObject3 = jSONArray2.getJSONObject(i11);
                AttachmentDetails attachmentDetails = new AttachmentDetails();
                attachmentDetails.setDocumentID(jSONObject3.getString("document_id"));
                attachmentDetails.setDocumentName(jSONObject3.getString("file_name"));
                attachmentDetails.setDocumentSizeFormatted(jSONObject3.getString("file_size_formatted"));
                attachmentDetails.setFileType(jSONObject3.getString("file_type"));
                attachmentDetails.setCanSendInMail(jSONObject3.getBoolean("can_send_in_mail"));
                attachmentDetails.setAttachmentOrder(jSONObject3.getInt("attachment_order"));
                arrayList4.add(attachmentDetails);
            }
            expenseRecord.attachments = arrayList4;
        }
        // per_diem_id acts as the switch for this block. Once it is present, per_diem_rate and
        // per_diem_days are required doubles, for example 45.5 and 2.0, while the other per-diem
        // fields are optional strings. Without per_diem_id none of these fields is touched.
        if (jSONObject.has("per_diem_id")) {
            expenseRecord.drataNiaRateId = jSONObject.optString("per_diem_id");
            expenseRecord.drataNiaRate = jSONObject.getDouble("per_diem_rate");
            expenseRecord.drataNiaDays = jSONObject.getDouble("per_diem_days");
            expenseRecord.drataNiaRateFormatted = jSONObject.optString("per_diem_rate_formatted");
            expenseRecord.drataNiaTravelLocation = jSONObject.optString("per_diem_name");
            expenseRecord.startTime = jSONObject.optString("start_time");
            expenseRecord.endTime = jSONObject.optString("end_time");
            expenseRecord.startDate = jSONObject.optString("start_date");
            expenseRecord.endDate = jSONObject.optString("end_date");
            expenseRecord.travelDay = jSONObject.optBoolean("is_travel_day");
            expenseRecord.duration = jSONObject.optString("duration");
            expenseRecord.durationType = jSONObject.optString("duration_type");
            expenseRecord.deductionType = jSONObject.optString("deduction_type");
        }
        // optString turns an existing array into its JSON text, so the test passes for any
        // present, non-empty value, including "[]". A missing key gives "" and takes the else
        // branch.
        if (!TextUtils.isEmpty(jSONObject.optString("custom_fields"))) {
            ArrayList<CustomField> arrayList5 = new ArrayList<>();
            JSONArray jSONArray3 = jSONObject.getJSONArray("custom_fields");
            int length4 = jSONArray3.length();
            // customFieldSize mirrors the array length. For an empty array it becomes 0 and
            // customFields is set to an empty list; for a missing key it is 0 and customFields is
            // left unset.
            expenseRecord.customFieldSize = length4;
            for (int i12 = 0; i12 < length4; i12++) {
                CustomField customField = new CustomField();
                JSONObject jSONObject4 = jSONArray3.getJSONObject(i12);
                // index is optional and becomes 0 when missing, while customfield_id, label,
                // value, value_formatted and data_type are required for each field.
                customField.setIndex(jSONObject4.optInt("index"));
                customField.setCustomfield_id(jSONObject4.getString("customfield_id"));
                customField.setShow_in_all_pdf(jSONObject4.optBoolean("show_on_pdf"));
                customField.setLabel(jSONObject4.getString("label"));
                customField.setValue(jSONObject4.getString("value"));
                customField.setValue_formatted(jSONObject4.getString("value_formatted"));
                customField.setData_type(jSONObject4.getString("data_type"));
                // Dropdown options are attached when values is present, each one needing an
                // integer order and a name.
                if (jSONObject4.has("values")) {
                    JSONArray jSONArray4 = jSONObject4.getJSONArray("values");
                    int length5 = jSONArray4.length();
                    ArrayList<DropDownValue> arrayList6 = new ArrayList<>();
                    int i13 = 0;
                    while (i13 < length5) {
                        JSONObject jSONObject5 = jSONArray4.getJSONObject(i13);
                        DropDownValue dropDownValue = new DropDownValue();
                        dropDownValue.setOrder(jSONObject5.getInt("order"));
                        dropDownValue.setName(jSONObject5.getString("name"));
                        arrayList6.add(dropDownValue);
                        i13++;
                    }
                    customField.setValues(arrayList6);
                }
                // get, unlike optString, throws when data_type is missing; the getString above
                // already guarantees it exists here, so the comparison is against its text form.
                if (jSONObject4.get("data_type").toString().equals("multiselect")) {
                    ArrayList arrayList7 = new ArrayList();
                    // The raw value is copied under ms_value in the caller's own JSON object. This
                    // changes the input that the caller passed in.
                    jSONObject4.put("ms_value", jSONObject4.get("value"));
                    // After the put, ms_value is present whenever value was, so this check always
                    // passes on this path; getJSONArray then requires value to be a JSON array and
                    // throws if it is a plain string.
                    if (jSONObject4.has("ms_value")) {
                        JSONArray jSONArray5 = jSONObject4.getJSONArray("ms_value");
                        int length6 = jSONArray5.length();
                        for (int i14 = 0; i14 < length6; i14++) {
                            // optString turns every element into text, so numeric options such as
                            // 3 are stored as "3".
                            arrayList7.add(jSONArray5.optString(i14));
                        }
                    }
                    // value and value_formatted are removed from the input object after copying,
                    // so any later reader of the same JSON sees only ms_value for multiselect
                    // fields.
                    jSONObject4.remove("value");
                    jSONObject4.remove("value_formatted");
                    customField.setMs_value(arrayList7);
                }
                arrayList5.add(customField);
            }
            expenseRecord.customFields = arrayList5;
        } else {
            expenseRecord.customFieldSize = 0;
        }
        // The comment fields all use optString, so an incomplete comment still appears with empty
        // strings instead of aborting the record.
        if (jSONObject.has("comments")) {
            JSONArray jSONArray6 = jSONObject.getJSONArray("comments");
            ArrayList<CommentDetails> arrayList8 = new ArrayList<>();
            int length7 = jSONArray6.length();
            for (int i15 = 0; i15 < length7; i15++) {
                JSONObject jSONObject6 = jSONArray6.getJSONObject(i15);
                CommentDetails commentDetails = new CommentDetails();
                commentDetails.setComments(jSONObject6.optString("comments"));
                commentDetails.setDescription(jSONObject6.optString("description"));
                commentDetails.setDate_formatted(jSONObject6.optString("date_formatted"));
                commentDetails.setCommented_by(jSONObject6.optString("commented_by"));
                commentDetails.setType(jSONObject6.optString("type"));
                arrayList8.add(commentDetails);
            }
            expenseRecord.comments = arrayList8;
        }
        // The GST and supply fields are optional strings or flags; a missing key gives "" or
        // false.
        expenseRecord.preGst = jSONObject.optBoolean("is_pre_gst");
        expenseRecord.destinationOfSupplyFormatted = jSONObject.optString("destination_of_supply_formatted");
        expenseRecord.destinationOfSupply = jSONObject.optString("destination_of_supply");
        // optInt reads the id as a number and gives 0 when it is missing or not numeric. For
        // example, "0" or an absent key gives false, and "15" gives true.
        expenseRecord.reverseCharge = jSONObject.optInt("reverse_charge_tax_id") > 0;
        expenseRecord.sac = jSONObject.optString("hsn_or_sac");
        expenseRecord.taxExemptionCode = jSONObject.optString("tax_exemption_code");
        expenseRecord.gstIn = jSONObject.optString("gst_no");
        expenseRecord.taxExemptionId = jSONObject.optString("tax_exemption_id");
        expenseRecord.gstTreatment = jSONObject.optString("gst_treatment");
        expenseRecord.productType = jSONObject.optString("product_type");
        // Replaces the tax read earlier. Reverse charge wins, then a non-empty acquisition_tax_id,
        // then the plain tax.
        if (expenseRecord.reverseCharge) {
            // When reverseCharge is true, its name and percentage become required. A numeric
            // reverse_charge_tax_id with no reverse_charge_tax_name throws here.
            expenseRecord.taxId = jSONObject.getString("reverse_charge_tax_id");
            expenseRecord.taxName = jSONObject.getString("reverse_charge_tax_name");
            expenseRecord.taxPercentage = jSONObject.getString("reverse_charge_tax_percentage");
        } else if (!TextUtils.isEmpty(jSONObject.optString("acquisition_tax_id"))) {
            expenseRecord.taxId = jSONObject.optString("acquisition_tax_id");
            expenseRecord.taxName = jSONObject.optString("acquisition_tax_name");
            expenseRecord.taxPercentage = jSONObject.optString("acquisition_tax_percentage");
        } else {
            // In the fallback case tax_id, tax_name and tax_percentage are read again with
            // getString, so they stay required even for expenses that use another tax source.
            expenseRecord.taxId = jSONObject.getString("tax_id");
            expenseRecord.taxName = jSONObject.getString("tax_name");
            expenseRecord.taxPercentage = jSONObject.getString("tax_percentage");
        }
        expenseRecord.placeOfSupply = jSONObject.optString("place_of_supply");
        expenseRecord.placeOfSupplyFormatted = jSONObject.optString("place_of_supply_formatted");
        expenseRecord.taxTreatment = jSONObject.optString("tax_treatment");
        expenseRecord.taxTreatmentFormatted = jSONObject.optString("tax_treatment_formatted");
        // multipleLineItems comes from is_itemized_expense and defaults to false, while
        // duplicatesCount uses optInt and defaults to 0.
        expenseRecord.multipleLineItems = jSONObject.optBoolean("is_itemized_expense");
        expenseRecord.duplicatesCount = jSONObject.optInt("duplicates_count");
        // Both duplicate status keys are required; a response without them aborts the record even
        // when the duplicate count is 0.
        expenseRecord.duplicateStatus = jSONObject.getString("duplicate_status");
        expenseRecord.duplicateStatusFormatted = jSONObject.getString("duplicate_status_formatted");
        // An empty line_items array leaves lineItems unset instead of setting an empty list, so
        // code reading it has to allow for an unset value.
        if (jSONObject.has("line_items")) {
            JSONArray jSONArray7 = jSONObject.getJSONArray("line_items");
            int length8 = jSONArray7.length();
            if (length8 > 0) {
                ArrayList<ExpenseLineItem> arrayList9 = new ArrayList<>();
                for (int i16 = 0; i16 < length8; i16++) {
                    // parseLineItem never throws for missing fields, but getJSONObject throws when
                    // an element is not an object, and that aborts the record.
                    arrayList9.add(parseLineItem(jSONArray7.getJSONObject(i16)));
                }
                expenseRecord.lineItems = arrayList9;
            }
        }
        // Same rules as line_items, except the list is created before the length check; it is
        // attached only when there is at least one element.
        if (jSONObject.has("receipt_line_items")) {
            JSONArray jSONArray8 = jSONObject.getJSONArray("receipt_line_items");
            int length9 = jSONArray8.length();
            ArrayList<ExpenseLineItem> arrayList10 = new ArrayList<>();
            if (length9 > 0) {
                for (int i17 = 0; i17 < length9; i17++) {
                    arrayList10.add(parseLineItem(jSONArray8.getJSONObject(i17)));
                }
                expenseRecord.pendingLineItems = arrayList10;
            }
        }
        expenseRecord.taxAmount = jSONObject.optString("tax_amount");
        // Only tax_id and tax_amount are kept for each tax entry, and both are required. An empty
        // array leaves taxes unset.
        if (jSONObject.has("taxes")) {
            JSONArray jSONArray9 = jSONObject.getJSONArray("taxes");
            if (jSONArray9.length() > 0) {
                ArrayList<Tax> arrayList11 = new ArrayList<>();
                for (int i18 = 0; i18 < jSONArray9.length(); i18++) {
                    JSONObject jSONObject7 = jSONArray9.getJSONObject(i18);
                    Tax tax = new Tax();
                    tax.setTax_id(jSONObject7.getString("tax_id"));
                    tax.setTax_amount(jSONObject7.getString("tax_amount"));
                    arrayList11.add(tax);
                }
                expenseRecord.taxes = arrayList11;
            }
        }
        // The violation fields are optional strings; the list is attached only when the array is
        // non-empty.
        if (jSONObject.has("policy_violations")) {
            JSONArray jSONArray10 = jSONObject.getJSONArray("policy_violations");
            if (jSONArray10.length() > 0) {
                ArrayList<PolicyViolations> arrayList12 = new ArrayList<>();
                for (int i19 = 0; i19 < jSONArray10.length(); i19++) {
                    PolicyViolations policyViolations = new PolicyViolations();
                    JSONObject jSONObject8 = jSONArray10.getJSONObject(i19);
                    policyViolations.setDisplay_message(jSONObject8.optString("display_message"));
                    policyViolations.setSub_type(jSONObject8.optString("sub_type"));
                    policyViolations.setType(jSONObject8.optString("type"));
                    arrayList12.add(policyViolations);
                }
                expenseRecord.policyViolations = arrayList12;
            }
        }
        // Only the id is taken from each entry. The Components objects are reused here as plain id
        // holders.
        if (jSONObject.has("expense_types")) {
            JSONArray jSONArray11 = jSONObject.getJSONArray("expense_types");
            if (jSONArray11.length() > 0) {
                ArrayList<Components> arrayList13 = new ArrayList<>();
                for (int i20 = 0; i20 < jSONArray11.length(); i20++) {
                    Components components = new Components();
                    components.setExpense_type_id(jSONArray11.getJSONObject(i20).optString("expense_type_id"));
                    arrayList13.add(components);
                }
                expenseRecord.expenseTypes = arrayList13;
            }
        }
        // Supplement ids go into the same expense-type id setter as expense_types, so the two
        // lists are told apart only by which record field holds them.
        if (jSONObject.has("supplements")) {
            JSONArray jSONArray12 = jSONObject.getJSONArray("supplements");
            if (jSONArray12.length() > 0) {
                ArrayList<Components> arrayList14 = new ArrayList<>();
                for (int i21 = 0; i21 < jSONArray12.length(); i21++) {
                    Components components2 = new Components();
                    components2.setExpense_type_id(jSONArray12.getJSONObject(i21).optString("supplement_id"));
                    arrayList14.add(components2);
                }
                expenseRecord.supplements = arrayList14;
            }
        }
        // Unlike the lists above, auditInsights is set even for an empty array, so a present but
        // empty key gives an empty list rather than leaving the field unset.
        if (jSONObject.has("audit_insights")) {
            JSONArray jSONArray13 = jSONObject.getJSONArray("audit_insights");
            int length10 = jSONArray13.length();
            ArrayList<AuditInsight> arrayList15 = new ArrayList<>();
            for (int i22 = 0; i22 < length10; i22++) {
                JSONObject jSONObject9 = jSONArray13.getJSONObject(i22);
                AuditInsight auditInsight = new AuditInsight();
                auditInsight.setAudit_type(jSONObject9.optString("audit_type"));
                auditInsight.setAudit_type_formatted(jSONObject9.optString("audit_type_formatted"));
                auditInsight.setDisplay_message(jSONObject9.optString("display_message"));
                auditInsight.setStatus(jSONObject9.optString("status"));
                // reasons is optional for each insight; without it the insight keeps no reason
                // list, and the reason fields themselves are optional strings.
                if (jSONObject9.has("reasons")) {
                    JSONArray jSONArray14 = jSONObject9.getJSONArray("reasons");
                    ArrayList<AuditReason> arrayList16 = new ArrayList<>();
                    for (int i23 = 0; i23 < jSONArray14.length(); i23++) {
                        JSONObject jSONObject10 = jSONArray14.getJSONObject(i23);
                        AuditReason auditReason = new AuditReason();
                        auditReason.setAuditID(jSONObject10.optString("audit_id"));
                        auditReason.setDisplayMessage(jSONObject10.optString("display_message"));
                        arrayList16.add(auditReason);
                    }
                    auditInsight.setReasons(arrayList16);
                }
                arrayList15.add(auditInsight);
            }
            expenseRecord.auditInsights = arrayList15;
        }
        // ineligibleForItc is written only when the key exists, so a missing key leaves the
        // record's default in place instead of forcing an empty string.
        if (jSONObject.has("itc_eligibility")) {
            expenseRecord.ineligibleForItc = jSONObject.optString("itc_eligibility");
        }
        // optJSONArray yields null when rule_values is not an array; the null-guarded bound then
        // gives zero passes and an empty map.
        if (jSONObject.has("rule_values")) {
            JSONArray optJSONArray2 = jSONObject.optJSONArray("rule_values");
            HashMap<String, String> hashMap = new HashMap<>();
            for (int i24 = 0; i24 < (optJSONArray2 != null ? optJSONArray2.length() : 0); i24++) {
                // Entries are keyed by field_name, so a duplicate name keeps only the later value.
                // For example, two entries for "region" with values "east" and then "west" leave
                // "west".
                hashMap.put(optJSONArray2.optJSONObject(i24).optString("field_name"), optJSONArray2.optJSONObject(i24).optString("value"));
            }
            expenseRecord.customProperties = hashMap;
        }
        // The record reaches the holder only after every step above has succeeded; an exception
        // anywhere earlier leaves any earlier expense details in the holder unchanged.
        this.responseHolder.setExpenseDetails(expenseRecord);
    }

    /**
     * Entry point. Settings are built and stored only for code "0". The message and code are then
     * copied from the response for any code. JSONException and NumberFormatException anywhere in
     * this method end with code 1 and the exception text as the message.
     */
    @Override
    public final ResponseHolder parse(JSONObject jSONObject) {
        try {
            // The comparison is on the code's text, so a code of "0" or the number 0 both match,
            // while other codes skip the whole settings block.
            if (jSONObject.getString("code").equals("0")) {
                ExpenseSettings expenseSettings = new ExpenseSettings();
                // All these arrays and objects are fetched up front with strict getters. If any is
                // missing, the method jumps straight to the catch before any settings are stored.
                JSONArray jSONArray = jSONObject.getJSONArray("expense_accounts");
                JSONArray currenciesArray = jSONObject.getJSONArray("currencies");
                JSONArray paidThroughArray = jSONObject.getJSONArray("paidthrough_accounts_list");
                JSONArray paymentModesArray = jSONObject.getJSONArray("payment_modes");
                JSONArray jSONArray2 = jSONObject.getJSONArray("taxes");
                JSONObject jSONObject2 = jSONObject.getJSONObject("expense_preferences");
                JSONObject jSONObject3 = jSONObject.getJSONObject("per_diem_preferences");
                JSONArray jSONArray3 = jSONObject.getJSONArray("tax_groups_details");
                // These two lists use optJSONArray and may be absent; they are checked for null
                // near the end of the block.
                JSONArray optJSONArray = jSONObject.optJSONArray("gcccountries");
                JSONArray optJSONArray2 = jSONObject.optJSONArray("attendee_split_types");
                ArrayList<ExpenseCategory> arrayList = new ArrayList<>();
                ExpensePreferences expensePreferences = new ExpensePreferences();
                // Each category needs every key read with a strict getter. One malformed category
                // aborts the whole settings parse, not just that entry.
                int length = jSONArray.length();
                for (int i10 = 0; i10 < length; i10++) {
                    ExpenseCategory expenseCategory = new ExpenseCategory();
                    JSONObject jSONObject4 = jSONArray.getJSONObject(i10);
                    expenseCategory.setCategory_id(jSONObject4.getString("category_id"));
                    expenseCategory.setCategory_name(jSONObject4.getString("category_name"));
                    expenseCategory.setGl_code(jSONObject4.getString("gl_code"));
                    expenseCategory.set_mileage(jSONObject4.getBoolean("is_mileage"));
                    // For a mileage category, its icon is kept in modifiedByName. If several
                    // categories are mileage, the last one wins.
                    if (jSONObject4.getBoolean("is_mileage")) {
                        expensePreferences.modifiedByName = jSONObject4.getString("category_icon");
                    }
                    expenseCategory.setCategory_icon(jSONObject4.getString("category_icon"));
                    expenseCategory.set_custom(jSONObject4.getBoolean("is_custom"));
                    expenseCategory.setCan_override_settings(jSONObject4.getBoolean("can_override_settings"));
                    expenseCategory.set_description_required(jSONObject4.getBoolean("is_description_required"));
                    expenseCategory.set_maximum_amount_required(jSONObject4.getBoolean("is_maximum_amount_required"));
                    expenseCategory.set_receipt_required(jSONObject4.getBoolean("is_receipt_required"));
                    expenseCategory.setReceipt_required_amount(jSONObject4.getString("receipt_required_amount"));
                    expenseCategory.setReceipt_required_amount_formatted(jSONObject4.getString("receipt_required_amount_formatted"));
                    expenseCategory.setMaximum_allowed_amount(jSONObject4.getString("maximum_allowed_amount"));
                    expenseCategory.setMaximum_allowed_amount_formatted(jSONObject4.getString("maximum_allowed_amount_formatted"));
                    expenseCategory.setCan_show(jSONObject4.getBoolean("can_show"));
                    expenseCategory.setParent_account_id(jSONObject4.getString("parent_account_id"));
                    // depth must be an integer. Together with parent_account_id it is stored as
                    // given, without any check against the other categories.
                    expenseCategory.setDepth(jSONObject4.getInt("depth"));
                    expenseCategory.set_disabled_master(jSONObject4.optBoolean("is_disabled_master"));
                    expenseCategory.set_attendee_enabled(jSONObject4.optBoolean("is_attendee_enabled"));
                    expenseCategory.set_child_present(jSONObject4.getBoolean("is_child_present"));
                    expenseCategory.setPage_layout_id(jSONObject4.optString("page_layout_id"));
                    // claim_types is optional for each category; its fields are optional strings,
                    // and a category without the key gets no claim type list.
                    if (jSONObject4.has("claim_types")) {
                        JSONArray jSONArray4 = jSONObject4.getJSONArray("claim_types");
                        ArrayList<ClaimType> arrayList2 = new ArrayList<>();
                        int length2 = jSONArray4.length();
                        for (int i11 = 0; i11 < length2; i11++) {
                            ClaimType claimType = new ClaimType();
                            JSONObject jSONObject5 = jSONArray4.getJSONObject(i11);
                            claimType.setClaim_type_id(jSONObject5.optString("claim_type_id"));
                            claimType.setClaim_type_name(jSONObject5.optString("claim_type_name"));
                            arrayList2.add(claimType);
                        }
                        expenseCategory.setClaim_types(arrayList2);
                    }
                    arrayList.add(expenseCategory);
                }
                expenseSettings.setCategories(arrayList);
                // The preferences' fields hold what ZExpenseService keeps under each key (the
                // mileage category id in createdByName, the mileage unit in createdBy …).
                expensePreferences.createdByName = jSONObject2.getString("mileage_category_id");
                // The preference flags and amounts below are required keys of expense_preferences;
                // a missing one aborts the settings parse.
                expensePreferences.submitted = jSONObject2.getBoolean("mark_expenses_as_reimbursable");
                expensePreferences.draft = jSONObject2.getBoolean("is_mileage_configured");
                expensePreferences.modifiedBy = jSONObject2.getString("mileage_category_name");
                expensePreferences.createdBy = jSONObject2.getString("mileage_unit");
                expensePreferences.billable = jSONObject2.getBoolean("is_maximum_amount_required");
                expensePreferences.projectName = jSONObject2.getString("maximum_allowed_amount");
                expensePreferences.description = jSONObject2.getString("maximum_allowed_amount_formatted");
                expensePreferences.archived = jSONObject2.getBoolean("is_description_required");
                expensePreferences.reviewed = jSONObject2.getBoolean("is_receipt_required");
                expensePreferences.note = jSONObject2.getString("receipt_required_amount");
                expensePreferences.customerName = jSONObject2.getString("receipt_required_amount_formatted");
                expensePreferences.taxInclusive = jSONObject2.getBoolean("is_expense_aging_required");
                expensePreferences.accountName = jSONObject2.getString("maximum_expense_age");
                expensePreferences.tagsRequired = jSONObject2.getBoolean("is_vehicle_configured");
                // This key is read from the top-level response, not from expense_preferences, and
                // it is required.
                expensePreferences.reportingPeriod = jSONObject.getString("previous_vehicle_id");
                // optBoolean keeps these two flags optional, defaulting to false.
                expensePreferences.setReportMandatory(jSONObject2.optBoolean("is_report_mandatory"));
                // reclaim_vat_for_mileage acts as the switch: when it is present,
                // mileage_year_start_month becomes required too.
                if (jSONObject2.has("reclaim_vat_for_mileage")) {
                    expensePreferences.receiptRequired = jSONObject2.getBoolean("reclaim_vat_for_mileage");
                    expensePreferences.paymentMode = jSONObject2.getString("mileage_year_start_month");
                }
                // getInt throws if distance_travel_limit is present but not numeric.
                if (jSONObject2.has("distance_travel_limit")) {
                    expensePreferences.decimalPlaces = jSONObject2.getInt("distance_travel_limit");
                }
                expensePreferences.setBlockOnCreationRuleConfigured(jSONObject2.optBoolean("is_block_on_creation_rule_configured"));
                // optDouble returns NaN when distance_travelled is missing or not numeric, so this
                // value may be NaN rather than 0.
                expenseSettings.exchangeRate = jSONObject.optDouble("distance_travelled");
                // mileage_rates is a required array inside expense_preferences. Each rate needs
                // the effective date, rate, vehicle id and vehicle name keys.
                JSONArray mileageRatesArray = jSONObject2.getJSONArray("mileage_rates");
                ArrayList<MileageRate> mileageRates = new ArrayList<>();
                int mileageRatesLength = mileageRatesArray.length();
                for (int i12 = 0; i12 < mileageRatesLength; i12++) {
                    MileageRate mileageRate = new MileageRate();
                    JSONObject jSONObject6 = mileageRatesArray.getJSONObject(i12);
                    mileageRate.setEffectiveDate(jSONObject6.getString("effective_date"));
                    mileageRate.setEffectiveDateFormatted(jSONObject6.getString("effective_date_formatted"));
                    mileageRate.setMileageRate(jSONObject6.getString("mileage_rate"));
                    mileageRate.setMileageRateFormatted(jSONObject6.getString("mileage_rate_formatted"));
                    // mileage_rate_id is optional; when it is absent the setter is not called.
                    if (jSONObject6.has("mileage_rate_id")) {
                        mileageRate.setMileageRateId(jSONObject6.getString("mileage_rate_id"));
                    }
                    // vehicle_type acts as the switch: when it is present, vehicle_type_formatted
                    // is required as well.
                    if (jSONObject6.has("vehicle_type")) {
                        mileageRate.setVehicleType(jSONObject6.getString("vehicle_type"));
                        mileageRate.setVehicleTypeFormatted(jSONObject6.getString("vehicle_type_formatted"));
                    }
                    mileageRate.setThresholdMileageRate(jSONObject6.optString("threshold_mileage_rate"));
                    mileageRate.setThresholdMileageRateFormatted(jSONObject6.optString("threshold_mileage_rate_formatted"));
                    mileageRate.setVehicleId(jSONObject6.getString("vehicle_id"));
                    mileageRate.setVehicleName(jSONObject6.getString("vehicle_name"));
                    // optDouble gives NaN for a missing threshold_distance, so code comparing
                    // against it must allow for NaN.
                    mileageRate.setThresholdDistance(jSONObject6.optDouble("threshold_distance"));
                    // These receive the same two threshold keys as the threshold mileage setters
                    // above, so both setter pairs hold identical values.
                    mileageRate.setThresholdRate(jSONObject6.optString("threshold_mileage_rate"));
                    mileageRate.setThresholdRateFormatted(jSONObject6.optString("threshold_mileage_rate_formatted"));
                    mileageRates.add(mileageRate);
                }
                expensePreferences.setMileageRates(mileageRates);
                // Each vehicle needs vehicle_id, vehicle_name and description. distance_travelled
                // defaults to NaN when missing.
                if (jSONObject2.has("vehicles_list")) {
                    JSONArray vehiclesArray = jSONObject2.getJSONArray("vehicles_list");
                    ArrayList<VehicleDetails> vehicles = new ArrayList<>();
                    int vehiclesLength = vehiclesArray.length();
                    for (int i13 = 0; i13 < vehiclesLength; i13++) {
                        VehicleDetails vehicle = new VehicleDetails();
                        JSONObject jSONObject7 = vehiclesArray.getJSONObject(i13);
                        vehicle.setVehicleId(jSONObject7.getString("vehicle_id"));
                        vehicle.setVehicleName(jSONObject7.getString("vehicle_name"));
                        vehicle.setDescription(jSONObject7.getString("description"));
                        vehicle.setMileageType(jSONObject7.optString("mileage_type"));
                        vehicle.setDistanceTravelled(jSONObject7.optDouble("distance_travelled"));
                        // The type, fuel and engine fields are copied only when vehicle_type is
                        // present, and all of them are optional strings.
                        if (jSONObject7.has("vehicle_type")) {
                            vehicle.setVehicleType(jSONObject7.optString("vehicle_type"));
                            vehicle.setVehicleTypeFormatted(jSONObject7.optString("vehicle_type_formatted"));
                            vehicle.setFuelType(jSONObject7.optString("fuel_type"));
                            vehicle.setFuelTypeFormatted(jSONObject7.optString("fuel_type_formatted"));
                            vehicle.setEngineCapacity(jSONObject7.optString("engine_capacity"));
                            vehicle.setEngineCapacityFormatted(jSONObject7.optString("engine_capacity_formatted"));
                        }
                        vehicles.add(vehicle);
                    }
                    expensePreferences.setVehicles(vehicles);
                }
                // Each fuel type needs both a name and a display name; either one missing aborts
                // the settings parse.
                if (jSONObject2.has("fuel_types_list")) {
                    JSONArray fuelTypesArray = jSONObject2.getJSONArray("fuel_types_list");
                    ArrayList<FuelType> fuelTypes = new ArrayList<>();
                    int fuelTypesLength = fuelTypesArray.length();
                    for (int i14 = 0; i14 < fuelTypesLength; i14++) {
                        FuelType fuelType = new FuelType();
                        JSONObject jSONObject8 = fuelTypesArray.getJSONObject(i14);
                        fuelType.setName(jSONObject8.getString("fuel_type_name"));
                        fuelType.setDisplayName(jSONObject8.getString("fuel_type_display_name"));
                        fuelTypes.add(fuelType);
                    }
                    expensePreferences.setFuelTypes(fuelTypes);
                }
                // Same shape as the fuel types: engine capacity name and display name are both
                // required for each entry.
                if (jSONObject2.has("engine_capacity_ranges_list")) {
                    JSONArray engineCapacityArray = jSONObject2.getJSONArray("engine_capacity_ranges_list");
                    ArrayList<EngineCapacity> engineCapacityRanges = new ArrayList<>();
                    int engineCapacityLength = engineCapacityArray.length();
                    for (int i15 = 0; i15 < engineCapacityLength; i15++) {
                        EngineCapacity engineCapacityRange = new EngineCapacity();
                        JSONObject jSONObject9 = engineCapacityArray.getJSONObject(i15);
                        engineCapacityRange.setName(jSONObject9.getString("engine_capacity_name"));
                        engineCapacityRange.setDisplayName(jSONObject9.getString("engine_capacity_display_name"));
                        engineCapacityRanges.add(engineCapacityRange);
                    }
                    expensePreferences.setEngineCapacityRanges(engineCapacityRanges);
                }
                // Entries without a field_name are skipped instead of stored with empty names, so
                // the list can be shorter than the array.
                if (jSONObject2.has("entity_customization_fields")) {
                    JSONArray customizationArray = jSONObject2.getJSONArray("entity_customization_fields");
                    ArrayList<EntityCustomizationField> customizationFields = new ArrayList<>();
                    int customizationLength = customizationArray.length();
                    for (int i16 = 0; i16 < customizationLength; i16++) {
                        EntityCustomizationField entityCustomizationField = new EntityCustomizationField();
                        JSONObject jSONObject10 = customizationArray.getJSONObject(i16);
                        if (jSONObject10.has("field_name")) {
                            entityCustomizationField.setField_name(jSONObject10.optString("field_name"));
                            entityCustomizationField.set_enabled(jSONObject10.optBoolean("is_enabled"));
                            entityCustomizationField.set_mandatory(jSONObject10.optBoolean("is_mandatory"));
                            customizationFields.add(entityCustomizationField);
                        }
                    }
                    expensePreferences.setEntityCustomizationFields(customizationFields);
                }
                // The per-diem category name and id and the vendor sync flag are optional,
                // defaulting to "" and false.
                expensePreferences.referenceNumber = jSONObject2.optString("per_diem_category_name");
                expensePreferences.autoCategorize = jSONObject2.optBoolean("is_vendor_sync_enabled");
                expensePreferences.reimbursementMode = jSONObject2.optString("per_diem_category_id");
                expensePreferences.setPolicyId(jSONObject2.optString("policy_id"));
                // The preferences object is attached here, after every preferences key has been
                // read.
                expenseSettings.settings = expensePreferences;
                // Each currency needs every field read with a strict getter.
                ArrayList<Currency> currencies = new ArrayList<>();
                int currenciesLength = currenciesArray.length();
                for (int i17 = 0; i17 < currenciesLength; i17++) {
                    Currency currency = new Currency();
                    JSONObject jSONObject11 = currenciesArray.getJSONObject(i17);
                    currency.setCurrency_id(jSONObject11.getString("currency_id"));
                    currency.setCurrency_code(jSONObject11.getString("currency_code"));
                    currency.setCurrency_name(jSONObject11.getString("currency_name"));
                    currency.setCurrency_symbol(jSONObject11.getString("currency_symbol"));
                    currency.setDecimalPlace(jSONObject11.getString("price_precision"));
                    currency.setCurrency_format(jSONObject11.getString("currency_format"));
                    // When the server gives no unformatted pattern, a fixed grouping pattern with
                    // three decimals is used. The field is therefore never left empty.
                    if (jSONObject11.has("currency_format_unformatted")) {
                        currency.setCurrency_format_unformatted(jSONObject11.getString("currency_format_unformatted"));
                    } else {
                        currency.setCurrency_format_unformatted("###,##0.000");
                    }
                    if (jSONObject11.has("currency_name_formatted")) {
                        currency.setCurrency_name_formatted(jSONObject11.getString("currency_name_formatted"));
                    }
                    // getBoolean is strict, so a missing is_base_currency aborts the settings
                    // parse.
                    currency.set_base_currency(jSONObject11.getBoolean("is_base_currency"));
                    currency.setExchange_rate(jSONObject11.getString("exchange_rate"));
                    currency.setEffective_date(jSONObject11.getString("effective_date"));
                    currencies.add(currency);
                }
                expenseSettings.setCurrencies(currencies);
                // Every key of each paid through account is required. is_active, is_default and
                // allow_multi_currency must be booleans.
                ArrayList<PaidthroughAccount> paidThroughAccounts = new ArrayList<>();
                int paidThroughLength = paidThroughArray.length();
                for (int i18 = 0; i18 < paidThroughLength; i18++) {
                    PaidthroughAccount paidthroughAccount = new PaidthroughAccount();
                    JSONObject jSONObject12 = paidThroughArray.getJSONObject(i18);
                    paidthroughAccount.setCurrency_id(jSONObject12.getString("currency_id"));
                    paidthroughAccount.setAccount_id(jSONObject12.getString("account_id"));
                    paidthroughAccount.setIs_active(jSONObject12.getBoolean("is_active"));
                    paidthroughAccount.setPrice_precision(jSONObject12.getString("price_precision"));
                    paidthroughAccount.setIs_default(jSONObject12.getBoolean("is_default"));
                    paidthroughAccount.setAccount_type_formatted(jSONObject12.getString("account_type_formatted"));
                    paidthroughAccount.setAccount_name(jSONObject12.getString("account_name"));
                    paidthroughAccount.setCurrency_symbol(jSONObject12.getString("currency_symbol"));
                    paidthroughAccount.setCurrency_code(jSONObject12.getString("currency_code"));
                    paidthroughAccount.setAllow_multi_currency(jSONObject12.getBoolean("allow_multi_currency"));
                    paidthroughAccount.setAccount_type(jSONObject12.getString("account_type"));
                    paidThroughAccounts.add(paidthroughAccount);
                }
                expenseSettings.setPaidThroughAccounts(paidThroughAccounts);
                // can_show_projects is a required top-level boolean.
                expenseSettings.enabled = jSONObject.getBoolean("can_show_projects");
                // Payment modes need an id, name, system name and two boolean flags; an empty
                // array gives an empty list.
                ArrayList<ExpenseOptions> paymentModes = new ArrayList<>();
                int paymentModesLength = paymentModesArray.length();
                for (int i19 = 0; i19 < paymentModesLength; i19++) {
                    ExpenseOptions paymentMode = new ExpenseOptions();
                    JSONObject jSONObject13 = paymentModesArray.getJSONObject(i19);
                    paymentMode.setPaymentModeId(jSONObject13.getString("payment_mode_id"));
                    paymentMode.setName(jSONObject13.getString("name"));
                    paymentMode.setSystemName(jSONObject13.getString("system_name"));
                    paymentMode.setDefault(jSONObject13.getBoolean("is_default"));
                    paymentMode.setMandatory(jSONObject13.getBoolean("is_mandatory"));
                    paymentModes.add(paymentMode);
                }
                expenseSettings.setPaymentModes(paymentModes);
                ArrayList<Tax> taxes = new ArrayList<>();
                int taxesLength = jSONArray2.length();
                for (int i20 = 0; i20 < taxesLength; i20++) {
                    Tax tax = new Tax();
                    JSONObject jSONObject14 = jSONArray2.getJSONObject(i20);
                    tax.setTax_id(jSONObject14.getString("tax_id"));
                    // deleted is stored on each tax, so deleted taxes stay in the list and are not
                    // filtered out.
                    tax.setDeleted(jSONObject14.getBoolean("deleted"));
                    tax.setTax_name(jSONObject14.getString("tax_name"));
                    tax.setTax_percentage(jSONObject14.getString("tax_percentage"));
                    tax.setTax_percentage_formatted(jSONObject14.getString("tax_percentage_formatted"));
                    tax.setTax_type(jSONObject14.getString("tax_type"));
                    tax.setTax_type_formatted(jSONObject14.getString("tax_type_formatted"));
                    tax.setTax_name_with_percentage(jSONObject14.getString("tax_name_with_percentage"));
                    tax.setTax_specification(jSONObject14.optString("tax_specification"));
                    tax.setTax_specific_type(jSONObject14.optString("tax_specific_type"));
                    taxes.add(tax);
                }
                expenseSettings.setTaxes(taxes);
                // page_layout is optional. Its fields mostly use opt* getters, so missing keys
                // give empty strings or false.
                if (jSONObject.has("page_layout")) {
                    ArrayList<CustomField> pageLayoutFields = new ArrayList<>();
                    JSONArray pageLayoutArray = jSONObject.getJSONArray("page_layout");
                    int pageLayoutLength = pageLayoutArray.length();
                    for (int i21 = 0; i21 < pageLayoutLength; i21++) {
                        CustomField customField = new CustomField();
                        JSONObject jSONObject15 = pageLayoutArray.getJSONObject(i21);
                        customField.setCustomfield_id(jSONObject15.optString("customfield_id"));
                        customField.setShow_in_all_pdf(jSONObject15.optBoolean("can_show_in_pdf"));
                        customField.setLabel(jSONObject15.optString("label"));
                        customField.setValue(jSONObject15.optString("value"));
                        customField.set_enabled(jSONObject15.optBoolean("is_enabled"));
                        customField.set_mandatory(jSONObject15.optBoolean("is_mandatory"));
                        // The explicit "" default keeps data_type non-null, which the equals call
                        // in the dropdown check below relies on.
                        customField.setData_type(jSONObject15.optString("data_type", ""));
                        customField.setField_name(jSONObject15.optString("field_name"));
                        customField.setPlaceholder(jSONObject15.optString("placeholder"));
                        customField.setOptionValue(jSONObject15.optString("option_value"));
                        customField.setOptionLabel(jSONObject15.optString("option_label"));
                        customField.set_basecurrency_amount(jSONObject15.optBoolean("is_basecurrency_amount"));
                        customField.setAutocomplete_url(jSONObject15.optString("autocomplete_url"));
                        customField.setValue_formatted(jSONObject15.optString("value_formatted"));
                        customField.setLookup_field(jSONObject15.optString("lookup_field"));
                        // has_more_page defaults to false, so a dropdown without the key keeps its
                        // fixed option list.
                        customField.setHasMorePage(jSONObject15.optBoolean("has_more_page", false));
                        // Paged dropdowns are loaded through a lookup search instead of a fixed option list
                        if (customField.getHasMorePage() && customField.getData_type().equals("dropdown")) {
                            customField.setAutocomplete_url("/fields/" + customField.getPlaceholder()
                                    + "/dropdownoptions?status=active&entity=expense_claim");
                            // Only the field object is switched to lookup. The checks further down
                            // read data_type from the JSON, so a paged dropdown is still compared
                            // as "dropdown" there.
                            customField.setData_type("lookup");
                        }
                        // When present, the options are attached, each one needing an integer
                        // order and a name, even for fields turned into lookups.
                        if (jSONObject15.has("values")) {
                            JSONArray valuesArray = jSONObject15.getJSONArray("values");
                            int valuesLength = valuesArray.length();
                            ArrayList<DropDownValue> dropDownValues = new ArrayList<>();
                            for (int i22 = 0; i22 < valuesLength; i22++) {
                                JSONObject jSONObject16 = valuesArray.getJSONObject(i22);
                                DropDownValue dropDownValue = new DropDownValue();
                                dropDownValue.setOrder(jSONObject16.getInt("order"));
                                dropDownValue.setName(jSONObject16.getString("name"));
                                dropDownValues.add(dropDownValue);
                            }
                            customField.setValues(dropDownValues);
                        }
                        // The dependent column list is converted from the array's JSON text into
                        // typed objects. empty_lookup_search is required once dependency_details
                        // exists.
                        if (jSONObject15.has("dependency_details")) {
                            JSONObject jSONObject17 = jSONObject15.getJSONObject("dependency_details");
                            TypeToken<ArrayList<DependentColumnList>> typeToken = new TypeToken<ArrayList<DependentColumnList>>() {
                            };
                            DependencyDetails dependencyDetails = new DependencyDetails();
                            dependencyDetails.setDependentColumnList((ArrayList) BaseAppDelegate.jsonConverter.fromJson(
                                    String.valueOf(jSONObject17.optJSONArray("dependent_column_list")), typeToken.getType()));
                            dependencyDetails.setEmptyLookupSearch(jSONObject17.getBoolean("empty_lookup_search"));
                            customField.setDependencyDetails(dependencyDetails);
                        }
                        // get throws when data_type is missing, even though the optString above
                        // allowed it, so a layout field without data_type aborts the settings
                        // parse here.
                        if (jSONObject15.get("data_type").toString().equals("multiselect")) {
                            ArrayList<String> msValues = new ArrayList<>();
                            // As in the expense parse, this writes into the input object and
                            // requires value to be a JSON array, or getJSONArray throws.
                            jSONObject15.put("ms_value", jSONObject15.get("value"));
                            if (jSONObject15.has("ms_value")) {
                                JSONArray msValueArray = jSONObject15.getJSONArray("ms_value");
                                int msValueLength = msValueArray.length();
                                for (int i23 = 0; i23 < msValueLength; i23++) {
                                    msValues.add(msValueArray.optString(i23));
                                }
                            }
                            jSONObject15.remove("value");
                            jSONObject15.remove("value_formatted");
                            customField.setMs_value(msValues);
                        } else if (jSONObject15.get("data_type").toString().equals("external_lookup")) {
                            customField.setAutocomplete_url("/entitylist?per_page=50&lookup_field_id="
                                    + jSONObject15.getString("customfield_id"));
                        }
                        pageLayoutFields.add(customField);
                    }
                    expenseSettings.setPageLayoutFields(pageLayoutFields);
                }
                // Each mileage detail needs both vehicle type names and a numeric
                // distance_travelled; getDouble also accepts numeric strings.
                if (jSONObject.has("mileage_expense_details")) {
                    JSONArray mileageDetailsArray = jSONObject.getJSONArray("mileage_expense_details");
                    int mileageDetailsLength = mileageDetailsArray.length();
                    ArrayList<DistanceRate> mileageExpenseDetails = new ArrayList<>();
                    for (int i24 = 0; i24 < mileageDetailsLength; i24++) {
                        DistanceRate mileageExpenseDetail = new DistanceRate();
                        JSONObject jSONObject18 = mileageDetailsArray.getJSONObject(i24);
                        mileageExpenseDetail.setVehicleTypeName(jSONObject18.getString("vehicle_type_name"));
                        mileageExpenseDetail.setVehicleTypeDisplayName(jSONObject18.getString("vehicle_type_display_name"));
                        mileageExpenseDetail.setDistanceTravelled(jSONObject18.getDouble("distance_travelled"));
                        mileageExpenseDetails.add(mileageExpenseDetail);
                    }
                    expenseSettings.setMileageExpenseDetails(mileageExpenseDetails);
                }
                // Each per-diem rate needs an id, name, numeric amount, formatted amount and
                // currency keys. The remaining flags use optBoolean and optDouble defaults.
                if (jSONObject.has("per_diems")) {
                    JSONArray perDiemsArray = jSONObject.getJSONArray("per_diems");
                    int perDiemsLength = perDiemsArray.length();
                    ArrayList<PerDymeRateDetails> perDiems = new ArrayList<>();
                    for (int i25 = 0; i25 < perDiemsLength; i25++) {
                        PerDymeRateDetails perDymeRateDetails = new PerDymeRateDetails();
                        JSONObject jSONObject19 = perDiemsArray.getJSONObject(i25);
                        perDymeRateDetails.setPer_diem_id(jSONObject19.getString("per_diem_id"));
                        perDymeRateDetails.setName(jSONObject19.getString("name"));
                        perDymeRateDetails.setAmount(jSONObject19.getDouble("amount"));
                        perDymeRateDetails.setAmount_formatted(jSONObject19.getString("amount_formatted"));
                        perDymeRateDetails.setCurrency_id(jSONObject19.getString("currency_id"));
                        perDymeRateDetails.setCurrency_code(jSONObject19.getString("currency_code"));
                        // travel_day_allowance uses optDouble, so a missing allowance is NaN, not
                        // 0.
                        perDymeRateDetails.set_duration_based_rates_applicable(jSONObject19.optBoolean("is_duration_based_rates_applicable"));
                        perDymeRateDetails.setTravel_day_allowance(jSONObject19.optDouble("travel_day_allowance"));
                        perDymeRateDetails.set_components_configured(jSONObject19.optBoolean("is_components_configured"));
                        // Duration rates are attached only when the key exists, and
                        // parseDurationBasedRates skips any malformed element.
                        if (jSONObject19.has("duration_based_rates")) {
                            perDymeRateDetails.setDuration_based_rates(parseDurationBasedRates(jSONObject19.optJSONArray("duration_based_rates")));
                        }
                        // The ternary bound gives zero passes when components is missing, so every
                        // rate gets a components list, possibly empty.
                        JSONArray componentsArray = jSONObject19.optJSONArray("components");
                        ArrayList<Components> componentsList = new ArrayList<>();
                        for (int i26 = 0; i26 < (componentsArray != null ? componentsArray.length() : 0); i26++) {
                            Components components = new Components();
                            JSONObject jSONObject20 = componentsArray.getJSONObject(i26);
                            components.setAmount(jSONObject20.optString("amount"));
                            components.setExpense_type_id(jSONObject20.optString("expense_type_id"));
                            components.setName(jSONObject20.optString("name"));
                            components.setPercentage(jSONObject20.optString("percentage"));
                            components.set_duration_based_rates_applicable(jSONObject20.optBoolean("is_duration_based_rates_applicable"));
                            components.set_mandatory(jSONObject20.optBoolean("is_mandatory"));
                            components.set_only_for_actuals(jSONObject20.optBoolean("is_only_for_actuals"));
                            componentsList.add(components);
                        }
                        perDymeRateDetails.setComponents(componentsList);
                        JSONArray supplementsArray = jSONObject19.optJSONArray("supplements");
                        ArrayList<Components> supplementsList = new ArrayList<>();
                        for (int i27 = 0; i27 < (supplementsArray != null ? supplementsArray.length() : 0); i27++) {
                            Components components2 = new Components();
                            JSONObject jSONObject21 = supplementsArray.getJSONObject(i27);
                            components2.setAmount(jSONObject21.optString("amount"));
                            // supplement_id wins when present; otherwise expense_type_id is used.
                            // For example, an entry with only expense_type_id "9" stores "9".
                            if (jSONObject21.has("supplement_id")) {
                                components2.setExpense_type_id(jSONObject21.optString("supplement_id"));
                            } else {
                                components2.setExpense_type_id(jSONObject21.optString("expense_type_id"));
                            }
                            components2.setName(jSONObject21.optString("name"));
                            components2.setPercentage(jSONObject21.optString("percentage"));
                            components2.set_duration_based_rates_applicable(jSONObject21.optBoolean("is_duration_based_rates_applicable"));
                            components2.set_mandatory(jSONObject21.optBoolean("is_mandatory"));
                            components2.set_only_for_actuals(jSONObject21.optBoolean("is_only_for_actuals"));
                            supplementsList.add(components2);
                        }
                        perDymeRateDetails.setSupplements(supplementsList);
                        // Each rule object is passed as JSON text to the shared converter, which
                        // builds a Rules instance; a missing rules array gives an empty list.
                        JSONArray rulesArray = jSONObject19.optJSONArray("rules");
                        ArrayList<Rules> rulesList = new ArrayList<>();
                        for (int i28 = 0; i28 < (rulesArray != null ? rulesArray.length() : 0); i28++) {
                            JSONObject jSONObject22 = rulesArray.getJSONObject(i28);
                            rulesList.add((Rules) BaseAppDelegate.jsonConverter.parseJson(Rules.class, jSONObject22.toString()));
                        }
                        perDymeRateDetails.setRules(rulesList);
                        perDiems.add(perDymeRateDetails);
                    }
                    expenseSettings.setPerDiems(perDiems);
                }
                // tax_groups_details was fetched up front as a required array. Each entry links a
                // tax_id to a tax_group_id, and both keys are required.
                ArrayList<TitledDescription> taxGroups = new ArrayList<>();
                int taxGroupsLength = jSONArray3.length();
                for (int i29 = 0; i29 < taxGroupsLength; i29++) {
                    TitledDescription taxGroupDetail = new TitledDescription();
                    JSONObject jSONObject23 = jSONArray3.getJSONObject(i29);
                    taxGroupDetail.setTaxId(jSONObject23.getString("tax_id"));
                    taxGroupDetail.setTaxGroupId(jSONObject23.getString("tax_group_id"));
                    taxGroups.add(taxGroupDetail);
                }
                expenseSettings.setTaxGroups(taxGroups);
                // States are attached only when the array exists and is non-empty, so an empty
                // array leaves the settings value untouched.
                if (jSONObject.optJSONArray("states") != null) {
                    ArrayList<StateDetails> states = new ArrayList<>();
                    JSONArray statesArray = jSONObject.optJSONArray("states");
                    int statesLength = statesArray.length();
                    if (statesLength > 0) {
                        for (int i30 = 0; i30 < statesLength; i30++) {
                            StateDetails stateDetails = new StateDetails();
                            JSONObject jSONObject24 = statesArray.getJSONObject(i30);
                            stateDetails.setId(jSONObject24.optString("id"));
                            stateDetails.setStateText(jSONObject24.optString("text"));
                            states.add(stateDetails);
                        }
                        expenseSettings.setStates(states);
                    }
                }
                // Same rule as states: tax exemptions are attached only for a non-empty array, and
                // their fields are optional strings.
                if (jSONObject.optJSONArray("tax_exemptions") != null) {
                    ArrayList<TaxExemption> taxExemptions = new ArrayList<>();
                    JSONArray taxExemptionsArray = jSONObject.optJSONArray("tax_exemptions");
                    int taxExemptionsLength = taxExemptionsArray.length();
                    if (taxExemptionsLength > 0) {
                        for (int i31 = 0; i31 < taxExemptionsLength; i31++) {
                            TaxExemption taxExemption = new TaxExemption();
                            JSONObject jSONObject25 = taxExemptionsArray.getJSONObject(i31);
                            taxExemption.setTaxExemptionId(jSONObject25.optString("tax_exemption_id"));
                            taxExemption.setTaxExemptionCode(jSONObject25.optString("tax_exemption_code"));
                            taxExemption.setDescription(jSONObject25.optString("description"));
                            taxExemption.setType(jSONObject25.optString("type"));
                            taxExemption.setTypeFormatted(jSONObject25.optString("type_formatted"));
                            taxExemptions.add(taxExemption);
                        }
                        expenseSettings.setTaxExemptions(taxExemptions);
                    }
                }
                // Unlike states and exemptions, tax treatments are attached whenever the key
                // exists, as an empty list if the array is empty.
                if (jSONObject.has("tax_treatments")) {
                    ArrayList<ExpenseLine> taxTreatments = new ArrayList<>();
                    JSONArray taxTreatmentsArray = jSONObject.optJSONArray("tax_treatments");
                    if (taxTreatmentsArray.length() > 0) {
                        for (int i32 = 0; i32 < taxTreatmentsArray.length(); i32++) {
                            ExpenseLine taxTreatment = new ExpenseLine();
                            JSONObject jSONObject26 = taxTreatmentsArray.getJSONObject(i32);
                            taxTreatment.setValue(jSONObject26.optString("value"));
                            taxTreatment.setValueFormatted(jSONObject26.optString("value_formatted"));
                            taxTreatment.setCode(jSONObject26.optString("code"));
                            taxTreatment.setDescription(jSONObject26.optString("description"));
                            taxTreatments.add(taxTreatment);
                        }
                    }
                    expenseSettings.setTaxTreatments(taxTreatments);
                }
                jSONObject.getBoolean("is_inclusive_tax");
                // The policy currency fields come from expense_preferences and are required keys.
                expenseSettings.reportName = jSONObject2.getString("policy_currency_code");
                expenseSettings.organizationId = jSONObject2.getString("policy_currency_id");
                expenseSettings.ownerName = jSONObject2.getString("policy_currency_symbol");
                jSONObject2.getString("policy_price_precision");
                // The optional array fetched at the start; the country list is attached only when
                // it is present and non-empty.
                if (optJSONArray != null) {
                    ArrayList<VatCountry> gccCountries = new ArrayList<>();
                    int gccLength = optJSONArray.length();
                    if (gccLength > 0) {
                        for (int i33 = 0; i33 < gccLength; i33++) {
                            VatCountry gccCountry = new VatCountry();
                            JSONObject jSONObject27 = optJSONArray.getJSONObject(i33);
                            gccCountry.setUae(jSONObject27.optBoolean("is_uae"));
                            gccCountry.setCountry(jSONObject27.optString("country"));
                            gccCountry.setCountryCode(jSONObject27.optString("country_code"));
                            gccCountries.add(gccCountry);
                        }
                        expenseSettings.setGccCountries(gccCountries);
                    }
                }
                // Split types are attached only when the array is present and non-empty. type is
                // an integer that defaults to 0 when missing.
                if (optJSONArray2 != null) {
                    ArrayList<NameCodePair> splitTypes = new ArrayList<>();
                    int splitTypesLength = optJSONArray2.length();
                    if (splitTypesLength > 0) {
                        for (int i34 = 0; i34 < splitTypesLength; i34++) {
                            NameCodePair attendeeSplitType = new NameCodePair();
                            JSONObject jSONObject28 = optJSONArray2.getJSONObject(i34);
                            attendeeSplitType.setName(jSONObject28.optString("name"));
                            attendeeSplitType.setNameFormatted(jSONObject28.optString("name_formatted"));
                            attendeeSplitType.setType(jSONObject28.optInt("type"));
                            splitTypes.add(attendeeSplitType);
                        }
                        expenseSettings.setAttendeeSplitTypes(splitTypes);
                    }
                }
                // The flag decides whether reporting tags are read at all. When it is false, a
                // tags array in the response is ignored.
                if (jSONObject.has("is_tags_enabled_at_expense_level")) {
                    expenseSettings.multiCurrencyEnabled = jSONObject.getBoolean("is_tags_enabled_at_expense_level");
                    if (expenseSettings.multiCurrencyEnabled && jSONObject.has("tags")) {
                        JSONArray tagsArray = jSONObject.getJSONArray("tags");
                        ArrayList<ReportingTagDetails> tags = new ArrayList<>();
                        int tagsLength = tagsArray.length();
                        for (int i35 = 0; i35 < tagsLength; i35++) {
                            ReportingTagDetails reportingTagDetails = new ReportingTagDetails();
                            JSONObject jSONObject29 = tagsArray.getJSONObject(i35);
                            reportingTagDetails.setTag_id(jSONObject29.optString("tag_id"));
                            reportingTagDetails.setTag_name(jSONObject29.optString("tag_name"));
                            reportingTagDetails.set_active(jSONObject29.getBoolean("is_active"));
                            reportingTagDetails.set_tag_mandatory(jSONObject29.getBoolean("is_tag_mandatory"));
                            // tag_options is a required array for each tag, and is_active is a
                            // required boolean for each option and tag.
                            JSONArray tagOptionsArray = jSONObject29.getJSONArray("tag_options");
                            int tagOptionsLength = tagOptionsArray.length();
                            ArrayList<ReportingTagOption> tagOptions = new ArrayList<>();
                            for (int i36 = 0; i36 < tagOptionsLength; i36++) {
                                JSONObject jSONObject30 = tagOptionsArray.getJSONObject(i36);
                                ReportingTagOption reportingTagOption = new ReportingTagOption();
                                reportingTagOption.setTag_option_id(jSONObject30.optString("tag_option_id"));
                                reportingTagOption.setTag_option_name(jSONObject30.optString("tag_option_name"));
                                reportingTagOption.set_active(jSONObject30.getBoolean("is_active"));
                                tagOptions.add(reportingTagOption);
                            }
                            reportingTagDetails.setTag_options(tagOptions);
                            tags.add(reportingTagDetails);
                        }
                        expenseSettings.setReportingTags(tags);
                    }
                }
                // The three flags come from per_diem_preferences and default to false; duration
                // rates are attached only when that object has them.
                DrataNiaSettings drataNiaPreferences = new DrataNiaSettings();
                drataNiaPreferences.setRateBased(jSONObject3.optBoolean("is_duration_based_rates_configured"));
                drataNiaPreferences.setComponentsConfigured(jSONObject3.optBoolean("is_components_configured"));
                drataNiaPreferences.setEnabled(jSONObject3.optBoolean("can_split_components_based_on_count"));
                if (jSONObject3.has("duration_based_rates")) {
                    drataNiaPreferences.setDurationRates(parseDurationBasedRates(jSONObject3.getJSONArray("duration_based_rates")));
                }
                expenseSettings.setDrataNiaSettings(drataNiaPreferences);
                // Each policy needs its id, display name, status and currency keys. is_default is
                // stored as a string, not parsed as a boolean.
                if (jSONObject.has("policies")) {
                    JSONArray policiesArray = jSONObject.getJSONArray("policies");
                    ArrayList<Policy> policies = new ArrayList<>();
                    int policiesLength = policiesArray.length();
                    for (int i37 = 0; i37 < policiesLength; i37++) {
                        Policy policy = new Policy();
                        JSONObject jSONObject31 = policiesArray.getJSONObject(i37);
                        policy.setPolicy_id(jSONObject31.getString("policy_id"));
                        policy.setName(jSONObject31.getString("policy_display_name"));
                        policy.setStatus(jSONObject31.getString("status"));
                        policy.setCurrency_code(jSONObject31.getString("currency_code"));
                        policy.setCurrency_id(jSONObject31.getString("currency_id"));
                        policy.set_default(jSONObject31.getString("is_default"));
                        policy.set_dratania_configured(jSONObject31.optBoolean("is_dratania_configured"));
                        policy.set_mileage_configured(jSONObject31.optBoolean("is_mileage_configured"));
                        policy.setDratania_country(jSONObject31.optString("dratania_country"));
                        policy.setPer_diem_category_id(jSONObject31.optString("per_diem_category_id"));
                        policy.set_per_diem_rules_enabled(jSONObject31.optBoolean("is_per_diem_rules_enabled"));
                        policies.add(policy);
                    }
                    expenseSettings.setPolicies(policies);
                }
                // Only locations whose is_branch_active is true are kept. For example, three
                // locations with one inactive give a list of two branches.
                if (jSONObject.has("locations")) {
                    JSONArray locationsArray = jSONObject.getJSONArray("locations");
                    ArrayList<Branches> branchesList = new ArrayList<>();
                    int locationsLength = locationsArray.length();
                    for (int i38 = 0; i38 < locationsLength; i38++) {
                        JSONObject jSONObject32 = locationsArray.getJSONObject(i38);
                        if (jSONObject32.optBoolean("is_branch_active")) {
                            Branches branches = new Branches();
                            branches.setLocation_id(jSONObject32.optString("location_id"));
                            branches.setLocation_name(jSONObject32.optString("location_name"));
                            branches.set_default(jSONObject32.optBoolean("is_default"));
                            // State code and state come from the nested address object when it is
                            // present; otherwise they stay unset.
                            if (jSONObject32.has("address")) {
                                branches.setState_code(jSONObject32.optJSONObject("address").optString("state_code"));
                                branches.setState(jSONObject32.optJSONObject("address").optString("state"));
                            }
                            branchesList.add(branches);
                        }
                    }
                    expenseSettings.setBranches(branchesList);
                }
                // The settings are stored before the expense is parsed, so a failing expense parse
                // does not lose them.
                this.responseHolder.setExpenseMEditpage(expenseSettings);
                if (jSONObject.has("expense")) {
                    try {
                        parseExpenseDetails(jSONObject.getJSONObject("expense"));
                    } catch (Exception e10) {
                        this.responseHolder.setMessage(e10.getMessage());
                        this.responseHolder.setCode(1);
                    }
                }
            }
            // These run for every response code, so a non-zero response still hands the server's
            // message and code to the holder. A missing message throws and ends in the catch.
            String string = jSONObject.getString("message");
            // A code that is not an integer, for example "OK", throws NumberFormatException, which
            // the catch turns into code 1.
            int parseInt = Integer.parseInt(jSONObject.getString("code"));
            this.responseHolder.setMessage(string);
            this.responseHolder.setCode(parseInt);
        } catch (NumberFormatException | JSONException e7) {
            this.responseHolder.setMessage(e7.getMessage());
            this.responseHolder.setCode(1);
        }
        // The same holder instance is returned on success and on failure, so callers always
        // receive a non-null result.
        return this.responseHolder;
    }
}
