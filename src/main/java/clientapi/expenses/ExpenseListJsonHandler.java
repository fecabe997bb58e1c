/*
 * Turns an expense API response into a ResponseHolder holding ExpenseRecord objects, with the page
 * context, message and numeric code. The entry point, parse or parseResponse, decides whether the
 * payload carries an "expenses" array or one "expense" object and hands each object to
 * parseExpense. parseExpense copies flat fields and then nested arrays (custom fields, documents,
 * line items, attendees, taxes, policy violations, expense types, supplements) into the record.
 * Each line item goes through parseLineItem, which reads only optional keys and absorbs its own
 * JSON errors. A missing required key in any expense turns the whole response into code 1 with the
 * exception text as the message.
 */
package clientapi.expenses;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DropDownValue;

import listeners.ExpenseRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.common.PageContext;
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
 * Stateful parser: results are written into one holder field, so an instance accumulates whatever
 * each call sets.
 */
public final class ExpenseListJsonHandler implements ResponseParser {

    /**
     * Every call writes into and returns this same instance, so values set by an earlier call and
     * not set again by a later one stay in it.
     */
    public final ResponseHolder response = new ResponseHolder();

    /**
     * Interface entry point; all work is delegated to parseResponse.
     */
    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        return parseResponse(jsonObject);
    }

    /**
     * Expenses are parsed only when the code is "0", but the message and code are read for every
     * response. Any JSONException or NumberFormatException is turned into code 1 with the
     * exception text as the message.
     */
    public final ResponseHolder parseResponse(JSONObject jsonObject) {
        try {
            // getString throws when "code" is absent, so a response without a code ends in the
            // JSONException branch with code 1.
            if (jsonObject.getString("code").equals("0")) {
                // The page number is read as an int, while per_page and has_more_page are kept as
                // strings. getString returns the text form of numbers and booleans, so a value
                // such as true arrives as "true".
                if (jsonObject.has("page_context")) {
                    JSONObject pageJsonObj = jsonObject.getJSONObject("page_context");
                    PageContext pageContext = new PageContext();
                    pageContext.setPage(pageJsonObj.getInt("page"));
                    pageContext.setPer_page(pageJsonObj.getString("per_page"));
                    pageContext.setHas_more_page(pageJsonObj.getString("has_more_page"));
                    response.setPageContext(pageContext);
                }

                JSONArray itemsJsonArray = null;
                boolean hasMultipleExpenses = false;
                int expensesCount = 0;

                // The "expenses" array takes priority over a single "expense" object. If neither
                // key is present, expensesCount stays 0 and an empty list is stored.
                if (jsonObject.has("expenses")) {
                    itemsJsonArray = jsonObject.getJSONArray("expenses");
                    expensesCount = itemsJsonArray.length();
                    hasMultipleExpenses = true;
                } else if (jsonObject.has("expense")) {
                    expensesCount = 1;
                    hasMultipleExpenses = false;
                }

                ArrayList<ExpenseRecord> expenses = new ArrayList<>();
                for (int i = 0; i < expensesCount; i++) {

                    if (hasMultipleExpenses) {
                        expenses.add(parseExpense(itemsJsonArray.getJSONObject(i)));
                    } else {
                        // In the single-object case expensesCount is 1, so this runs once and the
                        // holder gets a one-element list.
                        expenses.add(parseExpense(jsonObject.getJSONObject("expense")));
                    }
                }
                // Reached only after every expense parsed. One failure skips this line, so a
                // holder can have a page context from above but no expense list.
                response.setExpenses(expenses);

            }
            // For a non-zero code, such as an error response with code 1001, only the message and
            // code are stored. Both keys are required, so their absence also leads to code 1.
            String message = jsonObject.getString("message");
            int code = Integer.parseInt(jsonObject.getString("code"));
            response.setMessage(message);
            response.setCode(code);
        } catch (NumberFormatException nfe) {
            response.setMessage(nfe.getMessage());
            response.setCode(1);
        } catch (JSONException e) {
            response.setMessage(e.getMessage());
            response.setCode(1);
        }
        return response;
    }

    /**
     * Builds one ExpenseRecord from an expense JSON object. Keys read with get* are required and
     * throw JSONException when missing; keys read with opt* default to "", false or 0.
     */
    public static ExpenseRecord parseExpense(JSONObject itemJsonObj) throws JSONException {
        // Several steps depend on earlier ones. The tax id must be set before the vehicle check
        // reads it. "attendee_count" is read before the attendees array and is overwritten by its
        // length. Of the two itemized flags, the later one wins when both are present.
        ExpenseRecord expense = new ExpenseRecord();
        expense.setExpenseId(itemJsonObj.getString("expense_id"));
        expense.setAmount(itemJsonObj.getString("amount"));
        expense.setAmountFormatted(itemJsonObj.optString("amount_formatted"));
        expense.setCategoryId(itemJsonObj.getString("category_id"));
        expense.setCategory(itemJsonObj.getString("category_name"));
        expense.setDate(itemJsonObj.getString("date"));
        expense.setDateFormatted(itemJsonObj.getString("date_formatted"));
        expense.setDescription(itemJsonObj.getString("description"));
        expense.setClaimTypeId(itemJsonObj.optString("claim_type_id"));
        expense.setTaxRegNo(itemJsonObj.optString("tax_reg_no"));
        expense.setPreGst(itemJsonObj.optBoolean("is_pre_gst"));
        expense.setDestinationOfSupplyFormatted(itemJsonObj.optString("destination_of_supply_formatted"));
        expense.setDestinationOfSupply(itemJsonObj.optString("destination_of_supply"));
        // optInt reads the id as a number; a missing or non-numeric value gives 0. Reverse charge
        // is therefore true only for a positive id, so "0" or "" mean no reverse charge.
        expense.setReverseCharge(itemJsonObj.optInt("reverse_charge_tax_id") > 0);
        expense.setSac(itemJsonObj.optString("hsn_or_sac"));
        expense.setTaxExemptionCode(itemJsonObj.optString("tax_exemption_code"));
        expense.setGstIn(itemJsonObj.optString("gst_no"));
        expense.setTaxExemptionId(itemJsonObj.optString("tax_exemption_id"));
        expense.setGstTreatment(itemJsonObj.optString("gst_treatment"));
        expense.setProductType(itemJsonObj.optString("product_type"));
        expense.setIneligibleForItc(itemJsonObj.optString("itc_eligibility"));

        // The tax source is chosen in order: reverse charge, then a non-empty acquisition tax id,
        // then the plain tax. Only the reverse-charge and plain branches use getString, so only
        // those require their three keys. Example: reverse id 0 and acquisition id "" fall through
        // to tax_id, tax_name and tax_percentage.
        if(expense.getReverseCharge()){
            expense.setTaxId(itemJsonObj.getString("reverse_charge_tax_id"));
            expense.setTaxName(itemJsonObj.getString("reverse_charge_tax_name"));
            expense.setTaxPercentage(itemJsonObj.getString("reverse_charge_tax_percentage"));
        }else if (!TextUtils.isEmpty(itemJsonObj.optString("acquisition_tax_id"))){
            expense.setTaxId(itemJsonObj.optString("acquisition_tax_id"));
            expense.setTaxName(itemJsonObj.optString("acquisition_tax_name"));
            expense.setTaxPercentage(itemJsonObj.optString("acquisition_tax_percentage"));
        } else {
            expense.setTaxId(itemJsonObj.getString("tax_id"));
            expense.setTaxName(itemJsonObj.getString("tax_name"));
            expense.setTaxPercentage(itemJsonObj.getString("tax_percentage"));
        }

        // A "reported" status is shown as unsubmitted; in that case status_formatted is not read
        // and may be absent.
        if(itemJsonObj.getString("status").equals("reported")){
            expense.setStatus("unsubmitted");
            expense.setStatusFormatted("Unsubmitted");
        } else{
            expense.setStatus(itemJsonObj.getString("status"));
            expense.setStatusFormatted(itemJsonObj.getString("status_formatted"));
        }

        expense.setReimbursable(itemJsonObj.getBoolean("is_reimbursable"));
        expense.setReportName(itemJsonObj.getString("report_name"));
        expense.setReportId(itemJsonObj.getString("report_id"));
        expense.setPolicyId(itemJsonObj.getString("policy_id"));
        expense.setReportStatus(itemJsonObj.optString("report_status"));
        expense.setReceiptOnly(itemJsonObj.getBoolean("is_receipt_only"));
        // "mileage_type" is required, and any value other than "non_mileage" also requires
        // distance, rate, unit and formatted rate. vehicle_type stays optional.
        if (!itemJsonObj.getString("mileage_type").equals("non_mileage")) {
            expense.setDistance(itemJsonObj.getString("distance"));
            expense.setMileageRate(itemJsonObj.getString("mileage_rate"));
            expense.setMileageUnit(itemJsonObj.getString("mileage_unit"));
            expense.setMileageRateFormatted(itemJsonObj.getString("mileage_rate_formatted"));
            if (itemJsonObj.has("vehicle_type"))
                expense.setVehicleType(itemJsonObj.getString("vehicle_type"));
            expense.setGpsLocationMocked(itemJsonObj.optBoolean("is_gps_location_mocked"));
        }
        expense.setMerchantName(itemJsonObj.getString("merchant_name"));
        expense.setMerchantId(itemJsonObj.getString("merchant_id"));
        // Stored after the mileage branch, so the raw type is kept for both mileage and
        // non-mileage expenses.
        expense.setMileageType(itemJsonObj.getString("mileage_type"));
        expense.setPolicyViolated(itemJsonObj.optBoolean("policy_violated"));
        // optLong gives 0 when the key is missing or not numeric.
        expense.setCommentsCount(itemJsonObj.optLong("comments_count"));
        expense.setCreatedTime(itemJsonObj.getString("created_time"));
        expense.setCustom(itemJsonObj.getBoolean("is_custom"));
        expense.setCategoryIcon(itemJsonObj.getString("category_icon"));
        expense.setReceiptStatusFormatted(itemJsonObj.getString("receipt_status_formatted"));
        expense.setReceiptStatus(itemJsonObj.getString("receipt_status"));
        expense.setPaidThroughAccountId(itemJsonObj.getString("paid_through_account_id"));
        expense.setPaidThroughAccountName(itemJsonObj.getString("paid_through_account_name"));
        expense.setReferenceNumber(itemJsonObj.getString("reference_number"));
        // The exchange rate comes from the rcy_ (report currency) fields, matching the report
        // currency id and code read below.
        expense.setExchangeRate(itemJsonObj.getString("rcy_exchange_rate"));
        expense.setCurrencyId(itemJsonObj.getString("currency_id"));
        expense.setCurrencyCode(itemJsonObj.optString("currency_code"));
        expense.setReportCurrencyId(itemJsonObj.optString("rcy_currency_id"));
        expense.setReportCurrencyCode(itemJsonObj.optString("rcy_currency_code"));
        expense.setReportTotalFormatted(itemJsonObj.optString("rcy_total_formatted"));
        // Readings come in pairs: if start_reading is present, end_reading must be as well, or the
        // expense fails.
        if (itemJsonObj.has("start_reading")) {
            expense.setStartReading(itemJsonObj.getString("start_reading"));
            expense.setEndReading(itemJsonObj.getString("end_reading"));
        }
        expense.setUncategorized(itemJsonObj.getBoolean("is_uncategorized"));
        expense.setBillable(itemJsonObj.getBoolean("is_billable"));
        expense.setCustomerId(itemJsonObj.getString("customer_id"));
        expense.setCustomerName(itemJsonObj.getString("customer_name"));
        expense.setCrmPotentialId(itemJsonObj.optString("zcrm_potential_id"));
        expense.setCrmPotentialName(itemJsonObj.optString("zcrm_potential_name"));
        expense.setProjectId(itemJsonObj.getString("project_id"));
        expense.setProjectName(itemJsonObj.getString("project_name"));
        expense.setPaymentMode(itemJsonObj.getString("payment_mode"));
        expense.setAddedFromCard(itemJsonObj.getBoolean("is_added_from_card"));
        expense.setExpired(itemJsonObj.getBoolean("is_expired"));
        expense.setDueDays(itemJsonObj.getString("due_days"));
        expense.setTotal(itemJsonObj.getString("total"));
        expense.setTotalFormatted(itemJsonObj.getString("total_formatted"));
        expense.setInclusiveTax(itemJsonObj.getBoolean("is_inclusive_tax"));
        expense.setLocation(itemJsonObj.optString("expense_location"));
        expense.setPurchaseRequestId(itemJsonObj.optString("purchase_request_id"));
        expense.setPurchaseRequestItemId(itemJsonObj.optString("purchase_request_item_id"));
        expense.setPurchaseRequestNumber(itemJsonObj.optString("purchase_request_number"));
        expense.setPurchaseRequestItemName(itemJsonObj.optString("purchase_request_item_name"));
        expense.setPurchaseRequestItemAccountName(itemJsonObj.optString("purchase_request_item_account_name"));
        expense.setPurchaseRequestItemAmountFormatted(itemJsonObj.optString("purchase_request_item_amount_formatted"));
        expense.setPurchaseRequestItemDescription(itemJsonObj.optString("purchase_request_item_description"));

        //Way Points
        expense.setGpsCoordinates(itemJsonObj.optString("gps_coordinates"));
        // The has check and the null check together skip a missing key, a JSON null and any value
        // that is not an array.
        if(itemJsonObj.has("way_points") && itemJsonObj.optJSONArray("way_points") != null){
            //create a reference for TypeToken call here
            Type typetoken = new TypeToken<ArrayList<LocationCoordinates>>(){}.getType();
            // Gson parses the array's JSON text into LocationCoordinates using the anonymous
            // TypeToken subclass, which keeps the element type that erasure would otherwise lose.
            // With one point the list is stored but the start and stop addresses are not set.
            ArrayList<LocationCoordinates> wayCoordinates = BaseAppDelegate.gson.fromJson(String.valueOf(itemJsonObj.optJSONArray("way_points")), typetoken);
            expense.setGpsWaypoints(wayCoordinates);
            // Start and stop addresses are taken only when there are at least two points. They
            // come from the first and last points.
            if(wayCoordinates != null && wayCoordinates.size() > 1) {
                expense.setGpsStartAddress(expense.getGpsWaypoints().get(0).getAddress());
                expense.setGpsStopAddress(expense.getGpsWaypoints().get(wayCoordinates.size() - 1).getAddress());
            }
        }

        expense.setBranchId(itemJsonObj.optString("location_id"));
        expense.setBranchName(itemJsonObj.optString("location_name"));
        // The VAT reclaim check relies on the tax id already chosen by the tax branches above. It
        // is set to true only here, when a vehicle id is present and that tax id is non-empty;
        // otherwise the record keeps its default.
        if (itemJsonObj.has("vehicle_id")) {
            expense.setVehicleId(itemJsonObj.getString("vehicle_id"));
            expense.setVehicleName(itemJsonObj.optString("vehicle_name"));
            // check tax id for current vehicle.
            if (!TextUtils.isEmpty(expense.getTaxId()))
                expense.setReclaimVat(true);
        }
        if (itemJsonObj.has("fuel_type"))
            expense.setFuelType(itemJsonObj.getString("fuel_type"));
        if (itemJsonObj.has("engine_capacity_range"))
            expense.setEngineCapacityRange(itemJsonObj.getString("engine_capacity_range"));
        if (itemJsonObj.has("custom_fields")) {
            // A custom_fields value that is an empty string skips parsing, leaving both the size
            // and the list unset. This differs from the missing-key case, which sets the size to
            // 0.
            if (!TextUtils.isEmpty(itemJsonObj.getString("custom_fields"))) {
                ArrayList<CustomField> customfields = new ArrayList<>();
                JSONArray responsearray = itemJsonObj.getJSONArray("custom_fields");
                int count = responsearray.length();
                // The size is recorded before the loop, so it equals the array length even when it
                // is 0.
                expense.setCustomFieldSize(count);
                for (int j = 0; j < count; j++) {
                    CustomField customField = new CustomField();
                    JSONObject customfieldjson = responsearray.getJSONObject(j);
                    // Each custom field requires index, id, show_on_pdf, label, value,
                    // value_formatted and data_type. One missing key fails the entire expense.
                    customField.setIndex(customfieldjson.getInt("index"));
                    customField.setCustomfield_id(customfieldjson.getString("customfield_id"));
                    customField.setShow_in_all_pdf(customfieldjson.getBoolean("show_on_pdf"));
                    customField.setLabel(customfieldjson.getString("label"));
                    customField.setValue(customfieldjson.getString("value"));
                    customField.setValue_formatted(customfieldjson.getString("value_formatted"));
                    customField.setData_type(customfieldjson.getString("data_type"));
                    // Dropdown options are read only when "values" is present; each option needs
                    // an int order and a name.
                    if(customfieldjson.has("values")) {
                        JSONArray  dropdownarray=customfieldjson.getJSONArray("values");
                        int dropCount=dropdownarray.length();
                        ArrayList<DropDownValue> dropdown=new ArrayList<>();
                        for(int k=0;k<dropCount;k++){
                            JSONObject dropDownitem= dropdownarray.getJSONObject(k);
                            DropDownValue option=new DropDownValue();
                            option.setOrder(dropDownitem.getInt("order"));
                            option.setName(dropDownitem.getString("name"));
                            dropdown.add(option);
                        }
                        customField.setValues(dropdown);
                    }
                    // For multiselect fields, "value" must be a JSON array. The getString above
                    // stored its text form, and the array itself becomes the item list here. If it
                    // is not an array, getJSONArray throws and the expense fails.
                    if (customfieldjson.get("data_type").toString().equals("multiselect")) {
                        ArrayList<String> multiselectValues = new ArrayList<>();
                        // The array is copied under "ms_value" on the caller's own JSONObject, so
                        // the input is modified. Because of this put, the has check that follows
                        // is always true.
                        customfieldjson.put("ms_value",customfieldjson.get("value"));
                        if ((customfieldjson.has("ms_value"))) {
                            JSONArray multiSelectArray = customfieldjson.getJSONArray("ms_value");
                            int options = multiSelectArray.length();
                            for (int ms = 0; ms < options; ms++) {
                                multiselectValues.add(multiSelectArray.optString(ms));
                            }
                        }
                        // "value" and "value_formatted" are removed from the input object after
                        // they were copied, so a later reader of the same JSON will not find them
                        // on multiselect fields.
                        customfieldjson.remove("value");
                        customfieldjson.remove("value_formatted");
                        customField.setMs_value(multiselectValues);
                    }
                    customfields.add(customField);
                }
                expense.setCustomFields(customfields);
            }
        } else {
            // A missing key sets the size to 0, and the custom field list is left as it was.
            expense.setCustomFieldSize(0);
        }

        expense.setPlaceOfSupply(itemJsonObj.optString("place_of_supply"));
        expense.setPlaceOfSupplyFormatted(itemJsonObj.optString("place_of_supply_formatted"));
        expense.setTaxTreatment(itemJsonObj.optString("tax_treatment"));
        expense.setTaxTreatmentFormatted(itemJsonObj.optString("tax_treatment_formatted"));
        expense.setAttendeeCount(itemJsonObj.optString("attendee_count"));
        expense.setPersonal(itemJsonObj.optBoolean("is_personal"));
        //parse expense documents here
        if(itemJsonObj.has("documents")){
            // An empty array leaves attachments unset. Each document requires id, name, formatted
            // size, type, the mail flag and an int order.
            JSONArray documents_array = itemJsonObj.getJSONArray("documents");
            int count= documents_array.length();
            if(count>0){
                ArrayList<AttachmentDetails> attachments=new ArrayList<>();
                for (int k=0;k<count;k++){
                    JSONObject documents_json = documents_array.getJSONObject(k);
                    AttachmentDetails attachmentDetails=new AttachmentDetails();
                    attachmentDetails.setDocumentID(documents_json.getString("document_id"));
                    attachmentDetails.setDocumentName(documents_json.getString("file_name"));
                    attachmentDetails.setDocumentSizeFormatted(documents_json.getString("file_size_formatted"));
                    attachmentDetails.setFileType(documents_json.getString("file_type"));
                    attachmentDetails.setCanSendInMail(documents_json.getBoolean("can_send_in_mail"));
                    attachmentDetails.setAttachmentOrder(documents_json.getInt("attachment_order"));
                    attachments.add(attachmentDetails);
                }
                expense.setAttachments(attachments);
            }
        }
        // When both itemized flags are present, is_itemized_expense is applied second and so
        // decides the value.
        if (itemJsonObj.has("has_itemized_expense")) {
            expense.setMultipleLineItems(itemJsonObj.getBoolean("has_itemized_expense"));
        }
        if (itemJsonObj.has("is_itemized_expense")) {
            expense.setMultipleLineItems(itemJsonObj.getBoolean("is_itemized_expense"));
        }
        //parse all line items from json array here
        if (itemJsonObj.has("line_items")) {
            // Line items are parsed leniently by parseLineItem. An empty array leaves the list
            // unset rather than empty.
            JSONArray array = itemJsonObj.getJSONArray("line_items");
            int count = array.length();
            if (count > 0) {
                ArrayList<ExpenseLineItem> lineItems = new ArrayList<>();
                for (int drataNia = 0; drataNia < count; drataNia++) {
                    JSONObject json = array.getJSONObject(drataNia);
                    ExpenseLineItem item = parseLineItem(json);
                    lineItems.add(item);
                }
                expense.setLineItems(lineItems);
            }
        }
        // Receipt line items become the pending line items and are parsed the same way as line
        // items. The list is stored only when the array has at least one element.
        if (itemJsonObj.has("receipt_line_items")) {
            JSONArray itemsJsonArray = itemJsonObj.getJSONArray("receipt_line_items");
            int itemsCount = itemsJsonArray.length();

            ArrayList<ExpenseLineItem> receiptLineItems = new ArrayList<>();
            if (itemsCount > 0) {
                for (int itemsIndex = 0; itemsIndex < itemsCount; itemsIndex++) {
                    JSONObject lineItemJson = itemsJsonArray.getJSONObject(itemsIndex);
                    ExpenseLineItem lineItem = parseLineItem(lineItemJson);
                    receiptLineItems.add(lineItem);
                }
                expense.setPendingLineItems(receiptLineItems);
            }
        }
        // per diem only fields
        if (itemJsonObj.has("per_diem_id")) {
            expense.setDrataNiaRateId(itemJsonObj.optString("per_diem_id"));
            // The rate and days are required doubles once per_diem_id is present. getDouble also
            // accepts numeric strings such as "2.5".
            expense.setDrataNiaRate(itemJsonObj.getDouble("per_diem_rate"));
            expense.setDrataNiaRateFormatted(itemJsonObj.optString("per_diem_rate_formatted"));
            expense.setDrataNiaDays(itemJsonObj.getDouble("per_diem_days"));
            expense.setDrataNiaTravelLocation(itemJsonObj.optString("per_diem_name"));
            expense.setStartTime(itemJsonObj.optString("start_time"));
            expense.setEndTime(itemJsonObj.optString("end_time"));
            expense.setTravelDay(itemJsonObj.optBoolean("is_travel_day"));
            expense.setDuration(itemJsonObj.optString("duration"));
            expense.setDurationType(itemJsonObj.optString("duration_type"));
            expense.setDeductionType(itemJsonObj.optString("deduction_type"));
        }

        //additional fields for transaction
        expense.setImportedTransactionId(itemJsonObj.optString("imported_transaction_id"));

        //handling of attendees
        if(itemJsonObj.has("attendees")){
            // Every attendee requires all eight keys, including photo_url, which parseLineItem
            // does not read.
            JSONArray  attendeesarray = itemJsonObj.getJSONArray("attendees");
            int count= attendeesarray.length();
            ArrayList<AttendeesDetails> attendeesDetails=new ArrayList<>();
            for(int k=0;k<count;k++){
                JSONObject attendeeitem= attendeesarray.getJSONObject(k);
                AttendeesDetails detail=new AttendeesDetails();
                detail.setUserName(attendeeitem.getString("name"));
                detail.setUserEmail(attendeeitem.getString("email"));
                detail.setPhotoUrl(attendeeitem.getString("photo_url"));
                detail.setUserID(attendeeitem.getString("user_id"));
                detail.setCustomerID(attendeeitem.getString("customer_id"));
                detail.setContact_person_id(attendeeitem.getString("contact_person_id"));
                detail.setPhysician_id(attendeeitem.getString("physician_id"));
                detail.setAttendee_id(attendeeitem.getString("attendee_id"));
                attendeesDetails.add(detail);
            }
            expense.setAttendees(attendeesDetails);
            // This overrides the attendee_count read earlier. Example: attendee_count "5" with a
            // three-element array ends as "3".
            expense.setAttendeeCount(String.valueOf(attendeesarray.length()));
        }
        expense.setDuplicatesCount(itemJsonObj.optInt("duplicates_count"));
        // Both duplicate keys are required for every expense, while duplicates_count defaults to
        // 0.
        expense.setDuplicateStatus(itemJsonObj.getString("duplicate_status"));
        expense.setDuplicateStatusFormatted(itemJsonObj.getString("duplicate_status_formatted"));
        expense.setTaxAmount(itemJsonObj.optString("tax_amount"));
        expense.setNewAttendeeFlow(itemJsonObj.optBoolean("new_attendee_flow"));
        expense.setUserEmail(itemJsonObj.optString("user_email"));
        expense.setUserName(itemJsonObj.optString("user_name"));
        expense.setUserId(itemJsonObj.optString("user_id"));
        //Handling Expense Taxes here
        if (itemJsonObj.has("taxes")) {
            // Each tax entry requires tax_id and tax_amount; an empty array leaves the tax list
            // unset.
            JSONArray taxJsonArray = itemJsonObj.getJSONArray("taxes");
            if(taxJsonArray.length() > 0) {
                ArrayList<Tax> taxDetails = new ArrayList<>();
                for (int taxIndex = 0; taxIndex < taxJsonArray.length(); taxIndex++) {
                    JSONObject taxJson = taxJsonArray.getJSONObject(taxIndex);
                    Tax tax = new Tax();
                    tax.setTax_id(taxJson.getString("tax_id"));
                    tax.setTax_amount(taxJson.getString("tax_amount"));
                    taxDetails.add(tax);
                }
                expense.setTaxes(taxDetails);
            }
        }
        //Handling Expense Policy Violations here
        if (itemJsonObj.has("policy_violations")) {
            // Violation entries are read with optString, so a malformed entry gives empty strings
            // rather than an error.
            JSONArray policyViolations = itemJsonObj.getJSONArray("policy_violations");
            if(policyViolations.length() > 0) {
                ArrayList<PolicyViolations> policyDetails = new ArrayList<>();
                for (int policyIndex = 0; policyIndex < policyViolations.length(); policyIndex++) {
                    PolicyViolations policy = new PolicyViolations();
                    JSONObject policyResponse = policyViolations.getJSONObject(policyIndex);
                    policy.setDisplay_message(policyResponse.optString("display_message"));
                    policy.setSub_type(policyResponse.optString("sub_type"));
                    policyDetails.add(policy);
                }
                expense.setPolicyViolations(policyDetails);
            }
        }

        // Only the expense_type_id of each entry is kept, wrapped in a Components object.
        if (itemJsonObj.has("expense_types")) {
            JSONArray expense_type = itemJsonObj.getJSONArray("expense_types");
            if(expense_type.length() > 0) {
                ArrayList<Components> expense_types = new ArrayList<>();
                for (int expenseIndex = 0; expenseIndex < expense_type.length(); expenseIndex++) {
                    Components components = new Components();
                    JSONObject expenseTypeResponse = expense_type.getJSONObject(expenseIndex);
                    components.setExpense_type_id(expenseTypeResponse.optString("expense_type_id"));
                    expense_types.add(components);
                }
                expense.setExpenseTypes(expense_types);
            }
        }

        if (itemJsonObj.has("supplements")) {
            JSONArray supplementTypes = itemJsonObj.getJSONArray("supplements");
            if(supplementTypes.length() > 0) {
                ArrayList<Components> supplements = new ArrayList<>();
                for (int supplementIndex = 0; supplementIndex < supplementTypes.length(); supplementIndex++) {
                    Components components = new Components();
                    JSONObject expenseTypeResponse = supplementTypes.getJSONObject(supplementIndex);
                    // Supplement ids are stored with the same expense-type-id setter on
                    // Components, so the two lists have the same shape and differ only by the key
                    // they were read from.
                    components.setExpense_type_id(expenseTypeResponse.optString("supplement_id"));
                    supplements.add(components);
                }
                expense.setSupplements(supplements);
            }
        }
        // Sections whose keys are absent leave the matching record fields at whatever
        // ExpenseRecord starts with.
        return expense;
    }

    /**
     * Builds one line item using optString only, so missing keys become "". Tag and attendee
     * errors are caught locally, so this method never fails the enclosing expense.
     */
    public static ExpenseLineItem parseLineItem(JSONObject lineItemJson) {
        ExpenseLineItem lineItem = new ExpenseLineItem();
        lineItem.setLineItemID(lineItemJson.optString("line_item_id"));
        lineItem.setCategoryID(lineItemJson.optString("category_id"));
        lineItem.setCategoryName(lineItemJson.optString("category_name"));
        lineItem.setItemDescription(lineItemJson.optString("description"));
        lineItem.setItemTax_amount(lineItemJson.optString("tax_amount"));
        lineItem.setItemTax_amount_formatted(lineItemJson.optString("tax_amount_formatted"));
        lineItem.setItemTax_type(lineItemJson.optString("tax_type"));
        lineItem.setItemAmount(lineItemJson.optString("amount"));
        lineItem.setItemAmountFormatted(lineItemJson.optString("amount_formatted"));
        lineItem.setItem_total_inclusive_of_tax(lineItemJson.optString("item_total_inclusive_of_tax"));
        lineItem.setItem_total_inclusive_of_tax_formatted(lineItemJson.optString("item_total_inclusive_of_tax_formatted"));
        lineItem.setItemOrder(lineItemJson.optString("item_order"));
        lineItem.setHsnOrSac(lineItemJson.optString("hsn_or_sac"));
        lineItem.setTaxExemptionCode(lineItemJson.optString("tax_exemption_code"));
        lineItem.setTax_exemption_id(lineItemJson.optString("tax_exemption_id"));
        lineItem.setIneligible_for_ITC(lineItemJson.optString("itc_eligibility"));
        lineItem.setProduct_type(lineItemJson.optString("product_type"));
        lineItem.setDate_formatted(lineItemJson.optString("date_formatted"));
        lineItem.setDate(lineItemJson.optString("date"));
        // Unlike parseExpense, reverse charge here is chosen by a non-empty id string. Example:
        // "reverse_charge_tax_id":"0" is not reverse charge at the expense level but is reverse
        // charge on a line item.
        if(!TextUtils.isEmpty(lineItemJson.optString("reverse_charge_tax_id"))){
            lineItem.setTax_id(lineItemJson.optString("reverse_charge_tax_id"));
            lineItem.setTax_name(lineItemJson.optString("reverse_charge_tax_name"));
            lineItem.setItemTax_percentage(lineItemJson.optString("reverse_charge_tax_percentage"));
        }else if (!TextUtils.isEmpty(lineItemJson.optString("acquisition_tax_id"))){
            lineItem.setTax_id(lineItemJson.optString("acquisition_tax_id"));
            lineItem.setTax_name(lineItemJson.optString("acquisition_tax_name"));
            lineItem.setItemTax_percentage(lineItemJson.optString("acquisition_tax_percentage"));
        } else {
            lineItem.setTax_id(lineItemJson.optString("tax_id"));
            lineItem.setTax_name(lineItemJson.optString("tax_name"));
            lineItem.setItemTax_percentage(lineItemJson.optString("tax_percentage"));
        }

        //***tags response array within line items****
        try {
            // If "tags" is not an array, or an element is not an object, the catch below stops tag
            // parsing. Tags are assigned only after the loop, so a partial list is dropped and the
            // line item has no tags.
            if (lineItemJson.has("tags")) {
                JSONArray tagsArray = lineItemJson.getJSONArray("tags");
                ArrayList<ReportingTagDetails> tags = new ArrayList<>();
                int tagsCount = tagsArray.length();
                // Each tag keeps its id and name plus the chosen option's id and name; missing
                // keys become "".
                for (int z = 0; z < tagsCount; z++) {
                    ReportingTagDetails tag = new ReportingTagDetails();
                    JSONObject tagWholeJson = tagsArray.getJSONObject(z);
                    String tag_id = tagWholeJson.optString("tag_id");
                    tag.setTag_id(tag_id);
                    String tag_name = tagWholeJson.optString("tag_name");
                    tag.setTag_name(tag_name);
                    String tag_option_id = tagWholeJson.optString("tag_option_id");
                    tag.setSeleced_tag_option_id(tag_option_id);
                    String tag_option_name = tagWholeJson.optString("tag_option_name");
                    tag.setSeleced_tag_option_name(tag_option_name);
                    tags.add(tag);
                }
                lineItem.setTags(tags);
            }
        } catch (JSONException e){
            e.getMessage();
        }

        try {
            //****attendee response array within line items****
            if(lineItemJson.has("attendees")){
                // The split type is set before the attendees array is read, so it stays set even
                // when the array read then fails.
                if(lineItemJson.has("attendee_allocation_type")) {
                    lineItem.setSplitType(lineItemJson.getString("attendee_allocation_type"));
                }
                // An "attendees" value that is null or not an array throws into the catch below,
                // and the line item is left with no attendees.
                JSONArray attendeesarray = lineItemJson.getJSONArray("attendees");
                // Line-item attendees carry a per-attendee amount and read every key optionally,
                // unlike the expense-level attendees.
                ArrayList<AttendeesDetails> attendeesList = new ArrayList<>();
                int attendeessize=attendeesarray.length();
                for(int j=0;j<attendeessize;j++){
                    JSONObject attendeesObj = attendeesarray.getJSONObject(j);
                    AttendeesDetails attendees = new AttendeesDetails();
                    attendees.setUserName(attendeesObj.optString("name"));
                    attendees.setUserEmail(attendeesObj.optString("email"));
                    attendees.setUserID(attendeesObj.optString("user_id"));
                    attendees.setCustomerID(attendeesObj.optString("customer_id"));
                    attendees.setContact_person_id(attendeesObj.optString("contact_person_id"));
                    attendees.setPhysician_id(attendeesObj.optString("physician_id"));
                    attendees.setAttendee_id(attendeesObj.optString("attendee_id"));
                    attendees.setAmount(attendeesObj.optString("amount"));
                    attendeesList.add(attendees);
                }
                // Assigned only after every element parsed; a failure partway leaves the line item
                // without attendees but with its other fields intact.
                lineItem.setAttendeesManagement(attendeesList);
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return lineItem;

    }
}
