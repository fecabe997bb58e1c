/*
 * Represents one employee advance payment as a set of mostly string fields, with three builders
 * that turn chosen fields into JSON strings: a one-entry advances list, the full advance, and a
 * payment record. Amounts, rates and dates stay as text and are copied into the JSON as given,
 * never parsed or checked. The builders read the fields at call time, so the relevant setters must
 * run first. A null field is dropped from the JSON unless a builder substitutes an empty string
 * for it. A second constructor fills only nine display fields from a database Cursor row.
 */
package model.AdvancePayment;

import android.database.Cursor;
import android.text.TextUtils;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import model.ExpenseReport.ExpenseReportDetails;
import model.common.CustomStatus;
import model.settings.ApprovalPathItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable, so each non-transient field is written with the object; whenever a list field is
 * non-null, its element types such as ApprovalPathItem, CommentDetails and RefundDetails must be
 * serializable as well for that to succeed.
 */
public final class Payment implements Serializable {
    public static final int $stable = 8;
    /**
     * Gson reads and writes this field under the snake_case key adhoc_approver_notes despite its
     * camelCase Java name; the other fields carry no annotation, so under Gson's default naming
     * their field names serve as keys.
     */
    @SerializedName("adhoc_approver_notes")
    private String adhocApproverNotes;
    /**
     * constructJSON sends this value under the key rcy_exchange_rate, not exchange_rate.
     */
    private String exchange_rate;
    /**
     * Feeds two keys: notes in constructJSON and payment_notes in constructRecordPaymentJSON; the
     * separate payment_notes field below is not what either builder sends.
     */
    private String notes;
    private String account_id;
    private String account_name;
    private String advance_payment_id;
    /**
     * Kept as text and copied verbatim into two builders: at top level and inside the single
     * expense_reports entry in constructJSON, and inside the advances entry in
     * constructApplyAdvanceJSON.
     */
    private String amount;
    private ArrayList<ApprovalPathItem> approval_path;
    private String approver_email;
    private String approver_id;
    private String approver_name;
    private ArrayList<CommentDetails> comments;
    private String created_by_id;
    private String created_by_name;
    private String currency_code;
    private String currency_id;
    private String customer_id;
    private String customer_name;
    /**
     * Sent as date by constructJSON and as payment_date by constructRecordPaymentJSON, in whatever
     * format it was stored.
     */
    private String date;
    private ArrayList<ExpenseReportDetails> expense_reports;
    private String note_to_approver;
    private String payment_notes;
    private String project_id;
    private String project_name;
    private String reference_number;
    private String refund_id;
    /**
     * Any non-null value, even an empty string, makes constructJSON add an expense_reports array;
     * only null leaves that key out.
     */
    private String report_id;
    private String report_name;
    private String status;
    private String trip_id;
    private String trip_number;
    private String user_id;
    private String user_name;
    private String amount_formatted;
    private String status_formatted;
    private String advance_status;
    private String advance_status_formatted;
    private String date_formatted;
    private String bcy_amount_formatted;
    private String rcy_amount_formatted;
    private String sub_status;
    private String sub_status_formatted;
    /**
     * The only numeric amount field; as a primitive it reads 0.0 when never set, whereas the
     * string amounts read null.
     */
    private double excessUnappliedBcyAmount;
    /**
     * Distinct from bcy_amount_formatted above; each has its own getter and setter, and neither
     * value is copied into the other.
     */
    private String bcyAmountFormatted;
    private String user_email;
    private String user_photo_url;
    private String user_zuid;
    private String approver_photo_url;
    private String approver_zuid;
    private String created_by_photo_url;
    private String balance;
    private String payment_date_formatted;
    private String balance_formatted;
    private String created_time;
    private String rcy_currency_code;
    /**
     * Added to the expense_reports entry only when report_id is non-null and this value is
     * non-empty.
     */
    private String reimbursement_entity_id;
    private ArrayList<CustomField> custom_fields;
    /**
     * Primitive, so it reads false until set, including for objects built from a Cursor, which
     * never reads it.
     */
    private boolean can_edit;
    private ArrayList<CustomStatus> advance_statuses;
    /**
     * Attachments read by constructRecordPaymentJSON; only entries with a non-empty document ID
     * are sent.
     */
    private ArrayList<AttachmentDetails> documents;
    private ArrayList<RefundDetails> refunds;

    public final String getAccount_id() {
        return this.account_id;
    }

    public final String getAccount_name() {
        return this.account_name;
    }

    public final String getAdhocApproverNotes() {
        return this.adhocApproverNotes;
    }

    public final String getAdvance_payment_id() {
        return this.advance_payment_id;
    }

    public final String getAdvance_status() {
        return this.advance_status;
    }

    public final String getAdvance_status_formatted() {
        return this.advance_status_formatted;
    }

    public final ArrayList<CustomStatus> getAdvance_statuses() {
        return this.advance_statuses;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getAmount_formatted() {
        return this.amount_formatted;
    }

    public final ArrayList<ApprovalPathItem> getApproval_path() {
        return this.approval_path;
    }

    public final String getApprover_email() {
        return this.approver_email;
    }

    public final String getApprover_id() {
        return this.approver_id;
    }

    public final String getApprover_name() {
        return this.approver_name;
    }

    public final String getApprover_photo_url() {
        return this.approver_photo_url;
    }

    public final String getApprover_zuid() {
        return this.approver_zuid;
    }

    public final String getBalance() {
        return this.balance;
    }

    public final String getBalance_formatted() {
        return this.balance_formatted;
    }

    public final String getBcyAmountFormatted() {
        return this.bcyAmountFormatted;
    }

    public final String getBcy_amount_formatted() {
        return this.bcy_amount_formatted;
    }

    public final boolean getCan_edit() {
        return this.can_edit;
    }

    public final ArrayList<CommentDetails> getComments() {
        return this.comments;
    }

    public final String getCreated_by_id() {
        return this.created_by_id;
    }

    public final String getCreated_by_name() {
        return this.created_by_name;
    }

    public final String getCreated_by_photo_url() {
        return this.created_by_photo_url;
    }

    public final String getCreated_time() {
        return this.created_time;
    }

    public final String getCurrency_code() {
        return this.currency_code;
    }

    public final String getCurrency_id() {
        return this.currency_id;
    }

    public final ArrayList<CustomField> getCustom_fields() {
        return this.custom_fields;
    }

    public final String getCustomer_id() {
        return this.customer_id;
    }

    public final String getCustomer_name() {
        return this.customer_name;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDate_formatted() {
        return this.date_formatted;
    }

    public final ArrayList<AttachmentDetails> getDocuments() {
        return this.documents;
    }

    public final double getExcessUnappliedBcyAmount() {
        return this.excessUnappliedBcyAmount;
    }

    public final String getExchange_rate() {
        return this.exchange_rate;
    }

    public final ArrayList<ExpenseReportDetails> getExpense_reports() {
        return this.expense_reports;
    }

    public final String getNote_to_approver() {
        return this.note_to_approver;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final String getPayment_date_formatted() {
        return this.payment_date_formatted;
    }

    public final String getPayment_notes() {
        return this.payment_notes;
    }

    public final String getProject_id() {
        return this.project_id;
    }

    public final String getProject_name() {
        return this.project_name;
    }

    public final String getRcy_amount_formatted() {
        return this.rcy_amount_formatted;
    }

    public final String getRcy_currency_code() {
        return this.rcy_currency_code;
    }

    public final String getReference_number() {
        return this.reference_number;
    }

    public final String getRefund_id() {
        return this.refund_id;
    }

    public final ArrayList<RefundDetails> getRefunds() {
        return this.refunds;
    }

    public final String getReimbursement_entity_id() {
        return this.reimbursement_entity_id;
    }

    public final String getReport_id() {
        return this.report_id;
    }

    public final String getReport_name() {
        return this.report_name;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatus_formatted() {
        return this.status_formatted;
    }

    public final String getSub_status() {
        return this.sub_status;
    }

    public final String getSub_status_formatted() {
        return this.sub_status_formatted;
    }

    public final String getTrip_id() {
        return this.trip_id;
    }

    public final String getTrip_number() {
        return this.trip_number;
    }

    public final String getUser_email() {
        return this.user_email;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final String getUser_name() {
        return this.user_name;
    }

    public final String getUser_photo_url() {
        return this.user_photo_url;
    }

    public final String getUser_zuid() {
        return this.user_zuid;
    }

    public final void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public final void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public final void setAdhocApproverNotes(String adhocApproverNotes) {
        this.adhocApproverNotes = adhocApproverNotes;
    }

    public final void setAdvance_payment_id(String advance_payment_id) {
        this.advance_payment_id = advance_payment_id;
    }

    public final void setAdvance_status(String advance_status) {
        this.advance_status = advance_status;
    }

    public final void setAdvance_status_formatted(String advance_status_formatted) {
        this.advance_status_formatted = advance_status_formatted;
    }

    public final void setAdvance_statuses(ArrayList<CustomStatus> advance_statuses) {
        this.advance_statuses = advance_statuses;
    }

    /**
     * Stores the text as given; no parsing or validation happens here or in the builders, so any
     * number formatting has to be done before this call.
     */
    public final void setAmount(String amount) {
        this.amount = amount;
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

    public final void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public final void setApprover_name(String approver_name) {
        this.approver_name = approver_name;
    }

    public final void setApprover_photo_url(String approver_photo_url) {
        this.approver_photo_url = approver_photo_url;
    }

    public final void setApprover_zuid(String approver_zuid) {
        this.approver_zuid = approver_zuid;
    }

    public final void setBalance(String balance) {
        this.balance = balance;
    }

    public final void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    public final void setBcyAmountFormatted(String bcyAmountFormatted) {
        this.bcyAmountFormatted = bcyAmountFormatted;
    }

    public final void setBcy_amount_formatted(String bcy_amount_formatted) {
        this.bcy_amount_formatted = bcy_amount_formatted;
    }

    public final void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public final void setComments(ArrayList<CommentDetails> comments) {
        this.comments = comments;
    }

    public final void setCreated_by_id(String created_by_id) {
        this.created_by_id = created_by_id;
    }

    public final void setCreated_by_name(String created_by_name) {
        this.created_by_name = created_by_name;
    }

    public final void setCreated_by_photo_url(String created_by_photo_url) {
        this.created_by_photo_url = created_by_photo_url;
    }

    public final void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public final void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public final void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    /**
     * A null list omits custom_fields from constructJSON, while an empty list sends an empty
     * array.
     */
    public final void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public final void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public final void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * Stored as text, so the date format the builders send is exactly what is set here.
     */
    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    /**
     * Only constructRecordPaymentJSON reads this list; a null list or one whose entries all lack
     * document IDs leaves the documents key out.
     */
    public final void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public final void setExcessUnappliedBcyAmount(double excessUnappliedBcyAmount) {
        this.excessUnappliedBcyAmount = excessUnappliedBcyAmount;
    }

    public final void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public final void setExpense_reports(ArrayList<ExpenseReportDetails> expense_reports) {
        this.expense_reports = expense_reports;
    }

    public final void setNote_to_approver(String note_to_approver) {
        this.note_to_approver = note_to_approver;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setPayment_date_formatted(String payment_date_formatted) {
        this.payment_date_formatted = payment_date_formatted;
    }

    public final void setPayment_notes(String payment_notes) {
        this.payment_notes = payment_notes;
    }

    public final void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public final void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public final void setRcy_amount_formatted(String rcy_amount_formatted) {
        this.rcy_amount_formatted = rcy_amount_formatted;
    }

    public final void setRcy_currency_code(String rcy_currency_code) {
        this.rcy_currency_code = rcy_currency_code;
    }

    public final void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public final void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    /**
     * Stores the list reference itself, so later changes to that list are visible through
     * getRefunds.
     */
    public final void setRefunds(ArrayList<RefundDetails> refunds) {
        this.refunds = refunds;
    }

    public final void setReimbursement_entity_id(String reimbursement_entity_id) {
        this.reimbursement_entity_id = reimbursement_entity_id;
    }

    /**
     * Passing an empty string rather than null still yields an expense_reports entry in
     * constructJSON, with an empty report_id.
     */
    public final void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public final void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public final void setStatus(String status) {
        this.status = status;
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

    public final void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public final void setTrip_number(String trip_number) {
        this.trip_number = trip_number;
    }

    public final void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public final void setUser_photo_url(String user_photo_url) {
        this.user_photo_url = user_photo_url;
    }

    public final void setUser_zuid(String user_zuid) {
        this.user_zuid = user_zuid;
    }

    /**
     * Wraps advance_payment_id and amount in one object inside an advances array; for example, id
     * A1 and amount 50.00 give {"advances":[{"advance_payment_id":"A1","amount":"50.00"}]}. A null
     * field is left out of that object, because JSONObject.put removes the key for a null value.
     * Unlike the other two builders, this one declares JSONException instead of rethrowing it
     * unchecked.
     */
    public final String constructApplyAdvanceJSON() throws JSONException {
        JSONObject advance = new JSONObject();
        advance.put("advance_payment_id", this.advance_payment_id);
        advance.put("amount", this.amount);
        JSONArray advances = new JSONArray();
        advances.put(advance);
        JSONObject json = new JSONObject();
        json.put("advances", advances);
        String result = json.toString();
        return result;
    }

    /**
     * Builds the full advance body from the current fields and returns it as a compact string; any
     * JSONException is rethrown unchecked through sneakyThrow, so callers get it without declaring
     * it.
     */
    public final String constructJSON() {
        try {
            JSONObject json = new JSONObject();
            // Each unconditional put below drops its key when the field is null, so only fields
            // that were set reach the body.
            json.put("notes", this.notes);
            json.put("date", this.date);
            json.put("rcy_exchange_rate", this.exchange_rate);
            json.put("amount", this.amount);
            json.put("reference_number", this.reference_number);
            json.put("currency_id", this.currency_id);
            json.put("user_id", this.user_id);
            json.put("advance_payment_id", this.advance_payment_id);
            json.put("account_id", this.account_id);
            json.put("trip_id", this.trip_id);
            // customer_id and project_id are always present: a null or empty value becomes an
            // empty string instead of being dropped like the fields above.
            if (TextUtils.isEmpty(this.customer_id)) {
                json.put("customer_id", "");
            } else {
                json.put("customer_id", this.customer_id);
            }
            if (TextUtils.isEmpty(this.project_id)) {
                json.put("project_id", "");
            } else {
                json.put("project_id", this.project_id);
            }
            // The check is for null only, so an empty report_id still produces the array; for
            // example, report_id R1, amount 120 and no reimbursement entity give expense_reports
            // [{"report_id":"R1","amount":"120"}].
            if (this.report_id != null) {
                JSONArray reports = new JSONArray();
                JSONObject report = new JSONObject();
                report.put("report_id", this.report_id);
                // The one report entry carries the whole advance amount; at most one report is
                // ever sent, so no split is computed.
                report.put("amount", this.amount);
                if (!TextUtils.isEmpty(this.reimbursement_entity_id)) {
                    report.put("reimbursement_entity_id", this.reimbursement_entity_id);
                }
                reports.put(report);
                json.put("expense_reports", reports);
            }
            // A null list leaves custom_fields out and an empty list sends []; each element adds
            // whatever its own constructCfJsonObj returns, in list order.
            ArrayList<CustomField> customFields = this.custom_fields;
            if (customFields != null) {
                JSONArray customFieldsArray = new JSONArray();
                Iterator<CustomField> iterator = customFields.iterator();
                while (iterator.hasNext()) {
                    CustomField customField = iterator.next();
                    customFieldsArray.put(customField.constructCfJsonObj());
                }
                json.put("custom_fields", customFieldsArray);
            }
            String result = json.toString();
            return result;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the payment-record body from account_id, date, reference_number, notes and documents
     * only; failures are rethrown unchecked, as in constructJSON.
     */
    public final String constructRecordPaymentJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("account_id", this.account_id);
            json.put("payment_date", this.date);
            // reference_number and payment_notes are always present, as an empty string when the
            // field is null or empty; account_id and payment_date drop out when null.
            if (!TextUtils.isEmpty(this.reference_number)) {
                json.put("reference_number", this.reference_number);
            } else {
                json.put("reference_number", "");
            }
            if (!TextUtils.isEmpty(this.notes)) {
                json.put("payment_notes", this.notes);
            } else {
                json.put("payment_notes", "");
            }
            ArrayList<AttachmentDetails> documents = this.documents;
            // documents appears only if at least one attachment passes the ID check below; a null
            // or fully skipped list leaves the key out.
            if (documents != null) {
                JSONArray documentsArray = new JSONArray();
                Iterator<AttachmentDetails> iterator = documents.iterator();
                while (iterator.hasNext()) {
                    AttachmentDetails document = iterator.next();
                    // Attachments without a document ID are skipped; for example, three
                    // attachments where the second has an empty ID yield a two-element documents
                    // array in list order.
                    if (!TextUtils.isEmpty(document.getDocumentID())) {
                        JSONObject documentJson = new JSONObject();
                        documentJson.put("document_id", document.getDocumentID());
                        documentJson.put("file_name", document.getDocumentName());
                        documentJson.put("file_type", document.getFileType());
                        documentsArray.put(documentJson);
                        // The same array instance is put again for each accepted attachment, so
                        // the key ends up holding every accepted entry.
                        json.put("documents", documentsArray);
                    }
                }
            }
            String result = json.toString();
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Leaves every field at its default: null references, false for can_edit and 0.0 for
     * excessUnappliedBcyAmount.
     */
    public Payment() {
    }

    /**
     * Reads nine display columns by name from the cursor's current row, so the cursor must already
     * be positioned on a row; every other field keeps its default. Both branches read the same
     * nine columns into the same fields, so the value of i does not change the result.
     */
    public Payment(int i, Cursor cursor) {
        this();
        if (i == 144) {
            this.amount_formatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
            this.status = cursor.getString(cursor.getColumnIndex("status"));
            this.status_formatted = cursor.getString(cursor.getColumnIndex("status_formatted"));
            this.advance_status = cursor.getString(cursor.getColumnIndex("advance_status"));
            this.advance_status_formatted = cursor.getString(cursor.getColumnIndex("advance_status_formatted"));
            this.date_formatted = cursor.getString(cursor.getColumnIndex("date_formatted"));
            this.account_name = cursor.getString(cursor.getColumnIndex("account_name"));
            this.sub_status = cursor.getString(cursor.getColumnIndex("sub_status"));
            this.sub_status_formatted = cursor.getString(cursor.getColumnIndex("sub_status_formatted"));
            // Returns early; the statements after the if run only when i is not 144, and they
            // repeat the same nine reads.
            return;
        }
        this.amount_formatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
        this.status = cursor.getString(cursor.getColumnIndex("status"));
        this.status_formatted = cursor.getString(cursor.getColumnIndex("status_formatted"));
        this.advance_status = cursor.getString(cursor.getColumnIndex("advance_status"));
        this.advance_status_formatted = cursor.getString(cursor.getColumnIndex("advance_status_formatted"));
        this.date_formatted = cursor.getString(cursor.getColumnIndex("date_formatted"));
        this.account_name = cursor.getString(cursor.getColumnIndex("account_name"));
        this.sub_status = cursor.getString(cursor.getColumnIndex("sub_status"));
        this.sub_status_formatted = cursor.getString(cursor.getColumnIndex("sub_status_formatted"));
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it cannot fail; at each call site
        // T is inferred as RuntimeException, which lets checked exceptions such as JSONException
        // pass without a throws clause.
        throw (T) thrown;
    }
}
