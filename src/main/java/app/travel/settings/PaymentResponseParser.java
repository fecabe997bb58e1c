/*
 * Turns a JSON reply about employee advance payments into a ResponseHolder, and also acts as the
 * callback that delivers a finished holder to an AdvanceViewModel. The field response holds
 * whichever object the chosen constructor stored. The view-model constructor suits onResponse,
 * which casts it to AdvanceViewModel, and the no-argument constructor suits parse, which casts it
 * to ResponseHolder and fills it. parse copies the page context and then either a list of advances
 * or one detailed advance, using the static helpers for comments, expense reports and
 * approval-path entries. It finishes by recording the message and code or, if parsing fails, the
 * exception text with code 1.
 */
package app.travel.settings;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import model.AdvancePayment.Payment;
import model.AdvancePayment.RefundDetails;
import model.ExpenseReport.ExpenseReportDetails;
import model.common.CustomStatus;
import model.common.PageContext;
import model.settings.ApprovalPathItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import app.di2.ResponseCallback;
import runtime.NullChecks;
import parser.ResponseParser;

public final class PaymentResponseParser implements ResponseCallback, ResponseParser {
     /**
      * Typed as Object because it holds an AdvanceViewModel or a ResponseHolder depending on the
      * constructor; each method that reads it casts it to the type it expects, so an instance
      * built for one role throws ClassCastException when used in the other.
      */
     public final Object response;

    /**
     * Callback role: the stored view model is the target of onResponse.
     */
    public PaymentResponseParser(AdvanceViewModel advanceViewModel) {
        this.response=advanceViewModel;
    }

     /**
      * Publishes the finished holder with setValue, which LiveData requires to be called on the
      * main thread.
      */
     @Override
    public final void onResponse(ResponseHolder response) {
        NullChecks.checkParameterNotNull(response, "response");
        ((AdvanceViewModel)this.response).responseData.setValue(response);
    }

     /**
      * Parsing role: each call to parse fills and returns this one holder, so reusing an instance
      * returns the same object, which can keep fields from earlier replies that this reply does
      * not overwrite.
      */
     public PaymentResponseParser() {

        this.response = new ResponseHolder();
    }

    /**
     * Maps one approval-path entry field by field; every read is optional, so a missing string key
     * comes back as an empty string, a missing order comes back as 0, and no missing key throws.
     */
    public static model.settings.ApprovalPathItem parseApprovalPathItem(JSONObject obj) {
        ApprovalPathItem item = new ApprovalPathItem();
        item.setApprovedDateFormatted(obj.optString("approved_date_formatted"));
        item.setSubmittedDateFormatted(obj.optString("submitted_date_formatted"));
        item.setStatus(obj.optString("status"));
        item.setStatusFormatted(obj.optString("status_formatted"));
        item.setName(obj.optString("name"));
        item.setPhotoUrl(obj.optString("photo_url"));
        item.setEmail(obj.optString("email"));
        item.setOrder(obj.optInt("order"));
        item.setUserId(obj.optString("user_id"));
        item.setZuid(obj.optString("zuid"));
        item.setType(obj.optString("type"));
        item.setDelegatorEmail(obj.optString("delegator_email"));
        item.setDelegatorName(obj.optString("delegator_name"));
        return item;
    }

    /**
     * Builds CommentDetails in array order; a null array, which optJSONArray gives for an absent
     * key, yields an empty list, while an element that is not an object makes getJSONObject throw
     * and, inside parse, ends in its catch.
     */
    public static java.util.ArrayList parseComments(JSONArray array) throws JSONException {
        java.util.ArrayList result = new java.util.ArrayList();
        int len = array == null ? 0 : array.length();
        for (int i = 0; i < len; i++) {
            JSONObject obj = array.getJSONObject(i);
            CommentDetails comment = new CommentDetails();
            comment.setDescription(obj.optString("description"));
            comment.setComments(obj.optString("comments"));
            comment.setDate_formatted(obj.optString("date_formatted"));
            comment.setCommented_by(obj.optString("commented_by"));
            comment.setApproval_status(obj.optString("approval_status"));
            comment.setPrevious_status(obj.optString("previous_status"));
            comment.setType(obj.optString("type"));
            result.add(comment);
        }
        return result;
    }

    /**
     * Same shape as parseComments but for expense reports: null gives an empty list, and each
     * object becomes one ExpenseReportDetails.
     */
    public static java.util.ArrayList parseExpenseReports(JSONArray array) throws JSONException {
        java.util.ArrayList result = new java.util.ArrayList();
        int len = array == null ? 0 : array.length();
        for (int i = 0; i < len; i++) {
            JSONObject obj = array.getJSONObject(i);
            ExpenseReportDetails report = new ExpenseReportDetails();
            report.setReport_id(obj.optString("report_id"));
            report.setReport_name(obj.optString("report_name"));
            // optInt keeps only the whole part of a numeric amount, so 12.75 is stored as 12, and
            // a missing or non-numeric value is stored as 0; amount_formatted keeps the text as
            // sent.
            report.setAmount(obj.optInt("amount"));
            report.setAmount_formatted(obj.optString("amount_formatted"));
            result.add(report);
        }
        return result;
    }

     @Override
    public ResponseHolder parse(JSONObject json) {
        ResponseHolder holder = (ResponseHolder) response;

        String status;
        JSONArray advanceArray;
        String pageStr;
        JSONArray docsArray;
        JSONArray refundsArray;
        JSONArray customFieldsArray;
        JSONArray approvalPathArray;
        try {
            // getString throws if code is missing, which jumps straight to the JSONException
            // branch so nothing from the body is read.
            status = json.getString("code");

            // Body data is read only when code is the text "0"; for any other code, for example
            // "1001", only the message and code are copied further down.
            if (status.equals("0")) {
                // Pagination is optional, but once page_context exists all three keys are
                // required, and the context is attached to the holder only after every one of them
                // is read.
                if (json.has("page_context")) {
                    JSONObject pageCtxJson = json.getJSONObject("page_context");
                    PageContext pageCtx = new PageContext();
                    // page must be numeric for getInt, while per_page and has_more_page are stored
                    // as strings.
                    pageCtx.setPage(pageCtxJson.getInt("page"));
                    pageCtx.setPer_page(pageCtxJson.getString("per_page"));
                    pageCtx.setHas_more_page(pageCtxJson.getString("has_more_page"));
                    holder.setPageContext(pageCtx);
                }
                ArrayList advances;
                boolean hasAdvances;
                boolean hasEmployeeAdvance;
                advances = new ArrayList();
                hasAdvances = json.has("advances");
                hasEmployeeAdvance = json.has("employee_advance");
                int idx = 0;
                // When both keys are present, the list in advances wins and employee_advance is
                // ignored.
                if (hasAdvances) {
                    advanceArray = json.getJSONArray("advances");
                    int len = advanceArray.length();
                    // Index loop from 0 to len-1; the list is attached only in the exit branch, so
                    // an empty array still sets an empty list, and an exception midway leaves the
                    // holder without any list from this reply.
                    while (true) {
                        int i = idx;
                        if (i < len) {
                            Payment payment = new Payment();
                            JSONObject item = advanceArray.getJSONObject(i);
                            payment.setUser_name(item.optString("user_name"));
                            payment.setUser_email(item.optString("user_email"));
                            // Fields read with getString are mandatory for every list item; if any
                            // item lacks one, the JSONException abandons the whole list, while
                            // optString fields fall back to empty strings.
                            payment.setUser_photo_url(item.getString("user_photo_url"));
                            // The creator name is taken from user_name, the same key used for the
                            // user name above.
                            payment.setCreated_by_name(item.getString("user_name"));
                            payment.setAmount_formatted(item.getString("amount_formatted"));
                            payment.setAmount(item.getString("amount"));
                            payment.setBalance_formatted(item.getString("balance_formatted"));
                            payment.setDate_formatted(item.getString("date_formatted"));
                            payment.setDate(item.getString("date"));
                            payment.setAdvance_payment_id(item.getString("advance_payment_id"));
                            payment.setTrip_id(item.getString("trip_id"));
                            payment.setCurrency_code(item.getString("currency_code"));
                            payment.setNotes(item.getString("notes"));
                            payment.setReference_number(item.getString("reference_number"));
                            payment.setCustomer_id(item.optString("customer_id"));
                            payment.setCustomer_name(item.optString("customer_name"));
                            payment.setProject_id(item.optString("project_id"));
                            payment.setProject_name(item.optString("project_name"));
                            payment.setCreated_time(item.getString("created_time"));
                            payment.setStatus(item.getString("status"));
                            payment.setStatus_formatted(item.getString("status_formatted"));
                            payment.setSub_status(item.optString("sub_status"));
                            payment.setSub_status_formatted(item.optString("sub_status_formatted"));
                            payment.setAdvance_status(item.getString("advance_status"));
                            payment.setAdvance_status_formatted(item.getString("advance_status_formatted"));
                            payment.setBalance(item.getString("balance"));
                            payment.setTrip_number(item.optString("trip_number"));
                            payment.setApprover_name(item.optString("approver_name"));
                            payment.setApprover_id(item.optString("approver_id"));
                            payment.setApprover_email(item.optString("approver_email"));
                            payment.setApprover_photo_url(item.optString("approver_photo_url"));
                            payment.setAccount_name(item.optString("account_name"));
                            advances.add(payment);
                            idx++;
                        } else {
                            holder.setPaymentArrayList(advances);
                            break;
                        }
                    }
                } else if (hasEmployeeAdvance) {
                    // Detail view: one advance with nested documents, refunds, custom fields and
                    // approval path; almost every scalar read here is optional, unlike in the list
                    // branch.
                    JSONObject employeeAdvance = json.getJSONObject("employee_advance");
                    Payment payment = new Payment();
                    payment.setUser_name(employeeAdvance.optString("user_name"));
                    payment.setUser_email(employeeAdvance.optString("user_email"));
                    // user_photo_url is the only required scalar in this branch; without it the
                    // whole detail is dropped and code 1 is reported.
                    payment.setUser_photo_url(employeeAdvance.getString("user_photo_url"));
                    payment.setUser_id(employeeAdvance.optString("user_id"));
                    payment.setCreated_by_name(employeeAdvance.optString("user_name"));
                    payment.setCreated_by_id(employeeAdvance.optString("created_by_id"));
                    payment.setApprover_zuid(employeeAdvance.optString("approver_zuid"));
                    payment.setUser_zuid(employeeAdvance.optString("user_zuid"));
                    payment.setAmount_formatted(employeeAdvance.optString("amount_formatted"));
                    payment.setRcy_amount_formatted(employeeAdvance.optString("rcy_amount_formatted"));
                    payment.setAmount(employeeAdvance.optString("amount"));
                    payment.setDate_formatted(employeeAdvance.optString("date_formatted"));
                    payment.setDate(employeeAdvance.optString("date"));
                    payment.setAdvance_payment_id(employeeAdvance.optString("advance_payment_id"));
                    payment.setTrip_id(employeeAdvance.optString("trip_id"));
                    payment.setCurrency_code(employeeAdvance.optString("currency_code"));
                    payment.setRcy_currency_code(employeeAdvance.optString("rcy_currency_code"));
                    payment.setNotes(employeeAdvance.optString("notes"));
                    payment.setReference_number(employeeAdvance.optString("reference_number"));
                    payment.setCustomer_id(employeeAdvance.optString("customer_id"));
                    payment.setCustomer_name(employeeAdvance.optString("customer_name"));
                    payment.setProject_id(employeeAdvance.optString("project_id"));
                    payment.setProject_name(employeeAdvance.optString("project_name"));
                    payment.setStatus(employeeAdvance.optString("status"));
                    payment.setStatus_formatted(employeeAdvance.optString("status_formatted"));
                    payment.setSub_status(employeeAdvance.optString("sub_status"));
                    payment.setSub_status_formatted(employeeAdvance.optString("sub_status_formatted"));
                    payment.setAdvance_status(employeeAdvance.optString("advance_status"));
                    payment.setAdvance_status_formatted(employeeAdvance.optString("advance_status_formatted"));
                    payment.setBalance(employeeAdvance.optString("balance"));
                    payment.setBalance_formatted(employeeAdvance.optString("balance_formatted"));
                    payment.setAccount_name(employeeAdvance.optString("account_name"));
                    payment.setAccount_id(employeeAdvance.optString("account_id"));
                    payment.setTrip_number(employeeAdvance.optString("trip_number"));
                    payment.setExchange_rate(employeeAdvance.optString("exchange_rate"));
                    // optJSONArray returns null for an absent key, which the helpers turn into an
                    // empty list, so both collections are always set.
                    payment.setExpense_reports(parseExpenseReports(employeeAdvance.optJSONArray("expense_reports")));
                    payment.setComments(parseComments(employeeAdvance.optJSONArray("comments")));
                    payment.setCreated_time(employeeAdvance.optString("created_time"));
                    payment.setBcy_amount_formatted(employeeAdvance.optString("bcy_amount_formatted"));
                    // can_edit defaults to false when the key is absent.
                    payment.setCan_edit(employeeAdvance.optBoolean("can_edit"));
                    payment.setApprover_name(employeeAdvance.optString("approver_name"));
                    payment.setApprover_id(employeeAdvance.optString("approver_id"));
                    payment.setApprover_email(employeeAdvance.optString("approver_email"));
                    payment.setApprover_photo_url(employeeAdvance.optString("approver_photo_url"));
                    payment.setNote_to_approver(employeeAdvance.optString("note_to_approver", ""));
                    payment.setAdhocApproverNotes(employeeAdvance.optString("adhoc_approver_notes", ""));
                    payment.setPayment_notes(employeeAdvance.optString("payment_notes"));
                    payment.setPayment_date_formatted(employeeAdvance.optString("payment_date_formatted"));
                    // Attachments are optional as a group, yet each entry requires all six keys,
                    // including a boolean and an int; a missing or mistyped one throws and the
                    // whole advance is lost.
                    if (employeeAdvance.has("documents")) {
                        docsArray = employeeAdvance.getJSONArray("documents");
                        int len = docsArray.length();
                        java.util.ArrayList attachments = new java.util.ArrayList();
                        for (int i = 0; i < len; i++) {
                            JSONObject attachObj = docsArray.getJSONObject(i);
                            AttachmentDetails attachment = new AttachmentDetails();
                            attachment.setDocumentID(attachObj.getString("document_id"));
                            attachment.setDocumentName(attachObj.getString("file_name"));
                            attachment.setDocumentSizeFormatted(attachObj.getString("file_size_formatted"));
                            attachment.setFileType(attachObj.getString("file_type"));
                            attachment.setCanSendInMail(attachObj.getBoolean("can_send_in_mail"));
                            attachment.setAttachmentOrder(attachObj.getInt("attachment_order"));
                            attachments.add(attachment);
                        }
                        payment.setDocuments(attachments);
                    }
                    // Refunds are added in array order; their text fields are optional and default
                    // to empty strings.
                    if (employeeAdvance.has("refunds")) {
                        java.util.ArrayList refunds = new java.util.ArrayList();
                        refundsArray = employeeAdvance.getJSONArray("refunds");
                        int refundsLen = refundsArray.length();
                        for (int i = 0; i < refundsLen; i++) {
                            RefundDetails refund = new RefundDetails();
                            JSONObject refundObj = refundsArray.getJSONObject(i);
                            refund.setRefund_notes(refundObj.optString("refund_notes"));
                            refund.setRefund_reference_number(refundObj.optString("refund_reference_number"));
                            refund.setTo_account_name(refundObj.optString("to_account_name"));
                            refund.setDate_formatted(refundObj.optString("date_formatted"));
                            // Each refund may carry its own documents array, parsed under the same
                            // six-key rules as the advance's attachments.
                            if (refundObj.has("documents")) {
                                java.util.ArrayList attachments = new java.util.ArrayList();
                                // docsArray is reassigned here; the advance's attachment list was
                                // already built, so reassigning the variable does not change that
                                // list.
                                docsArray = refundObj.getJSONArray("documents");
                                int len = docsArray.length();
                                for (int j = 0; j < len; j++) {
                                    JSONObject attachObj = docsArray.getJSONObject(j);
                                    AttachmentDetails attachment = new AttachmentDetails();
                                    attachment.setDocumentID(attachObj.getString("document_id"));
                                    attachment.setDocumentName(attachObj.getString("file_name"));
                                    attachment.setDocumentSizeFormatted(attachObj.getString("file_size_formatted"));
                                    attachment.setFileType(attachObj.getString("file_type"));
                                    attachment.setCanSendInMail(attachObj.getBoolean("can_send_in_mail"));
                                    attachment.setAttachmentOrder(attachObj.getInt("attachment_order"));
                                    attachments.add(attachment);
                                }
                                refund.setDocuments(attachments);
                            }
                            refunds.add(refund);
                        }
                        payment.setRefunds(refunds);
                    }
                    // Every custom-field key is required; show_on_pdf is stored through
                    // setShow_in_all_pdf.
                    if (employeeAdvance.has("custom_fields")) {
                        java.util.ArrayList customFields = new java.util.ArrayList();
                        customFieldsArray = employeeAdvance.getJSONArray("custom_fields");
                        int len = customFieldsArray.length();
                        for (int i = 0; i < len; i++) {
                            CustomField field = new CustomField();
                            JSONObject fieldObj = customFieldsArray.getJSONObject(i);
                            field.setValue(fieldObj.getString("value"));
                            field.setValue_formatted(fieldObj.getString("value_formatted"));
                            // is_active and show_on_pdf go through getBoolean, so each must be a
                            // boolean or the text true or false.
                            field.set_active(fieldObj.getBoolean("is_active"));
                            field.setData_type(fieldObj.getString("data_type"));
                            field.setShow_in_all_pdf(fieldObj.getBoolean("show_on_pdf"));
                            field.setLabel(fieldObj.getString("label"));
                            field.setCustomfield_id(fieldObj.getString("customfield_id"));
                            customFields.add(field);
                        }
                        payment.setCustom_fields(customFields);
                    }
                    // Each entry goes through parseApprovalPathItem, so the JSON array order is
                    // kept and missing keys become defaults.
                    if (employeeAdvance.has("approval_path")) {
                        java.util.ArrayList approvalPath = new java.util.ArrayList();
                        approvalPathArray = employeeAdvance.getJSONArray("approval_path");
                        int len = approvalPathArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject item = approvalPathArray.getJSONObject(i);
                            approvalPath.add(parseApprovalPathItem(item));
                        }
                        payment.setApproval_path(approvalPath);
                    }
                    // advance_preferences is read from the top-level reply, not from
                    // employee_advance, and is only used in the detail branch.
                    if (json.has("advance_preferences")) {
                        JSONObject advancePrefObj = json.getJSONObject("advance_preferences");
                        if (advancePrefObj.has("advance_statuses")) {
                            JSONArray statusesArray = advancePrefObj.getJSONArray("advance_statuses");

                            // An empty statuses array leaves advance_statuses unset rather than
                            // setting an empty list.
                            if (statusesArray.length() > 0) {
                                JSONObject statusObj = null;
                                java.util.ArrayList statuses = new java.util.ArrayList();
                                for (int i = 0; i < statusesArray.length(); i++) {
                                    // Each status needs parent_status, status_code and
                                    // display_name as strings; a missing one throws and the detail
                                    // is lost.
                                    statusObj= statusesArray.getJSONObject(i);
                                    CustomStatus customStatus = new CustomStatus();
                                    customStatus.setParent_status(statusObj.getString("parent_status"));
                                    customStatus.setStatus_code(statusObj.getString("status_code"));
                                    customStatus.setDisplay_name(statusObj.getString("display_name"));
                                    statuses.add(customStatus);
                                }
                                payment.setAdvance_statuses(statuses);
                            }
                        }
                    }
                    // The detail is attached only after every nested section has parsed, so a
                    // failure in any of them leaves no payment details on the holder.
                    holder.setPaymentDetails(payment);
                }
            }
            // Message and code are read for every response, successful or not.
            String msg = json.getString("message");
            // code is parsed a second time as an int: "0" gives 0, and a non-numeric value such as
            // "abc" raises NumberFormatException, which is handled below.
            int code = Integer.parseInt(json.getString("code"));

             ((ResponseHolder)response).setMessage(msg);
             ((ResponseHolder)response).setCode(code);
        } catch (NumberFormatException e) {
            // On failure the exception text becomes the message and the code is forced to 1, so
            // callers see a non-zero code even when the reply said "0"; anything already set on
            // the holder, such as the page context, stays.
            pageStr = e.getMessage();
             ((ResponseHolder)response).setMessage(pageStr);
             ((ResponseHolder)response).setCode(1);
        } catch (JSONException e) {
            // A JSON failure is reported the same way as a number failure, with code 1.
            pageStr = e.getMessage();
             ((ResponseHolder)response).setMessage(pageStr);
             ((ResponseHolder)response).setCode(1);
        }
        // The same holder is returned whether parsing succeeded or failed; callers tell the two
        // cases apart by its code.
        return holder;
    }
}
