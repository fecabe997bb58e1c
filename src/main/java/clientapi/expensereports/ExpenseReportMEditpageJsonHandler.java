/*
 * Turns the JSON reply for the expense report edit page into a ResponseHolder. parse checks the
 * status code, then fills one ExpenseReportExtras from optional sections (preferences, the report
 * with its expenses, custom fields and tags, the user, form custom fields, reporting tags,
 * policies, claim types and page layout) and stores it on the holder. Each expense inside the
 * report becomes an ExpenseRecord through the static parseExpense. Required keys use get* calls
 * that throw JSONException, and optional ones use has checks or opt* defaults. Any throw abandons
 * the remaining sections, and the catch blocks put an error code on the same holder instead.
 */
package clientapi.expensereports;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DependencyDetails;
import com.zoho.finance.model.customfields.DependentColumnList;
import com.zoho.finance.model.customfields.DropDownValue;

import listeners.ExpenseRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.ExpenseReport.ClaimType;
import model.ExpenseReport.ExpenseReportDetails;
import model.reportingtags.ReportingTagDetails;
import model.reportingtags.ReportingTagOption;
import model.settings.EntityCustomizationField;
import model.settings.Policy;
import model.settings.PolicyViolations;
import model.settings.users.User;

import parser.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

/**
 * Stateless apart from the holder below, so one instance can parse several replies, but each parse
 * writes into that same holder.
 */
public final class ExpenseReportMEditpageJsonHandler implements ResponseParser {

    /**
     * Created once per handler and returned by every parse call, so a second parse overwrites
     * message and code on the object the first call returned.
     */
    public final ResponseHolder response = new ResponseHolder();

    /**
     * Builds one ExpenseRecord from an expense entry. Keys read with getString or getBoolean are
     * required, and a missing one throws JSONException to the caller; in parse that ends the whole
     * parse with code 2.
     */
    public static ExpenseRecord parseExpense(JSONObject dataObject) throws JSONException {
        ExpenseRecord record = new ExpenseRecord();
        // Amount and its formatted text are both kept as strings; "total" is read through
        // getString, so a numeric JSON value is turned into its text form.
        record.expenseId = dataObject.getString("expense_id");
        record.amount = dataObject.getString("total");
        record.amountFormatted = dataObject.getString("total_formatted");
        record.categoryId = dataObject.getString("category_id");
        record.category = dataObject.getString("category_name");
        record.date = dataObject.getString("date");
        record.dateFormatted = dataObject.getString("date_formatted");
        // Description is optional; when absent, the record keeps whatever default ExpenseRecord
        // gives the field.
        if (dataObject.has("description")) {
            record.description = dataObject.getString("description");
        }
        record.reimbursable = dataObject.getBoolean("is_reimbursable");
        // Only merchant_name is tested, so an entry that has a merchant name but no merchant_id
        // throws here.
        if (dataObject.has("merchant_name")) {
            record.merchantName = dataObject.getString("merchant_name");
            record.merchantId = dataObject.getString("merchant_id");
        }
        // Same pattern: once is_custom is present, category_icon becomes required.
        if (dataObject.has("is_custom")) {
            record.custom = dataObject.getBoolean("is_custom");
            record.categoryIcon = dataObject.getString("category_icon");
        }
        // optLong gives 0 when comments_count is absent or not a number, so a missing count reads
        // as zero comments.
        record.commentsCount = dataObject.optLong("comments_count");
        record.billable = dataObject.getBoolean("is_billable");
        // Customer and project names are required even on expenses with no customer or project, so
        // the server must send them (possibly empty) for every expense.
        record.customerName = dataObject.getString("customer_name");
        record.projectName = dataObject.getString("project_name");
        record.addedFromCard = dataObject.getBoolean("is_added_from_card");
        // optBoolean falls back to false, so a missing flag reads as no violation.
        record.policyViolated = dataObject.optBoolean("policy_violated");
        if(dataObject.has("policy_violations")) {
            JSONArray violations = dataObject.getJSONArray("policy_violations");
            // An empty violations array leaves record.policyViolations untouched instead of
            // setting an empty list; callers must handle both that default and a filled list.
            if(violations.length() > 0) {
                ArrayList<PolicyViolations> policyViolationsArrayList = new ArrayList<>();
                for(int i = 0; i<violations.length(); i++) {
                    PolicyViolations violation = new PolicyViolations();
                    JSONObject obj = violations.getJSONObject(i);
                    // optString returns an empty string for a missing key, so each violation
                    // always gets non-null message and sub type.
                    violation.setDisplay_message(obj.optString("display_message"));
                    violation.setSub_type(obj.optString("sub_type"));
                    policyViolationsArrayList.add(violation);
                }
                record.policyViolations = policyViolationsArrayList;
            }
        }
        return record;
    }

    /**
     * Runs the whole page parse. On code "0" it builds the extras and stores them on the holder,
     * then for any code it copies message and numeric code across. Parse failures become code 1
     * (code is not an integer) or code 2 (JSON shape problem), with the exception text as the
     * message.
     */
    @Override
    public final ResponseHolder parse(JSONObject responseObject) {
        try {
            // The code is compared as a string here and parsed as an integer further down; "0" is
            // the only value that triggers filling the extras.
            String responseCode = responseObject.getString("code");
            if (responseCode.equals("0")) {
                ExpenseReportExtras expenseReportExtras = new ExpenseReportExtras();

                // Preferences are optional, but once present all three keys are required. Only the
                // name template flag is passed on, and it is stored as the canSubmit value.
                if(responseObject.has("expense_report_preferences")) {
                    JSONObject reportPreference = responseObject.getJSONObject("expense_report_preferences");
                    boolean isTripMandatory = reportPreference.getBoolean("is_trip_mandatory");
                    String approvalType = reportPreference.getString("approval_type");
                    boolean canSubmit = reportPreference.getBoolean("is_report_name_template_enabled");
                    expenseReportExtras.setCanSubmit(canSubmit);
                }
                // The report block builds an ExpenseReportDetails and attaches it to the extras at
                // the end. A missing report leaves the extras without report details, while the
                // form data below is still parsed.
                if (responseObject.has("expense_report")) {
                    JSONObject particularExpenseReport = responseObject.getJSONObject("expense_report");
                    ExpenseReportDetails expenseReportDetails = new ExpenseReportDetails();
                    expenseReportDetails.setReport_id(particularExpenseReport.getString("report_id"));
                    expenseReportDetails.setReport_name(particularExpenseReport.getString("report_name"));
                    expenseReportDetails.setDescription(particularExpenseReport.getString("description"));
                    expenseReportDetails.setReport_number(particularExpenseReport.getString("report_number"));
                    expenseReportDetails.setStart_date(particularExpenseReport.getString("start_date"));
                    expenseReportDetails.setStart_date_formatted(particularExpenseReport.getString("start_date_formatted"));
                    expenseReportDetails.setEnd_date(particularExpenseReport.getString("end_date"));
                    expenseReportDetails.setEnd_date_formatted(particularExpenseReport.getString("end_date_formatted"));
                    expenseReportDetails.setStatus(particularExpenseReport.getString("status"));
                    expenseReportDetails.setStatus_formatted(particularExpenseReport.getString("status_formatted"));
                    expenseReportDetails.setTotal_formatted(particularExpenseReport.getString("total_formatted"));
                    // Total is the only report amount read as a double; getDouble also accepts a
                    // numeric string such as "12.50" and throws on text it cannot convert.
                    expenseReportDetails.setTotal(particularExpenseReport.getDouble("total"));
                    expenseReportDetails.setSubmittedToID(particularExpenseReport.getString("submitted_to_id"));
                    expenseReportDetails.setNon_reimbursable_total_formatted(particularExpenseReport.getString("non_reimbursable_total_formatted"));
                    expenseReportDetails.setReimbursable_total_formatted(particularExpenseReport.getString("reimbursable_total_formatted"));
                    expenseReportDetails.setCreated_time(particularExpenseReport.getString("created_time"));
                    expenseReportDetails.setApprover_id(particularExpenseReport.getString("approver_id"));
                    expenseReportDetails.setApprover_name(particularExpenseReport.getString("approver_name"));
                    expenseReportDetails.setCustomer_id(particularExpenseReport.getString("customer_id"));
                    expenseReportDetails.setCustomer_name(particularExpenseReport.getString("customer_name"));
                    expenseReportDetails.setProject_id(particularExpenseReport.getString("project_id"));
                    expenseReportDetails.setProject_name(particularExpenseReport.getString("project_name"));
                    expenseReportDetails.setTripId(particularExpenseReport.getString("trip_id"));
                    // The trip's display name comes from the trip_number key, not from a name key.
                    expenseReportDetails.setTripName(particularExpenseReport.getString("trip_number"));
                    // Policy and claim type fields use optString, so reports without them get
                    // empty strings instead of failing.
                    expenseReportDetails.setPolicy_id(particularExpenseReport.optString("policy_id"));
                    expenseReportDetails.setPolicy_name(particularExpenseReport.optString("policy_display_name"));
                    expenseReportDetails.setClaim_type_id(particularExpenseReport.optString("claim_type_id"));
                    expenseReportDetails.setClaim_type_name(particularExpenseReport.optString("claim_type_name"));
                    // Each entry goes through parseExpense in array order; one malformed expense
                    // throws and aborts the rest of the parse.
                    if (particularExpenseReport.has("expenses")) {
                        ArrayList<ExpenseRecord> expenseRecords = new ArrayList<>();
                        JSONArray expenses = particularExpenseReport.getJSONArray("expenses");
                        int count = expenses.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject dataObject = expenses.getJSONObject(i);
                            ExpenseRecord record = parseExpense(dataObject);
                            expenseRecords.add(record);
                        }
                        expenseReportDetails.setExpenses(expenseRecords);
                    }
                    // getString returns the text of whatever value is stored, so an empty JSON
                    // array ("[]") still passes and yields an empty list. Only an empty string
                    // skips the block, and any other non-array value makes getJSONArray throw.
                    if (particularExpenseReport.has("custom_fields") && !TextUtils.isEmpty(particularExpenseReport.getString("custom_fields"))){
                        ArrayList<CustomField> customFieldsList = new ArrayList<>();
                        JSONArray customfields = particularExpenseReport.getJSONArray("custom_fields");
                        for(int i =0; i<customfields.length();i++) {
                            CustomField customField = new CustomField();
                            JSONObject dataObject = customfields.getJSONObject(i);
                            customField.setIndex(dataObject.getInt("index"));
                            customField.setCustomfield_id(dataObject.getString("customfield_id"));
                            // In the report block the PDF flag comes from show_on_pdf, while the
                            // top-level field list below reads show_in_all_pdf.
                            customField.setShow_in_all_pdf(dataObject.getBoolean("show_on_pdf"));
                            customField.setLabel(dataObject.getString("label"));
                            // A multiselect field's value is usually an array; getString stores
                            // its JSON text here, and the multiselect step below adds the parsed
                            // entries.
                            customField.setValue(dataObject.getString("value"));
                            customField.set_active(dataObject.getBoolean("is_active"));
                            customField.setData_type(dataObject.getString("data_type"));
                            customField.set_mandatory(dataObject.getBoolean("is_mandatory"));
                            customField.set_basecurrency_amount(dataObject.optBoolean("is_basecurrency_amount"));
                            customField.setAutocomplete_url(dataObject.optString("autocomplete_url"));
                            customField.setValue_formatted(dataObject.optString("value_formatted"));
                            customField.setLookup_field(dataObject.optString("lookup_field"));
                            customField.setPlaceholder(dataObject.optString("placeholder"));
                            customField.setOptionValue(dataObject.optString("option_value"));
                            customField.setOptionLabel(dataObject.optString("option_label"));


                            // Gson maps dependent_column_list straight into DependentColumnList
                            // objects. If the array is absent, String.valueOf gives "null" and
                            // Gson returns null, so the field gets a null list, unlike the page
                            // layout path, which builds an empty list by hand.
                            if(dataObject.has("dependency_details")) {
                                JSONObject dependency_details = dataObject.getJSONObject("dependency_details");

                                // The anonymous TypeToken subclass keeps the generic element type
                                // so Gson builds DependentColumnList objects, not plain maps.
                                Type listType = new TypeToken<ArrayList<DependentColumnList>>(){}.getType();

                                DependencyDetails details = new DependencyDetails();
                                details.setDependentColumnList((ArrayList<DependentColumnList>) BaseAppDelegate.gson.fromJson(String.valueOf(dependency_details.optJSONArray("dependent_column_list")), listType));
                                // empty_lookup_search is required whenever dependency_details is
                                // present.
                                details.setEmptyLookupSearch(dependency_details.getBoolean("empty_lookup_search"));
                                customField.setDependencyDetails(details);
                            }

                            // Drop-down options keep the server's order number next to each name;
                            // list position follows the array, not the order value.
                            if (dataObject.has("values")){
                                JSONArray values = dataObject.getJSONArray("values");
                                int cntValues = values.length();
                                ArrayList<DropDownValue> listValues = new ArrayList<>();
                                for (int i1 = 0; i1 < cntValues; i1++) {
                                    JSONObject valObject = values.getJSONObject(i1);
                                    DropDownValue value = new DropDownValue();
                                    int order = valObject.getInt("order");
                                    String name = valObject.getString("name");
                                    value.setOrder(order);
                                    value.setName(name);
                                    listValues.add(value);
                                }
                                customField.setValues(listValues);
                            }

                            // get("data_type") was already required above, so this check cannot
                            // fail on a missing key.
                            if (dataObject.get("data_type").toString().equals("multiselect")) {
                                ArrayList<String> values = new ArrayList<>();
                                // Copies value under ms_value so it can be read back as an array.
                                // getJSONArray then throws JSONException if the value is a string,
                                // e.g. "a,b" rather than ["a","b"], which ends the parse with code
                                // 2.
                                dataObject.put("ms_value", dataObject.get("value"));
                                if (dataObject.has("ms_value")) {
                                    JSONArray ms_values = dataObject.getJSONArray("ms_value");
                                    for (int countIterator = 0; countIterator < ms_values.length(); countIterator++) {
                                        // optString turns each element into text, so numbers in
                                        // the array become strings such as "3".
                                        values.add(ms_values.optString(countIterator));
                                    }
                                }
                                // These removals change the caller's JSON object in place;
                                // anything that reads the same object later will not find value or
                                // value_formatted on multiselect fields.
                                dataObject.remove("value");
                                dataObject.remove("value_formatted");
                                customField.setMs_value(values);
                            }
                            // External lookups ignore any autocomplete_url sent by the server; the
                            // path is built from the field id, e.g. id "7" gives
                            // "/entitylist?per_page=50&lookup_field_id=7".
                            if(dataObject.get("data_type").toString().equals("external_lookup")) {
                                String customfield_id = dataObject.getString("customfield_id");
                                customField.setAutocomplete_url("/entitylist?per_page=50&lookup_field_id="+customfield_id);
                            }
                            customFieldsList.add(customField);
                        }
                        expenseReportDetails.setCustomFields(customFieldsList);

                    }
                    // Report tags hold only the chosen option per tag, with every key optional;
                    // the full option lists come from the top-level tags section below.
                    if(particularExpenseReport.has("tags")) {

                        JSONArray tagsArray = particularExpenseReport.getJSONArray("tags");
                        ArrayList<ReportingTagDetails> reportingTagDetails = new ArrayList<>();
                        int count = tagsArray.length();
                        for(int i =0; i<count; i++) {

                            ReportingTagDetails tagDetails = new ReportingTagDetails();
                            JSONObject dataObject = tagsArray.getJSONObject(i);
                            tagDetails.setTag_id(dataObject.optString("tag_id"));
                            tagDetails.setTag_name(dataObject.optString("tag_name"));
                            // The selected option id and name are stored through setters spelled
                            // "Seleced", which must be used as they stand.
                            tagDetails.setSeleced_tag_option_id(dataObject.optString("tag_option_id"));
                            tagDetails.setSeleced_tag_option_name(dataObject.optString("tag_option_name"));
                            reportingTagDetails.add(tagDetails);

                        }
                        expenseReportDetails.setTags(reportingTagDetails);

                    }
                    // Attached after tags and custom fields, so the details object is complete
                    // before the extras hold it.
                    expenseReportExtras.setExpenseReportDetails(expenseReportDetails);
                }

                // All user keys are required once the user block is present; a missing email or a
                // non-numeric limit fails the parse with code 2.
                if (responseObject.has("user")) {
                    JSONObject userDetails = responseObject.getJSONObject("user");
                    User user= new User();
                    user.setName(userDetails.getString("name"));
                    user.setUser_id(userDetails.getString("user_id"));
                    user.setLoginID(userDetails.getString("email"));
                    user.setUser_role(userDetails.getString("user_role"));
                    user.setDefaultApproverId(userDetails.getString("default_approver_id"));
                    user.setSubmissionAmountLimit(userDetails.getDouble("submission_amount_limit"));
                    user.setApprovalAmountLimit(userDetails.getDouble("approval_amount_limit"));

                }

                // Top-level custom fields describe the form fields for a report. This list is
                // assigned to the public customFields field and can be replaced by the page layout
                // block further down.
                if (responseObject.has("custom_fields")) {
                    ArrayList<CustomField> customFieldsList = new ArrayList<>();
                    JSONArray customfields = responseObject.getJSONArray("custom_fields");
                    for(int i =0; i<customfields.length();i++) {
                        CustomField customField = new CustomField();
                        JSONObject dataObject = customfields.getJSONObject(i);
                        customField.setIndex(dataObject.getInt("index"));
                        customField.setCustomfield_id(dataObject.getString("customfield_id"));
                        // Here the PDF flag key is show_in_all_pdf; this list does not read
                        // value_formatted, placeholder, option keys or dependency details.
                        customField.setShow_in_all_pdf(dataObject.getBoolean("show_in_all_pdf"));
                        customField.setLabel(dataObject.getString("label"));
                        customField.setValue(dataObject.getString("value"));
                        customField.set_active(dataObject.getBoolean("is_active"));
                        customField.setData_type(dataObject.getString("data_type"));
                        customField.set_mandatory(dataObject.getBoolean("is_mandatory"));
                        customField.set_basecurrency_amount(dataObject.optBoolean("is_basecurrency_amount"));
                        customField.setAutocomplete_url(dataObject.optString("autocomplete_url"));
                        customField.setLookup_field(dataObject.optString("lookup_field"));

                        if (dataObject.has("values")){
                            JSONArray values = dataObject.getJSONArray("values");
                            int cntValues = values.length();
                            ArrayList<DropDownValue> listValues = new ArrayList<>();
                            for (int i1 = 0; i1 < cntValues; i1++) {
                                JSONObject valObject = values.getJSONObject(i1);
                                DropDownValue value = new DropDownValue();
                                int order = valObject.getInt("order");
                                String name = valObject.getString("name");
                                value.setOrder(order);
                                value.setName(name);
                                listValues.add(value);
                            }
                            customField.setValues(listValues);
                        }

                        // Same multiselect handling as in the report block: the value must be a
                        // JSON array, and value and value_formatted are removed from the source
                        // object afterwards.
                        if (dataObject.get("data_type").toString().equals("multiselect")) {
                            ArrayList<String> values = new ArrayList<>();
                            dataObject.put("ms_value", dataObject.get("value"));
                            if (dataObject.has("ms_value")) {
                                JSONArray ms_values = dataObject.getJSONArray("ms_value");
                                for (int countIterator = 0; countIterator < ms_values.length(); countIterator++) {
                                    values.add(ms_values.optString(countIterator));
                                }
                            }
                            dataObject.remove("value");
                            dataObject.remove("value_formatted");
                            customField.setMs_value(values);
                        }
                        // As above, the lookup path is rebuilt from the field id, overriding the
                        // autocomplete_url read a few lines earlier.
                        if(dataObject.get("data_type").toString().equals("external_lookup")) {
                            String customfield_id = dataObject.getString("customfield_id");
                            customField.setAutocomplete_url("/entitylist?per_page=50&lookup_field_id="+customfield_id);
                        }
                        customFieldsList.add(customField);
                    }
                    // Assigned straight to the field rather than through a setter.
                    expenseReportExtras.customFields = customFieldsList;
                }

                // Both keys must exist: a missing one throws JSONException and the reply is
                // reported with code 2, even though every section before it parsed.
                responseObject.getString("default_approver_id");
                responseObject.getBoolean("can_show_projects");

                // The tags-enabled flag is stored through setApproved and read back with
                // isApproved, so tag lists are parsed only when it is true.
                if (responseObject.has("is_tags_enabled_at_report_level")) {
                    expenseReportExtras.setApproved(responseObject.getBoolean("is_tags_enabled_at_report_level"));
                    if (expenseReportExtras.isApproved()) {
                        // Without a tags array, or with the flag false, the extras keep no
                        // reporting tag list.
                        if (responseObject.has("tags")) {
                            ArrayList<ReportingTagDetails> reportingTagDetailsList = new ArrayList<>();
                            JSONArray tags = responseObject.getJSONArray("tags");
                            int cntTags = tags.length();
                            for (int i = 0; i < cntTags; i++) {
                                JSONObject tag = tags.getJSONObject(i);
                                ReportingTagDetails details = new ReportingTagDetails();
                                details.setTag_id(tag.optString("tag_id"));
                                details.setTag_name(tag.optString("tag_name"));
                                // Unlike the report tags, these entries require is_active and
                                // is_tag_mandatory, and every tag must carry a tag_options array.
                                details.set_active(tag.getBoolean("is_active"));
                                details.set_tag_mandatory(tag.getBoolean("is_tag_mandatory"));
                                JSONArray tagOptions = tag.getJSONArray("tag_options");
                                int cntOptions = tagOptions.length();
                                ArrayList<ReportingTagOption> reportingTagOptionList = new ArrayList<>();
                                for (int j = 0; j < cntOptions; j++) {
                                    ReportingTagOption reportingTagOption = new ReportingTagOption();
                                    JSONObject tagOption = tagOptions.getJSONObject(j);
                                    reportingTagOption.setTag_option_id(tagOption.optString("tag_option_id"));
                                    reportingTagOption.setTag_option_name(tagOption.optString("tag_option_name"));
                                    // Inactive options are kept in the list with their flag, not
                                    // filtered out here.
                                    reportingTagOption.set_active(tagOption.getBoolean("is_active"));
                                    reportingTagOptionList.add(reportingTagOption);
                                }
                                details.setTag_options(reportingTagOptionList);
                                reportingTagDetailsList.add(details);
                            }
                            expenseReportExtras.setReportingTags(reportingTagDetailsList);
                        }
                    }
                }

                // Policies are read only when there are two or more. A single policy (length 1) or
                // an empty array leaves the extras without a policy list, so callers see no choice
                // to offer.
                if (responseObject.has("policies")) {
                    JSONArray policies = responseObject.getJSONArray("policies");
                    ArrayList<Policy> policyList = new ArrayList<>();
                    int cntPolicies = policies.length();
                    if (cntPolicies > 1) {
                        for (int i = 0; i < cntPolicies; i++) {
                            Policy policy = new Policy();
                            JSONObject dataObject = policies.getJSONObject(i);
                            policy.setPolicy_id(dataObject.getString("policy_id"));
                            policy.setName(dataObject.getString("policy_display_name"));
                            policy.setStatus(dataObject.getString("status"));
                            policy.setCurrency_code(dataObject.getString("currency_code"));
                            policy.setCurrency_id(dataObject.getString("currency_id"));
                            // is_default is read as a string through getString, so a JSON boolean
                            // arrives as "true" or "false".
                            policy.set_default(dataObject.getString("is_default"));
                            policyList.add(policy);
                        }
                        expenseReportExtras.setPolicies(policyList);
                    }
                }

                // Claim types use optString for both keys, so entries without them become empty
                // strings instead of errors.
                if(responseObject.has("claim_types")) {
                    JSONArray claim_types = responseObject.getJSONArray("claim_types");
                    ArrayList<ClaimType> claimTypes = new ArrayList<>();
                    int claim_types_length = claim_types.length();
                    // An empty array leaves claim types unset rather than setting an empty list.
                    if(claim_types_length > 0) {
                        for(int i=0; i<claim_types_length; i++) {
                            ClaimType claimType = new ClaimType();
                            JSONObject dataObject = claim_types.getJSONObject(i);
                            claimType.setClaim_type_id(dataObject.optString("claim_type_id"));
                            claimType.setClaim_type_name(dataObject.optString("claim_type_name"));
                            claimTypes.add(claimType);
                        }
                        expenseReportExtras.setClaimTypes(claimTypes);
                    }
                }

                boolean isPageLayoutAvailable = responseObject.optBoolean("is_page_layouts_available", false);
                // The page layout mixes built-in fields and custom fields; each entry is split by
                // whether it carries a customfield_id.
                if(responseObject.has("page_layout")) {
                    JSONArray pageLayoutArray = responseObject.getJSONArray("page_layout");
                    ArrayList<EntityCustomizationField> customizationFields = new ArrayList<>();
                    ArrayList<CustomField> customFields = new ArrayList<>();
                    for(int i =0 ; i<pageLayoutArray.length(); i++) {
                        JSONObject dataObject = pageLayoutArray.getJSONObject(i);
                        // optString yields "" for a missing id, so entries without customfield_id,
                        // or with an empty one, are treated as built-in fields.
                        if(TextUtils.isEmpty(dataObject.optString("customfield_id"))) {
                            EntityCustomizationField customizationField = new EntityCustomizationField();
                            customizationField.setField_name(dataObject.optString("field_name"));
                            customizationField.set_enabled(dataObject.optBoolean("is_enabled"));
                            customizationField.set_mandatory(dataObject.optBoolean("is_mandatory"));
                            customizationField.setValue(dataObject.optString("value"));
                            customizationField.setValue_formatted(dataObject.optString("value_formatted"));
                            customizationFields.add(customizationField);
                        } else {
                            CustomField customField = new CustomField();
                            // Custom entries require customfield_id, label and data_type; the
                            // other keys fall back to opt* defaults.
                            customField.setCustomfield_id(dataObject.getString("customfield_id"));
                            customField.setLabel(dataObject.getString("label"));
                            customField.setData_type(dataObject.getString("data_type"));
                            customField.set_enabled(dataObject.optBoolean("is_enabled"));
                            customField.setValue(dataObject.optString("value"));
                            customField.set_mandatory(dataObject.optBoolean("is_mandatory"));
                            customField.set_basecurrency_amount(dataObject.optBoolean("is_basecurrency_amount"));
                            customField.setAutocomplete_url(dataObject.optString("autocomplete_url"));
                            customField.setLookup_field(dataObject.optString("lookup_field"));
                            customField.setPlaceholder(dataObject.optString("placeholder"));
                            customField.setOptionValue(dataObject.optString("option_value"));
                            customField.setOptionLabel(dataObject.optString("option_label"));

                            // Dependency columns are built by hand here. A missing
                            // dependent_column_list gives zero loop passes and an empty list,
                            // while each listed column requires dependent_on and param_name.
                            if(dataObject.has("dependency_details")) {
                                JSONObject dependency_details = dataObject.getJSONObject("dependency_details");
                                JSONArray dependencyColumnList = dependency_details.optJSONArray("dependent_column_list");
                                ArrayList<DependentColumnList> dependentColumnLists = new ArrayList<>();
                                // The null check sits in the loop condition, so the getJSONObject
                                // call inside only runs when the array exists.
                                for (int dependencyColumnListIterator = 0; dependencyColumnListIterator < (dependencyColumnList != null ? dependencyColumnList.length() : 0); dependencyColumnListIterator++) {
                                    JSONObject dependencyColumnListObject = dependencyColumnList.getJSONObject(dependencyColumnListIterator);
                                    DependentColumnList list = new DependentColumnList();
                                    list.setDependentOn(dependencyColumnListObject.getString("dependent_on"));
                                    list.setParamName(dependencyColumnListObject.getString("param_name"));
                                    dependentColumnLists.add(list);
                                }

                                DependencyDetails details = new DependencyDetails();
                                details.setDependentColumnList(dependentColumnLists);
                                details.setEmptyLookupSearch(dependency_details.getBoolean("empty_lookup_search"));
                                customField.setDependencyDetails(details);
                            }

                            // Same drop-down parsing as the other custom field lists.
                            if (dataObject.has("values")){
                                JSONArray values = dataObject.getJSONArray("values");
                                int cntValues = values.length();
                                ArrayList<DropDownValue> listValues = new ArrayList<>();
                                for (int i1 = 0; i1 < cntValues; i1++) {
                                    JSONObject valObject = values.getJSONObject(i1);
                                    DropDownValue value = new DropDownValue();
                                    int order = valObject.getInt("order");
                                    String name = valObject.getString("name");
                                    value.setOrder(order);
                                    value.setName(name);
                                    listValues.add(value);
                                }
                                customField.setValues(listValues);
                            }

                            // Same multiselect conversion: value must be a JSON array, and both
                            // value keys are removed from the page layout entry.
                            if (dataObject.get("data_type").toString().equals("multiselect")) {
                                ArrayList<String> values = new ArrayList<>();
                                dataObject.put("ms_value", dataObject.get("value"));
                                if (dataObject.has("ms_value")) {
                                    JSONArray ms_values = dataObject.getJSONArray("ms_value");
                                    for (int countIterator = 0; countIterator < ms_values.length(); countIterator++) {
                                        values.add(ms_values.optString(countIterator));
                                    }
                                }
                                dataObject.remove("value");
                                dataObject.remove("value_formatted");
                                customField.setMs_value(values);
                            }
                            // External lookup path is rebuilt from the field id here too.
                            if(dataObject.get("data_type").toString().equals("external_lookup")) {
                                String customfield_id = dataObject.getString("customfield_id");
                                customField.setAutocomplete_url("/entitylist?per_page=50&lookup_field_id="+customfield_id);
                            }
                            customFields.add(customField);
                        }
                    }
                    // Both lists are stored even when empty. Because this runs after the top-level
                    // custom_fields block, when page_layout is present this list replaces the one
                    // stored there.
                    expenseReportExtras.setCustomizationFields(customizationFields);
                    expenseReportExtras.customFields = customFields;
                }

                // Reached only on code "0"; on other codes the holder keeps whatever extras a
                // previous parse left on it.
                response.setExpenseReportMEditpage(expenseReportExtras);
            }
            // message is required for every code; without it JSONException leads to code 2 and the
            // exception text replaces the message.
            String message = responseObject.getString("message");
            response.setMessage(message);
            // The code is read again and parsed as an integer, e.g. "0" gives 0; a non-numeric
            // code such as "E1" throws NumberFormatException.
            response.setCode(Integer.parseInt(responseObject.getString("code")));
        } catch (NumberFormatException e) {
            response.setMessage(e.getMessage());
            response.setCode(1);
        } catch (JSONException e) {
            response.setMessage(e.getMessage());
            response.setCode(2);
        }

        // Always the shared holder field, filled either from the reply or from the error branch.
        return response;
    }
}
