/*
 * Holds one expense report's data for display, approval and editing, and turns the editable part
 * back into a JSON request body. An instance is filled in one of three ways: the no-argument
 * constructor followed by setters, the Cursor constructor that copies the current row of a local
 * table picked by a request code, or reflective filling through the Gson-annotated fields. Values
 * leave through the getters and through constructJson. constructJson reads only name, dates,
 * description, customer, project, approver, custom fields, trip, policy, claim type and tags. List
 * fields are stored and returned by reference, so callers share them with this object.
 */
package model.ExpenseReport;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;

import listeners.ExpenseRecord;

import java.io.Serializable;
import java.util.ArrayList;

import model.AdvancePayment.Payment;
import model.common.CustomStatus;
import model.reportingtags.ReportingTagDetails;
import model.settings.ApprovalPathItem;
import model.settings.PaidthroughAccount;
import model.settings.PolicyViolations;
import model.settings.users.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Serializable so a whole report can go through Java serialization. That works only
 * while every non-transient field's runtime object, including the elements of each list, is itself
 * serializable; otherwise writing throws NotSerializableException. The class is final. Each getter
 * and setter is a plain field access with no checks, conversion or derived values.
 */
public final class ExpenseReportDetails implements Serializable {

    private String report_name;
    private String report_id;
    /**
     * start_date and end_date hold the raw values that constructJson sends. The _formatted twins
     * are display strings only; they are never sent, and nothing here derives them from the raw
     * ones.
     */
    private String start_date;
    private String start_date_formatted;
    private String end_date;
    private String end_date_formatted;
    /**
     * Formatted amounts are strings kept apart from the numeric totals (total, reimbursable_total,
     * amountToReimburse, advanceTotal). Nothing in this class keeps a pair in step, so setting one
     * leaves the other unchanged.
     */
    private String total_formatted;
    private String status_formatted;
    private String status;
    /**
     * Filled from an integer column: any value above zero becomes true, so 1 gives true and 0
     * gives false.
     */
    private boolean isPolicy_violated;
    private String policy_name;
    /**
     * policy_id is sent by constructJson only when it is neither null nor empty; policy_name is
     * never sent.
     */
    private String policy_id;
    private String report_number;
    private String reimbursable_total_formatted;
    private double reimbursable_total;
    private double amountToReimburse;
    private String amountToReimburseFormatted;
    private String non_reimbursable_total_formatted;
    /**
     * The cursor loaders fill this from the expense_for column, while constructJson sends it under
     * the key description.
     */
    private String description;
    private String customer_name;
    private String project_name;
    /**
     * project_id and customer_id are sent by constructJson. org.json's put removes the mapping for
     * a null value, so an unset id is absent from the body rather than sent as null.
     */
    private String project_id;
    private String customer_id;
    private double total;
    /**
     * Both flags are read from integer columns with the same greater-than-zero rule. Their setters
     * are setIs_archived and setIs_shared_report.
     */
    private boolean isIs_archived;
    private boolean isIs_shared_report;
    private double advanceTotal;
    private String advanceTotalFormatted;
    private String amount_formatted;
    /**
     * A boxed Boolean, so it stays null until set. Unboxing a null into a boolean throws
     * NullPointerException, so callers need a null check first.
     */
    private Boolean has_duplicate_expense;
    /**
     * A primitive flag, so it is false when never set. Its accessor is
     * is_mileage_configured_in_current_policy() and its setter is
     * set_mileage_configured_in_current_policy.
     */
    private boolean is_mileage_configured_in_current_policy;
    @SerializedName("rcy_currency_id")
    private String report_policy_currency_id;
    @SerializedName("rcy_currency_code")
    private String report_policy_currency_code;
    @SerializedName("rcy_applied_advance_total_formatted")
    private String rcyAppliedAdvanceTotalFormatted;
    @SerializedName("rcy_refund_total_formatted")
    private String rcyRefundTotalFormatted;
    /**
     * Unlike the four fields above, this one has no annotation, so under Gson its JSON key is the
     * field name itself.
     */
    private String rcy_total_formatted;

    /**
     * claim_type_id is read from every table and sent by constructJson only when non-empty.
     * claim_type_name is filled only by its setter or by deserialization.
     */
    private String claim_type_id;
    private String claim_type_name;

    /**
     * Payment lists for advances and refunds. None of them is read from a cursor or sent by
     * constructJson, so they stay null unless a setter or deserialization fills them.
     */
    private ArrayList<Payment> advance_payments;
    private ArrayList<Payment> refundsList;
    private ArrayList<Payment> unAppliedAdvanceList;
    private ArrayList<Payment> unAppliedRefunds;
    private ArrayList<PolicyViolations> policy_violations;
    /**
     * Both lists hold ExpenseRecord items. Neither is touched by the cursor loaders or by
     * constructJson.
     */
    private ArrayList<ExpenseRecord> receipts;
    private ArrayList<ExpenseRecord> expenses;
    private ArrayList<AttachmentDetails> attachmentDetails;
    private ArrayList<String> shared_user_ids;
    private ArrayList<User> users;
    /**
     * In constructJson each tag becomes one tag_id/tag_option_id object, in list order.
     */
    private ArrayList<ReportingTagDetails> tags;
    /**
     * In constructJson each custom field is turned into JSON by its own constructCfJsonObj.
     */
    private ArrayList<CustomField> customFields;
    private FieldValidations fieldValidations;
    private ArrayList<CustomStatus> report_statuses;
    /**
     * Filled from the submitted_to_id column by each loader. It is separate from the submitted_to
     * name, email and photo fields, which no loader reads.
     */
    private String submittedToID;
    /**
     * Boxed, so null means unset rather than false.
     */
    private Boolean hasPersonalExpense;

    /*Approval fields*/
    private String user_id;
    /**
     * The loaders read only some approval fields: submitter name, email and photo URL; approver
     * name and photo URL; sub_status; sub_status_formatted; and total_policy_violation_count. The
     * rest are filled only through setters or deserialization.
     */
    private String submitter_name;
    private String submitter_email;
    private String submitter_photo_url;
    @SerializedName("adhoc_approver_notes")
    private String adhocApproverNotes;
    private String note_to_approver;
    /**
     * Held as a String, as read with getString, so a caller that needs a number must parse it and
     * handle null.
     */
    private String total_policy_violation_count;
    /**
     * Boxed Integer, so null marks a missing count; unboxing a null throws NullPointerException.
     */
    private Integer unreported_expenses_count;
    private ArrayList<ApprovalPathItem> approval_path;
    private String submitted_to_name;
    private String submitted_to_email;
    private String submitted_to_photo_url;
    private String next_approver_name;
    private String next_approver_email;
    private String approver_name;
    private User current_user;
    private String approver_email;
    /**
     * approver_id is the only approver field constructJson sends. No loader reads it, so it
     * appears in the body only after setApprover_id or deserialization has filled it.
     */
    private String approver_id;
    private String approver_photo_url;
    private ArrayList<CommentDetails> comments;
    /**
     * comments_count is its own long and is not derived from the size of comments, so the two can
     * differ.
     */
    private long comments_count;
    private ArrayList<PaidthroughAccount> paidthroughAccounts;
    /**
     * amount is an int while the other amounts are doubles. It is neither read from a cursor nor
     * sent.
     */
    private int amount;
    private String sub_status;
    /**
     * Violation counts held as ints; they are 0 when never set.
     */
    private int blockingViolation;
    private int warningViolation;
    /**
     * tripId is sent whenever it is non-null, even when empty. policy_id and claim_type_id, by
     * contrast, are skipped when empty. tripName is never sent.
     */
    private String tripId;
    private String tripName;
    private String created_time;
    /**
     * Primitive flag, false by default; its setter is setIs_closed_market_rate.
     */
    private boolean isIs_closed_market_rate;
    private String closed_market_rate_warning;
    private String customApproval;
    private String sub_status_formatted;
    private ArrayList<AuditInsight> auditInsights;


    /*Default Ctor*/
    public ExpenseReportDetails() {
    }


    /**
     * Constructor coded to read values from DB cursor.
     *
     * @param pRequestCode A request code indicating source.
     * @param pCursor      A DB Cursor object.
     */
    public ExpenseReportDetails(int pRequestCode, Cursor pCursor) {
        // Picks a loader by request code. The three loaders read the same columns into the same
        // fields, so the code only says which table the cursor came from. Any other code matches
        // no case and leaves every field at its default: null objects, false flags and zero
        // numbers. The cursor must already sit on a row, because each loader reads the current row
        // and never moves it.
        switch (pRequestCode) {
            case 4: // expense reports table
                loadDataFromExpenseReportsTable(pCursor);
                break;
            case 176: // recent reports table
                loadDataFromRecentReportsTable(pCursor);
                break;
            case 47: // approvals table
                loadDataFromApprovalsTable(pCursor);
                break;
        }
    }

    /**
     * Copies the current row by column name. getColumnIndex looks up each name on every call and
     * returns -1 for a column the cursor does not have, so the query behind the cursor has to
     * select every column listed here.
     */
    private void loadDataFromApprovalsTable(Cursor pCursor) {
        report_name = pCursor.getString(pCursor.getColumnIndex("report_name"));
        report_id = pCursor.getString(pCursor.getColumnIndex("report_id"));
        start_date = pCursor.getString(pCursor.getColumnIndex("report_from"));
        start_date_formatted = pCursor.getString(pCursor.getColumnIndex("report_from_formatted"));
        end_date = pCursor.getString(pCursor.getColumnIndex("report_to"));
        end_date_formatted = pCursor.getString(pCursor.getColumnIndex("report_to_formatted"));
        total_formatted = pCursor.getString(pCursor.getColumnIndex("total_formatted"));
        status_formatted = pCursor.getString(pCursor.getColumnIndex("status_formatted"));
        status = pCursor.getString(pCursor.getColumnIndex("status"));
        // The same greater-than-zero rule turns is_archived and is_shared_report into booleans
        // below; for example 2 gives true and 0 gives false.
        isPolicy_violated = pCursor.getInt(pCursor.getColumnIndex("policy_violated")) > 0;
        report_number = pCursor.getString(pCursor.getColumnIndex("report_number"));
        reimbursable_total_formatted = pCursor.getString(pCursor.getColumnIndex("reimbursable_total_formatted"));
        // The expense_for column fills description, which constructJson later sends under the key
        // description.
        description = pCursor.getString(pCursor.getColumnIndex("expense_for"));
        isIs_archived = pCursor.getInt(pCursor.getColumnIndex("is_archived")) > 0;
        isIs_shared_report = pCursor.getInt(pCursor.getColumnIndex("is_shared_report")) > 0;
        submitter_name = pCursor.getString(pCursor.getColumnIndex("submitter_name"));
        submittedToID = pCursor.getString(pCursor.getColumnIndex("submitted_to_id"));
        // getDouble reads the reimbursement amount as a number, and the next line reads its
        // formatted string from its own column. The two are not checked against each other.
        amountToReimburse = pCursor.getDouble(pCursor.getColumnIndex("amount_to_be_reimbursed"));
        amountToReimburseFormatted = pCursor.getString(pCursor.getColumnIndex("amount_to_be_reimbursed_formatted"));
        sub_status = pCursor.getString(pCursor.getColumnIndex("sub_status"));
        sub_status_formatted = pCursor.getString(pCursor.getColumnIndex("sub_status_formatted"));
        total_policy_violation_count = pCursor.getString(pCursor.getColumnIndex("total_policy_violation_count"));
        submitter_email = pCursor.getString(pCursor.getColumnIndex("submitter_email"));
        submitter_photo_url = pCursor.getString(pCursor.getColumnIndex("submitter_photo_url"));
        approver_name = pCursor.getString(pCursor.getColumnIndex("approver_name"));
        approver_photo_url = pCursor.getString(pCursor.getColumnIndex("approver_photo_url"));
        // Column names here match the JSON keys in the @SerializedName annotations, not the Java
        // field names.
        report_policy_currency_id = pCursor.getString(pCursor.getColumnIndex("rcy_currency_id"));
        report_policy_currency_code = pCursor.getString(pCursor.getColumnIndex("rcy_currency_code"));
        claim_type_id = pCursor.getString(pCursor.getColumnIndex("claim_type_id"));
        policy_id = pCursor.getString(pCursor.getColumnIndex("policy_id"));
    }

    /**
     * Reads the same columns into the same fields as the approvals loader. A column added to one
     * loader has to be added to the other two to keep the three sources alike.
     */
    private void loadDataFromExpenseReportsTable(Cursor pCursor) {
        report_name = pCursor.getString(pCursor.getColumnIndex("report_name"));
        report_id = pCursor.getString(pCursor.getColumnIndex("report_id"));
        start_date = pCursor.getString(pCursor.getColumnIndex("report_from"));
        start_date_formatted = pCursor.getString(pCursor.getColumnIndex("report_from_formatted"));
        end_date = pCursor.getString(pCursor.getColumnIndex("report_to"));
        end_date_formatted = pCursor.getString(pCursor.getColumnIndex("report_to_formatted"));
        total_formatted = pCursor.getString(pCursor.getColumnIndex("total_formatted"));
        status_formatted = pCursor.getString(pCursor.getColumnIndex("status_formatted"));
        status = pCursor.getString(pCursor.getColumnIndex("status"));
        isPolicy_violated = pCursor.getInt(pCursor.getColumnIndex("policy_violated")) > 0;
        report_number = pCursor.getString(pCursor.getColumnIndex("report_number"));
        reimbursable_total_formatted = pCursor.getString(pCursor.getColumnIndex("reimbursable_total_formatted"));
        description = pCursor.getString(pCursor.getColumnIndex("expense_for"));
        isIs_archived = pCursor.getInt(pCursor.getColumnIndex("is_archived")) > 0;
        isIs_shared_report = pCursor.getInt(pCursor.getColumnIndex("is_shared_report")) > 0;
        submitter_name = pCursor.getString(pCursor.getColumnIndex("submitter_name"));
        submittedToID = pCursor.getString(pCursor.getColumnIndex("submitted_to_id"));
        amountToReimburse = pCursor.getDouble(pCursor.getColumnIndex("amount_to_be_reimbursed"));
        amountToReimburseFormatted = pCursor.getString(pCursor.getColumnIndex("amount_to_be_reimbursed_formatted"));
        sub_status = pCursor.getString(pCursor.getColumnIndex("sub_status"));
        sub_status_formatted = pCursor.getString(pCursor.getColumnIndex("sub_status_formatted"));
        total_policy_violation_count = pCursor.getString(pCursor.getColumnIndex("total_policy_violation_count"));
        submitter_email = pCursor.getString(pCursor.getColumnIndex("submitter_email"));
        submitter_photo_url = pCursor.getString(pCursor.getColumnIndex("submitter_photo_url"));
        approver_name = pCursor.getString(pCursor.getColumnIndex("approver_name"));
        approver_photo_url = pCursor.getString(pCursor.getColumnIndex("approver_photo_url"));
        report_policy_currency_id = pCursor.getString(pCursor.getColumnIndex("rcy_currency_id"));
        report_policy_currency_code = pCursor.getString(pCursor.getColumnIndex("rcy_currency_code"));
        claim_type_id = pCursor.getString(pCursor.getColumnIndex("claim_type_id"));
        policy_id = pCursor.getString(pCursor.getColumnIndex("policy_id"));
    }

    /**
     * Same column list as the other two loaders, so the recent reports table has to provide every
     * one of them.
     */
    private void loadDataFromRecentReportsTable(Cursor pCursor) {
        report_name = pCursor.getString(pCursor.getColumnIndex("report_name"));
        report_id = pCursor.getString(pCursor.getColumnIndex("report_id"));
        start_date = pCursor.getString(pCursor.getColumnIndex("report_from"));
        start_date_formatted = pCursor.getString(pCursor.getColumnIndex("report_from_formatted"));
        end_date = pCursor.getString(pCursor.getColumnIndex("report_to"));
        end_date_formatted = pCursor.getString(pCursor.getColumnIndex("report_to_formatted"));
        total_formatted = pCursor.getString(pCursor.getColumnIndex("total_formatted"));
        status_formatted = pCursor.getString(pCursor.getColumnIndex("status_formatted"));
        status = pCursor.getString(pCursor.getColumnIndex("status"));
        isPolicy_violated = pCursor.getInt(pCursor.getColumnIndex("policy_violated")) > 0;
        report_number = pCursor.getString(pCursor.getColumnIndex("report_number"));
        reimbursable_total_formatted = pCursor.getString(pCursor.getColumnIndex("reimbursable_total_formatted"));
        description = pCursor.getString(pCursor.getColumnIndex("expense_for"));
        isIs_archived = pCursor.getInt(pCursor.getColumnIndex("is_archived")) > 0;
        isIs_shared_report = pCursor.getInt(pCursor.getColumnIndex("is_shared_report")) > 0;
        submitter_name = pCursor.getString(pCursor.getColumnIndex("submitter_name"));
        submittedToID = pCursor.getString(pCursor.getColumnIndex("submitted_to_id"));
        amountToReimburse = pCursor.getDouble(pCursor.getColumnIndex("amount_to_be_reimbursed"));
        amountToReimburseFormatted = pCursor.getString(pCursor.getColumnIndex("amount_to_be_reimbursed_formatted"));
        sub_status = pCursor.getString(pCursor.getColumnIndex("sub_status"));
        sub_status_formatted = pCursor.getString(pCursor.getColumnIndex("sub_status_formatted"));
        total_policy_violation_count = pCursor.getString(pCursor.getColumnIndex("total_policy_violation_count"));
        submitter_email = pCursor.getString(pCursor.getColumnIndex("submitter_email"));
        submitter_photo_url = pCursor.getString(pCursor.getColumnIndex("submitter_photo_url"));
        approver_name = pCursor.getString(pCursor.getColumnIndex("approver_name"));
        approver_photo_url = pCursor.getString(pCursor.getColumnIndex("approver_photo_url"));
        report_policy_currency_id = pCursor.getString(pCursor.getColumnIndex("rcy_currency_id"));
        report_policy_currency_code = pCursor.getString(pCursor.getColumnIndex("rcy_currency_code"));
        claim_type_id = pCursor.getString(pCursor.getColumnIndex("claim_type_id"));
        policy_id = pCursor.getString(pCursor.getColumnIndex("policy_id"));
    }

    /**
     * Builds the request body string from the editable fields. A key whose value is null is left
     * out, because org.json's put removes the mapping for null; a report with only report_name set
     * gives just that one key. Lists are written only when non-null, and an empty list gives an
     * empty array. For example, report_name "Trip", tripId "" and an empty tags list give
     * report_name, trip_id with an empty string, and tags as [].
     */
    public final String constructJson() {
        try {
            JSONObject body = new JSONObject();

            // These plain fields are put unconditionally; a null start_date, for example, simply
            // produces no start_date key.
            body.put("report_name", report_name);
            body.put("start_date", start_date);
            body.put("end_date", end_date);
            body.put("description", description);
            body.put("customer_id", customer_id);
            body.put("project_id", project_id);
            body.put("approver_id", approver_id);
            // Each element's constructCfJsonObj result becomes one array entry, in list order. Any
            // exception raised while building leaves through the catch below unchanged.
            if (customFields != null) {
                JSONArray customFieldSet = new JSONArray();
                for (final CustomField customField : customFields) {
                    customFieldSet.put(customField.constructCfJsonObj());
                }
                body.put("custom_fields", customFieldSet);
            }

            // Only a null check, so an empty tripId is still sent as trip_id with an empty string.
            if (tripId != null) {
                body.put("trip_id", tripId);
            }

            // TextUtils.isEmpty is true for null and for "", so both skip the key. policy_id ""
            // adds nothing, while "abc" adds policy_id "abc"; the same rule holds for
            // claim_type_id below.
            if (!TextUtils.isEmpty(policy_id)) {
                body.put("policy_id", policy_id);
            }
            if (!TextUtils.isEmpty(claim_type_id)) {
                body.put("claim_type_id", claim_type_id);
            }

            // Each tag becomes an object built from the tag's getters, so two tags give two
            // objects in the same order. A null option id leaves tag_option_id out of that tag's
            // object.
            if (tags != null) {
                JSONArray reportTagsData = new JSONArray();
                for (int i = 0; i < tags.size(); i++) {
                    final JSONObject tagField = new JSONObject();
                    tagField.put("tag_id", tags.get(i).getTag_id());
                    tagField.put("tag_option_id", tags.get(i).getSeleced_tag_option_id());
                    reportTagsData.put(tagField);
                }
                body.put("tags", reportTagsData);
            }
            // Returns the compact JSON text of the assembled object.
            return body.toString();
        } catch (Throwable throwable) {
            // Propagates the JSON error unchanged without declaring it
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Always throws and never returns. The declared return type lets the caller write throw
     * sneakyThrow(...) so the compiler sees that path end. The cast to T is erased at runtime, so
     * the original Throwable is thrown as is. T is inferred as RuntimeException at the call site,
     * so a checked JSONException passes out of constructJson without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final String getReport_name() {
        return report_name;
    }

    public final String getReport_id() {
        return report_id;
    }

    public final String getStart_date() {
        return start_date;
    }

    /**
     * Display form of the start date; constructJson sends the raw start_date instead.
     */
    public final String getStart_date_formatted() {
        return start_date_formatted;
    }

    public final String getEnd_date() {
        return end_date;
    }

    public final String getEnd_date_formatted() {
        return end_date_formatted;
    }

    public final String getTotal_formatted() {
        return total_formatted;
    }

    public final String getStatus_formatted() {
        return status_formatted;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * Returns the flag set from the policy_violated column or by setPolicy_violated.
     */
    public final boolean isPolicy_violated() {
        return isPolicy_violated;
    }

    public final String getPolicy_name() {
        return policy_name;
    }

    public final String getPolicy_id() {
        return policy_id;
    }

    public final String getReport_number() {
        return report_number;
    }

    public final String getReimbursable_total_formatted() {
        return reimbursable_total_formatted;
    }

    /**
     * Numeric value only; it has no link to reimbursable_total_formatted, and each is set on its
     * own.
     */
    public final double getReimbursable_total() {
        return reimbursable_total;
    }

    public final double getAmountToReimburse() {
        return amountToReimburse;
    }

    public final String getAmountToReimburseFormatted() {
        return amountToReimburseFormatted;
    }

    public final String getNon_reimbursable_total_formatted() {
        return non_reimbursable_total_formatted;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCustomer_name() {
        return customer_name;
    }

    public final String getProject_name() {
        return project_name;
    }

    public final String getProject_id() {
        return project_id;
    }

    public final String getCustomer_id() {
        return customer_id;
    }

    /**
     * Numeric total; total_formatted holds the display text and is set separately.
     */
    public final double getTotal() {
        return total;
    }

    public final boolean isIs_archived() {
        return isIs_archived;
    }

    public final boolean isIs_shared_report() {
        return isIs_shared_report;
    }

    public final double getAdvanceTotal() {
        return advanceTotal;
    }

    public final String getAdvanceTotalFormatted() {
        return advanceTotalFormatted;
    }

    /**
     * Returns the int amount; the report totals are the separate double fields.
     */
    public final int getAmount() {
        return amount;
    }

    public final String getAmount_formatted() {
        return amount_formatted;
    }

    /**
     * May return null when the flag was never set.
     */
    public final Boolean getHas_duplicate_expense() {
        return has_duplicate_expense;
    }

    /**
     * Named without a get or is prefix; returns false when never set.
     */
    public final boolean is_mileage_configured_in_current_policy() {
        return is_mileage_configured_in_current_policy;
    }

    public final String getReport_policy_currency_id() {
        return report_policy_currency_id;
    }

    public final String getReport_policy_currency_code() {
        return report_policy_currency_code;
    }

    public final String getRcyAppliedAdvanceTotalFormatted() {
        return rcyAppliedAdvanceTotalFormatted;
    }

    public final String getRcyRefundTotalFormatted() {
        return rcyRefundTotalFormatted;
    }

    public final String getRcy_total_formatted() {
        return rcy_total_formatted;
    }

    public final String getClaim_type_id() {
        return claim_type_id;
    }

    public final String getClaim_type_name() {
        return claim_type_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * object. The same holds for every list getter below.
     */
    public final ArrayList<Payment> getAdvance_payments() {
        return advance_payments;
    }

    public final ArrayList<Payment> getRefundsList() {
        return refundsList;
    }

    public final ArrayList<Payment> getUnAppliedAdvanceList() {
        return unAppliedAdvanceList;
    }

    public final ArrayList<Payment> getUnAppliedRefunds() {
        return unAppliedRefunds;
    }

    public final ArrayList<PolicyViolations> getPolicy_violations() {
        return policy_violations;
    }

    public final ArrayList<ExpenseRecord> getReceipts() {
        return receipts;
    }

    public final ArrayList<ExpenseRecord> getExpenses() {
        return expenses;
    }

    public final ArrayList<AttachmentDetails> getAttachmentDetails() {
        return attachmentDetails;
    }

    public final ArrayList<String> getShared_user_ids() {
        return shared_user_ids;
    }

    public final ArrayList<User> getUsers() {
        return users;
    }

    /**
     * Changing the returned list changes what constructJson sends next time, because it reads this
     * same list.
     */
    public final ArrayList<ReportingTagDetails> getTags() {
        return tags;
    }

    /**
     * Edits to the returned list show up in the custom_fields array of the next constructJson
     * body.
     */
    public final ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    public final FieldValidations getFieldValidations() {
        return fieldValidations;
    }

    public final ArrayList<CustomStatus> getReport_statuses() {
        return report_statuses;
    }

    public final String getSubmittedToID() {
        return submittedToID;
    }

    public final String getUser_id() {
        return user_id;
    }

    public final String getSubmitter_name() {
        return submitter_name;
    }

    public final String getSubmitter_email() {
        return submitter_email;
    }

    public final String getSubmitter_photo_url() {
        return submitter_photo_url;
    }

    public final String getAdhocApproverNotes() {
        return adhocApproverNotes;
    }

    public final String getNote_to_approver() {
        return note_to_approver;
    }

    /**
     * Returns the count as text, or null when neither a loader nor a setter filled it.
     */
    public final String getTotal_policy_violation_count() {
        return total_policy_violation_count;
    }

    /**
     * May return null when the count was never set.
     */
    public final Integer getUnreported_expenses_count() {
        return unreported_expenses_count;
    }

    public final ArrayList<ApprovalPathItem> getApproval_path() {
        return approval_path;
    }

    public final String getSubmitted_to_name() {
        return submitted_to_name;
    }

    public final String getSubmitted_to_email() {
        return submitted_to_email;
    }

    public final String getSubmitted_to_photo_url() {
        return submitted_to_photo_url;
    }

    public final String getNext_approver_name() {
        return next_approver_name;
    }

    public final String getNext_approver_email() {
        return next_approver_email;
    }

    public final String getApprover_name() {
        return approver_name;
    }

    public final String getApprover_email() {
        return approver_email;
    }

    public final String getApprover_id() {
        return approver_id;
    }

    public final String getApprover_photo_url() {
        return approver_photo_url;
    }

    public final ArrayList<CommentDetails> getComments() {
        return comments;
    }

    /**
     * Independent of getComments().size(); the two are set separately.
     */
    public final long getComments_count() {
        return comments_count;
    }

    public final ArrayList<PaidthroughAccount> getPaidthroughAccounts() {
        return paidthroughAccounts;
    }

    public final String getSub_status() {
        return sub_status;
    }

    public final int getBlockingViolation() {
        return blockingViolation;
    }

    public final int getWarningViolation() {
        return warningViolation;
    }

    /**
     * Any non-null value returned here, empty included, is what constructJson sends as trip_id.
     */
    public final String getTripId() {
        return tripId;
    }

    public final String getTripName() {
        return tripName;
    }

    public final String getCreated_time() {
        return created_time;
    }

    public final String getClosed_market_rate_warning() {
        return closed_market_rate_warning;
    }

    public final String getCustomApproval() {
        return customApproval;
    }

    /**
     * Returns null when the flag was never set.
     */
    public final Boolean getHasPersonalExpense() {
        return hasPersonalExpense;
    }

    public final String getSub_status_formatted() {
        return sub_status_formatted;
    }

    public final User getCurrent_user() {
        return current_user;
    }

    public final boolean isIs_closed_market_rate() {
        return isIs_closed_market_rate;
    }

    /**
     * Returns null until setAuditInsights or deserialization fills the list.
     */
    public final ArrayList<AuditInsight> getAuditInsights() {
        return auditInsights;
    }





    /**
     * Each setter below only stores its argument. None checks for null, copies a list, or updates
     * a related formatted or numeric field.
     */
    public final void setAdhocApproverNotes(String adhocApproverNotes) {
        this.adhocApproverNotes = adhocApproverNotes;
}

    /**
     * Does not change advanceTotalFormatted; both need setting to keep the display and the value
     * in step.
     */
    public final void setAdvanceTotal(double advanceTotal) {
        this.advanceTotal = advanceTotal;
}

    public final void setAdvanceTotalFormatted(String advanceTotalFormatted) {
        this.advanceTotalFormatted = advanceTotalFormatted;
}

    /**
     * Stores the caller's list by reference, so later changes to that list show up here.
     */
    public final void setAdvance_payments(ArrayList<Payment> advance_payments) {
        this.advance_payments = advance_payments;
}

public final void setNext_approver_name(String next_approver_name) {
    this.next_approver_name = next_approver_name;
}

    public final void setAmount(int amount) {
        this.amount = amount;
}

    public final void setAmountToReimburse(double amountToReimburse) {
        this.amountToReimburse = amountToReimburse;
}

    public final void setAmountToReimburseFormatted(String amountToReimburseFormatted) {
        this.amountToReimburseFormatted = amountToReimburseFormatted;
}

    public final void setAmount_formatted(String amount_formatted) {
        this.amount_formatted = amount_formatted;
}

    public final void setApproval_path(ArrayList<ApprovalPathItem> approval_path) {
        this.approval_path = approval_path;
}

    public final void setApprover_email(String approver_email) {
        this.approver_email = approver_email;
}

    /**
     * The id set here is what constructJson sends as approver_id.
     */
    public final void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
}

    public final void setApprover_name(String approver_name) {
        this.approver_name = approver_name;
}

    public final void setApprover_photo_url(String approver_photo_url) {
        this.approver_photo_url = approver_photo_url;
}

    public final void setAttachmentDetails(ArrayList<AttachmentDetails> attachmentDetails) {
        this.attachmentDetails = attachmentDetails;
}

    public final void setAuditInsights(ArrayList<AuditInsight> auditInsights) {
        this.auditInsights = auditInsights;
}

    public final void setBlockingViolation(int blockingViolation) {
        this.blockingViolation = blockingViolation;
}

    /**
     * Sent only when non-empty, so passing "" or null keeps claim_type_id out of the next body.
     */
    public final void setClaim_type_id(String claim_type_id) {
        this.claim_type_id = claim_type_id;
}

    public final void setClaim_type_name(String claim_type_name) {
        this.claim_type_name = claim_type_name;
}

    public final void setClosed_market_rate_warning(String closed_market_rate_warning) {
        this.closed_market_rate_warning = closed_market_rate_warning;
}

    public final void setComments(ArrayList<CommentDetails> comments) {
        this.comments = comments;
}

    public final void setComments_count(long comments_count) {
        this.comments_count = comments_count;
}

    public final void setCreated_time(String created_time) {
        this.created_time = created_time;
}

    public final void setCurrent_user(User current_user) {
        this.current_user = current_user;
}

    public final void setCustomApproval(String customApproval) {
        this.customApproval = customApproval;
}

    /**
     * Passing null drops custom_fields from the body, while an empty list sends an empty array.
     */
    public final void setCustomFields(ArrayList<CustomField> customFields) {
        this.customFields = customFields;
}

    /**
     * A null customer id leaves customer_id out of the body.
     */
    public final void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
}

    public final void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
}

    /**
     * Sent as description; the cursor loaders fill the same field from the expense_for column.
     */
    public final void setDescription(String description) {
        this.description = description;
}

    /**
     * Sets the raw end date that constructJson sends; end_date_formatted is left unchanged.
     */
    public final void setEnd_date(String end_date) {
        this.end_date = end_date;
}

    public final void setEnd_date_formatted(String end_date_formatted) {
        this.end_date_formatted = end_date_formatted;
}

public final void setStatus(String status) {
    this.status = status;
}

    public final void setExpenses(ArrayList<ExpenseRecord> expenses) {
        this.expenses = expenses;
}

    public final void setFieldValidations(FieldValidations fieldValidations) {
        this.fieldValidations = fieldValidations;
}

    public final void setHasPersonalExpense(Boolean hasPersonalExpense) {
        this.hasPersonalExpense = hasPersonalExpense;
}

    public final void setHas_duplicate_expense(Boolean has_duplicate_expense) {
        this.has_duplicate_expense = has_duplicate_expense;
}

    /**
     * Writes isIs_archived, which isIs_archived() returns.
     */
    public final void setIs_archived(boolean isIs_archived) {
        this.isIs_archived = isIs_archived;
}

    public final void setIs_closed_market_rate(boolean isIs_closed_market_rate) {
        this.isIs_closed_market_rate = isIs_closed_market_rate;
}

    public final void setIs_shared_report(boolean isIs_shared_report) {
        this.isIs_shared_report = isIs_shared_report;
}

    public final void setNext_approver_email(String next_approver_email) {
        this.next_approver_email = next_approver_email;
}

    public final void setNon_reimbursable_total_formatted(String non_reimbursable_total_formatted) {
        this.non_reimbursable_total_formatted = non_reimbursable_total_formatted;
}

    public final void setNote_to_approver(String note_to_approver) {
        this.note_to_approver = note_to_approver;
}

    public final void setPaidthroughAccounts(ArrayList<PaidthroughAccount> paidthroughAccounts) {
        this.paidthroughAccounts = paidthroughAccounts;
}

    /**
     * Like claim_type_id, sent only when non-empty.
     */
    public final void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
}

    public final void setPolicy_name(String policy_name) {
        this.policy_name = policy_name;
}

    /**
     * Writes isPolicy_violated, which isPolicy_violated() returns.
     */
    public final void setPolicy_violated(boolean isPolicy_violated) {
        this.isPolicy_violated = isPolicy_violated;
}

    public final void setPolicy_violations(ArrayList<PolicyViolations> policy_violations) {
        this.policy_violations = policy_violations;
}

    public final void setProject_id(String project_id) {
        this.project_id = project_id;
}

    public final void setProject_name(String project_name) {
        this.project_name = project_name;
}

public final void setReimbursable_total(double reimbursable_total) {
    this.reimbursable_total = reimbursable_total;
}

    public final void setRcyAppliedAdvanceTotalFormatted(String rcyAppliedAdvanceTotalFormatted) {
        this.rcyAppliedAdvanceTotalFormatted = rcyAppliedAdvanceTotalFormatted;
}

    public final void setRcyRefundTotalFormatted(String rcyRefundTotalFormatted) {
        this.rcyRefundTotalFormatted = rcyRefundTotalFormatted;
}

    public final void setRcy_total_formatted(String rcy_total_formatted) {
        this.rcy_total_formatted = rcy_total_formatted;
}

    public final void setReceipts(ArrayList<ExpenseRecord> receipts) {
        this.receipts = receipts;
}

    public final void setRefundsList(ArrayList<Payment> refundsList) {
        this.refundsList = refundsList;
}

/**
 * Changes only the numeric total; total_formatted keeps its old text.
 */
public final void setTotal(double total) {
    this.total = total;
}

    public final void setReimbursable_total_formatted(String reimbursable_total_formatted) {
        this.reimbursable_total_formatted = reimbursable_total_formatted;
}

    public final void setReport_id(String report_id) {
        this.report_id = report_id;
}

    /**
     * Sent as report_name; null leaves the key out of the body.
     */
    public final void setReport_name(String report_name) {
        this.report_name = report_name;
}

    public final void setReport_number(String report_number) {
        this.report_number = report_number;
}

    public final void setReport_policy_currency_code(String report_policy_currency_code) {
        this.report_policy_currency_code = report_policy_currency_code;
}

    public final void setReport_policy_currency_id(String report_policy_currency_id) {
        this.report_policy_currency_id = report_policy_currency_id;
}

    public final void setReport_statuses(ArrayList<CustomStatus> report_statuses) {
        this.report_statuses = report_statuses;
}

public final void setUnAppliedRefunds(ArrayList<Payment> unAppliedRefunds) {
    this.unAppliedRefunds = unAppliedRefunds;
}

    public final void setShared_user_ids(ArrayList<String> shared_user_ids) {
        this.shared_user_ids = shared_user_ids;
}

    /**
     * Sets the raw start date that constructJson sends; start_date_formatted is left unchanged.
     */
    public final void setStart_date(String start_date) {
        this.start_date = start_date;
}

public final void setUnAppliedAdvanceList(ArrayList<Payment> unAppliedAdvanceList) {
    this.unAppliedAdvanceList = unAppliedAdvanceList;
}

    public final void setStart_date_formatted(String start_date_formatted) {
        this.start_date_formatted = start_date_formatted;
}

    public final void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
}

    public final void setSub_status(String sub_status) {
        this.sub_status = sub_status;
}

    public final void setSub_status_formatted(String sub_status_formatted) {
        this.sub_status_formatted = sub_status_formatted;
}

public final void setUser_id(String user_id) {
    this.user_id = user_id;
}

    public final void setSubmittedToID(String submittedToID) {
        this.submittedToID = submittedToID;
}

    public final void setSubmitted_to_email(String submitted_to_email) {
        this.submitted_to_email = submitted_to_email;
}

    public final void setSubmitted_to_name(String submitted_to_name) {
        this.submitted_to_name = submitted_to_name;
}

    public final void setSubmitted_to_photo_url(String submitted_to_photo_url) {
        this.submitted_to_photo_url = submitted_to_photo_url;
}

    public final void setSubmitter_email(String submitter_email) {
        this.submitter_email = submitter_email;
}

    public final void setSubmitter_name(String submitter_name) {
        this.submitter_name = submitter_name;
}

    public final void setSubmitter_photo_url(String submitter_photo_url) {
        this.submitter_photo_url = submitter_photo_url;
}

    /**
     * Null removes the tags key from the body, while an empty list sends an empty array.
     */
    public final void setTags(ArrayList<ReportingTagDetails> tags) {
        this.tags = tags;
}

    public final void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
}

    public final void setTotal_policy_violation_count(String total_policy_violation_count) {
        this.total_policy_violation_count = total_policy_violation_count;
}

    /**
     * Null keeps trip_id out of the body; any other value, empty included, is sent.
     */
    public final void setTripId(String tripId) {
        this.tripId = tripId;
}

    public final void setTripName(String tripName) {
        this.tripName = tripName;
}

    public final void setUnreported_expenses_count(Integer unreported_expenses_count) {
        this.unreported_expenses_count = unreported_expenses_count;
}

    public final void setUsers(ArrayList<User> users) {
        this.users = users;
}

public final void setWarningViolation(int warningViolation) {
    this.warningViolation = warningViolation;
}

    /**
     * Setter for is_mileage_configured_in_current_policy; like its getter, it has no get or is
     * prefix.
     */
    public final void set_mileage_configured_in_current_policy(boolean is_mileage_configured_in_current_policy) {
        this.is_mileage_configured_in_current_policy = is_mileage_configured_in_current_policy;
    }
}
