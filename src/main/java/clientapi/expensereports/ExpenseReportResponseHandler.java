/*
 * Turns expense-report API JSON into ExpenseReportDetails models and stores them in a
 * ResponseHolder, together with the response's code, message and page context. onResponse, also
 * reached through parse, picks one of three response shapes: a list of reports, one detailed
 * report with side arrays and objects, or a single approval history entry. It hands each report
 * object to parseExpenseReport, which calls parsePayments and parseComment for nested payment and
 * history arrays. Required keys are read with throwing getters, so one missing key aborts the
 * whole parse and onResponse records code 1 with the exception's message. A handler wraps either a
 * Context, for building a Play Core app update manager, or one ResponseHolder that every
 * onResponse call writes into.
 */
package clientapi.expensereports;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.model.customfields.CustomField;

import callbacks.ResponseListener;
import listeners.ExpenseRecord;
import parser.ResponseParser;

import java.util.ArrayList;

import model.AdvancePayment.Payment;
import model.ExpenseReport.AuditInsight;
import model.ExpenseReport.AuditReason;
import model.ExpenseReport.ExpenseFieldValidation;
import model.ExpenseReport.ExpenseReportDetails;
import model.ExpenseReport.FieldValidations;
import model.ExpenseReport.ReportFieldValidation;
import model.common.CustomStatus;
import model.common.PageContext;
import model.settings.ApprovalPathItem;
import model.settings.PaidthroughAccount;
import model.settings.PolicyViolations;
import model.settings.users.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

/**
 * Serves as both a ResponseParser and a ResponseListener. Which of its two instance methods is
 * usable depends on the constructor that built it, because the single owner field holds either a
 * Context or a ResponseHolder.
 */
public final class ExpenseReportResponseHandler implements ResponseParser, ResponseListener {
    /**
     * Holds a Context when built by the one-argument constructor and a ResponseHolder when built by
     * the no-argument one. onResponse and createAppUpdateManager each cast owner to their own
     * type, so each must only be called on an instance built the matching way, or a
     * ClassCastException follows.
     */
    public final Object owner;

    /**
     * Builds a handler for createAppUpdateManager only. Calling onResponse or parse on this
     * instance fails on the cast to ResponseHolder.
     */
    public ExpenseReportResponseHandler(Context owner) {
        this.owner = owner;
    }

    /**
     * Maps one report object into ExpenseReportDetails. Keys read with get* are required: a
     * missing or mistyped one throws JSONException and loses the whole report. Keys read with opt*
     * fall back to "", false or 0. Sections guarded by has() are left at the model's defaults when
     * absent. sharedUserIds, payThroughAccounts, unAppliedAdvances, userObject, reportPreferences
     * and approvalHistory may each be null, and their section is then skipped. jsonObjectPageCtx
     * must not be null because has() is called on it unconditionally; onResponse passes the
     * top-level response there.
     */
    public static ExpenseReportDetails parseExpenseReport(JSONObject expenseReport, JSONArray sharedUserIds, JSONArray payThroughAccounts, JSONArray unAppliedAdvances, JSONObject userObject, JSONObject reportPreferences, JSONArray approvalHistory, JSONObject jsonObjectPageCtx) throws JSONException {
        ExpenseReportDetails expenseList = new ExpenseReportDetails();
        expenseList.setReport_id(expenseReport.getString("report_id"));
        expenseList.setReport_name(expenseReport.getString("report_name"));
        expenseList.setReport_number(expenseReport.getString("report_number"));
        // optString gives "" for a missing key, so the policy currency fields are blank rather
        // than null when the report has no policy currency.
        expenseList.setReport_policy_currency_id(expenseReport.optString("rcy_currency_id"));
        expenseList.setReport_policy_currency_code(expenseReport.optString("rcy_currency_code"));
        expenseList.setStart_date(expenseReport.getString("start_date"));
        expenseList.setStart_date_formatted(expenseReport.getString("start_date_formatted"));
        expenseList.setEnd_date(expenseReport.getString("end_date"));
        expenseList.setEnd_date_formatted(expenseReport.getString("end_date_formatted"));
        expenseList.setStatus(expenseReport.getString("status"));
        expenseList.setStatus_formatted(expenseReport.getString("status_formatted"));
        // Totals come from the rcy_ keys. The plain total is read with getDouble and must be
        // numeric, while the formatted total is kept as the server's string.
        expenseList.setTotal_formatted(expenseReport.getString("rcy_total_formatted"));
        expenseList.setTotal(expenseReport.getDouble("rcy_total"));
        expenseList.setSubmittedToID(expenseReport.getString("submitted_to_id"));
        expenseList.setSubmitted_to_name(expenseReport.optString("submitted_to_name"));
        expenseList.setSubmitted_to_email(expenseReport.optString("submitted_to_email"));
        expenseList.setSubmitted_to_photo_url(expenseReport.optString("submitted_to_photo_url"));
        expenseList.setNon_reimbursable_total_formatted(expenseReport.getString("rcy_non_reimbursable_total_formatted"));
        expenseList.setReimbursable_total_formatted(expenseReport.getString("rcy_reimbursable_total_formatted"));
        expenseList.setReimbursable_total(expenseReport.getDouble("rcy_reimbursable_total"));
        expenseList.setDescription(expenseReport.getString("description"));
        expenseList.setCreated_time(expenseReport.getString("created_time"));
        expenseList.setUser_id(expenseReport.getString("user_id"));
        expenseList.setClaim_type_id(expenseReport.optString("claim_type_id"));
        expenseList.setClaim_type_name(expenseReport.optString("claim_type_name"));
        expenseList.setPolicy_id(expenseReport.optString("policy_id"));
        expenseList.setPolicy_name(expenseReport.optString("policy_display_name"));
        expenseList.setNext_approver_name(expenseReport.optString("next_approver_name"));
        expenseList.setNext_approver_email(expenseReport.optString("next_approver_email"));
        // The explicit "" fallback means adhoc notes are never null, even when the key is absent.
        String adhocNotes = expenseReport.optString("adhoc_approver_notes", "");
        expenseList.setAdhocApproverNotes(adhocNotes);
        // Defaults to false when the report does not say whether mileage is configured in its
        // current policy.
        expenseList.set_mileage_configured_in_current_policy(expenseReport.optBoolean("is_mileage_configured_in_current_policy", false));
        // Each receipt entry becomes an ExpenseRecord carrying receipt-scan data instead of
        // expense amounts. All its keys use optString, so a sparse receipt object yields blank
        // fields rather than an exception.
        if (expenseReport.has("receipts")) {
            JSONArray expensesJsonArray = expenseReport.getJSONArray("receipts");
            ArrayList<ExpenseRecord> receiptList = new ArrayList<>();
            for (int expenseReportItr = 0; expenseReportItr < expensesJsonArray.length(); expenseReportItr++) {
                JSONObject expense = expensesJsonArray.getJSONObject(expenseReportItr);
                ExpenseRecord receipt = new ExpenseRecord();
                receipt.expenseId = expense.optString("expense_id");
                AttachmentDetails receiptDocument = new AttachmentDetails();
                receiptDocument.setDocumentID(expense.optString("document_id"));
                receiptDocument.setDocumentName(expense.optString("file_name"));
                receiptDocument.setFileType(expense.optString("file_type"));
                // Each receipt holds exactly one attachment, built from the receipt's own document
                // keys. Wrapping the immutable singletonList in a new ArrayList gives callers a
                // list they can add to.
                receipt.attachments = new ArrayList<>(java.util.Collections.singletonList(receiptDocument));
                receipt.receiptStatusFormatted = expense.optString("scan_status_formatted");
                receipt.offlineRefId = expense.optString("offline_expense_id");
                receipt.receiptStatus = expense.optString("scan_status");
                receipt.dateFormatted = expense.optString("uploaded_on_date_formatted");
                receiptList.add(receipt);
            }
            expenseList.setReceipts(receiptList);
        }
        // When advance_total is present, advance_total_formatted is required as well; without it
        // the report fails to parse.
        if (expenseReport.has("advance_total")) {
            expenseList.setAdvanceTotal(expenseReport.getDouble("advance_total"));
            expenseList.setAdvanceTotalFormatted(expenseReport.getString("advance_total_formatted"));
        }
        // The refund and applied-advance totals are optional and blank when absent.
        expenseList.setRcyRefundTotalFormatted(expenseReport.optString("rcy_refund_total_formatted"));
        expenseList.setRcyAppliedAdvanceTotalFormatted(expenseReport.optString("rcy_applied_advance_total_formatted"));
        // is_archived, the reimbursement amounts and is_shared_report are set only when their keys
        // exist, so absent keys keep whatever default ExpenseReportDetails has.
        if (expenseReport.has("is_archived")) {
            expenseList.setIs_archived(expenseReport.getBoolean("is_archived"));
        }
        if (expenseReport.has("amount_to_be_reimbursed_formatted")) {
            expenseList.setAmountToReimburseFormatted(expenseReport.getString("amount_to_be_reimbursed_formatted"));
        }
        if (expenseReport.has("amount_to_be_reimbursed")) {
            expenseList.setAmountToReimburse(expenseReport.getDouble("amount_to_be_reimbursed"));
        }
        if (expenseReport.has("is_shared_report")) {
            expenseList.setIs_shared_report(expenseReport.getBoolean("is_shared_report"));
        }
        // Copies the shared user ids in order. onResponse passes this array only for a
        // single-report response that has shared_user_ids.
        if (sharedUserIds != null) {
            int length = sharedUserIds.length();
            ArrayList<String> sharedUserIdList = new ArrayList<>();
            for (int sharedUserItr = 0; sharedUserItr < length; sharedUserItr++) {
                String sharedId = sharedUserIds.getString(sharedUserItr);
                sharedUserIdList.add(sharedId);
            }
            expenseList.setShared_user_ids(sharedUserIdList);
        }
        // getLong requires a numeric value when the key is present.
        if (expenseReport.has("comments_count")) {
            expenseList.setComments_count(expenseReport.getLong("comments_count"));
        }
        // optBoolean yields false when policy_violated is absent.
        expenseList.setPolicy_violated(expenseReport.optBoolean("policy_violated"));
        // Each expense entry has thirteen required keys (id, total, formatted total, category id
        // and name, date and formatted date, reimbursable, billable, customer and project name,
        // added-from-card, mileage type). One missing key in any expense aborts the entire report.
        if (expenseReport.has("expenses")) {
            ArrayList<ExpenseRecord> expenseArrayList = new ArrayList<>();
            JSONArray jsonExpenses = expenseReport.getJSONArray("expenses");
            int expenseLength = jsonExpenses.length();
            for (int expenseReportItr = 0; expenseReportItr < expenseLength; expenseReportItr++) {
                JSONObject jsonReportExpense = jsonExpenses.getJSONObject(expenseReportItr);
                ExpenseRecord expense = new ExpenseRecord();
                expense.expenseId = jsonReportExpense.getString("expense_id");
                // The total is stored as a string, unlike the report total, which is read as a
                // double.
                expense.total = jsonReportExpense.getString("total");
                expense.totalFormatted = jsonReportExpense.getString("total_formatted");
                expense.categoryId = jsonReportExpense.getString("category_id");
                expense.category = jsonReportExpense.getString("category_name");
                expense.date = jsonReportExpense.getString("date");
                expense.dateFormatted = jsonReportExpense.getString("date_formatted");
                // Description is optional; without the key expense.description keeps its default.
                if (jsonReportExpense.has("description")) {
                    expense.description = jsonReportExpense.getString("description");
                }
                // Missing approval status becomes "".
                expense.approvalStatus = jsonReportExpense.optString("approval_status");
                expense.reimbursable = jsonReportExpense.getBoolean("is_reimbursable");
                // A merchant name implies a merchant id; having the name without the id throws.
                if (jsonReportExpense.has("merchant_name")) {
                    expense.merchantName = jsonReportExpense.getString("merchant_name");
                    expense.merchantId = jsonReportExpense.getString("merchant_id");
                }
                // is_custom implies category_icon must also be present, so both are set together.
                if (jsonReportExpense.has("is_custom")) {
                    expense.custom = jsonReportExpense.getBoolean("is_custom");
                    expense.categoryIcon = jsonReportExpense.getString("category_icon");
                }
                // optLong gives 0 when comments_count is missing or not numeric.
                expense.commentsCount = jsonReportExpense.optLong("comments_count");
                expense.billable = jsonReportExpense.getBoolean("is_billable");
                expense.customerName = jsonReportExpense.getString("customer_name");
                expense.projectName = jsonReportExpense.getString("project_name");
                expense.addedFromCard = jsonReportExpense.getBoolean("is_added_from_card");
                // mileage_type is required. For example, "non_mileage" skips the distance read so
                // distance keeps its default, while any other value such as a mileage type stores
                // the distance string, or "" if absent.
                expense.mileageType = jsonReportExpense.getString("mileage_type");
                if (!jsonReportExpense.getString("mileage_type").equals("non_mileage")) {
                    expense.distance = jsonReportExpense.optString("distance");
                }
                // The per_diem_id value is stored in drataNiaRateId, blank when absent.
                expense.drataNiaRateId = jsonReportExpense.optString("per_diem_id");
                if (jsonReportExpense.has("documents")) {
                    JSONArray jsonAttachments = jsonReportExpense.getJSONArray("documents");
                    // An empty documents array leaves expense.attachments unset rather than an empty
                    // list, so readers must allow for null.
                    if (jsonAttachments.length() > 0) {
                        // Every document inside an expense needs all six keys, including a numeric
                        // attachment_order; the expense's documents are kept in array order.
                        ArrayList<AttachmentDetails> documentList = new ArrayList<>();
                        for (int documentItr = 0; documentItr < jsonAttachments.length(); documentItr++) {
                            JSONObject jsonDocument = jsonAttachments.getJSONObject(documentItr);
                            AttachmentDetails document = new AttachmentDetails();
                            document.setDocumentID(jsonDocument.getString("document_id"));
                            document.setDocumentName(jsonDocument.getString("file_name"));
                            document.setDocumentSizeFormatted(jsonDocument.getString("file_size_formatted"));
                            document.setFileType(jsonDocument.getString("file_type"));
                            document.setCanSendInMail(jsonDocument.getBoolean("can_send_in_mail"));
                            document.setAttachmentOrder(jsonDocument.getInt("attachment_order"));
                            documentList.add(document);
                        }
                        expense.attachments = documentList;
                    }
                }
                // duplicate_status is copied only when present.
                if (jsonReportExpense.has("duplicate_status")) {
                    expense.duplicateStatus = jsonReportExpense.getString("duplicate_status");
                }
                // Defaults to false when absent.
                expense.policyViolated = jsonReportExpense.optBoolean("policy_violated");
                // Per-expense violations keep only display_message and sub_type. The report-level
                // list further down also reads type and expense_ids. An empty array leaves
                // expense.policyViolations unset, not empty.
                if (jsonReportExpense.has("policy_violations")) {
                    JSONArray policyViolationsArray = jsonReportExpense.getJSONArray("policy_violations");
                    if (policyViolationsArray.length() > 0) {
                        ArrayList<PolicyViolations> policyViolationsList = new ArrayList<>();
                        for (int policyViolationsItr = 0; policyViolationsItr < policyViolationsArray.length(); policyViolationsItr++) {
                            PolicyViolations policyViolations = new PolicyViolations();
                            JSONObject policyViolationsObject = policyViolationsArray.getJSONObject(policyViolationsItr);
                            policyViolations.setDisplay_message(policyViolationsObject.optString("display_message"));
                            policyViolations.setSub_type(policyViolationsObject.optString("sub_type"));
                            policyViolationsList.add(policyViolations);
                        }
                        expense.policyViolations = policyViolationsList;
                    }
                }
                // Unlike policy violations, an empty audit_insights array still yields an empty
                // list on the expense. Each insight reads only four fields and an optional reasons
                // list.
                if (jsonReportExpense.has("audit_insights")) {
                    JSONArray auditJsonArray = jsonReportExpense.getJSONArray("audit_insights");
                    int auditInsightsLength = auditJsonArray.length();
                    ArrayList<AuditInsight> auditInsightList = new ArrayList<>();
                    for (int auditItr = 0; auditItr < auditInsightsLength; auditItr++) {
                        JSONObject expenseObject = auditJsonArray.getJSONObject(auditItr);
                        AuditInsight auditInsight = new AuditInsight();
                        auditInsight.setAudit_type(expenseObject.optString("audit_type"));
                        auditInsight.setAudit_type_formatted(expenseObject.optString("audit_type_formatted"));
                        auditInsight.setDisplay_message(expenseObject.optString("display_message"));
                        auditInsight.setStatus(expenseObject.optString("status"));

                        // Reasons are attached only when the key exists; each reason's id and
                        // message fall back to "".
                        if (expenseObject.has("reasons")) {
                            JSONArray reasonsJsonArray = expenseObject.getJSONArray("reasons");
                            ArrayList<AuditReason> auditReasonList = new ArrayList<>();
                            for (int reasonsItr = 0; reasonsItr < reasonsJsonArray.length(); reasonsItr++) {
                                JSONObject reasonObject = reasonsJsonArray.getJSONObject(reasonsItr);
                                AuditReason auditReason = new AuditReason();
                                auditReason.setAuditID(reasonObject.optString("audit_id"));
                                auditReason.setDisplayMessage(reasonObject.optString("display_message"));
                                auditReasonList.add(auditReason);
                            }
                            auditInsight.setReasons(auditReasonList);

                        }
                        auditInsightList.add(auditInsight);
                    }
                    expense.auditInsights = auditInsightList;
                }
                // Expenses are appended in server order, so index i of the list matches index i of
                // the JSON array.
                expenseArrayList.add(expense);
            }
            expenseList.setExpenses(expenseArrayList);
        }
        // Every approval path field is optional. order falls back to 0, so steps missing it all
        // share order 0.
        if (expenseReport.has("approval_path")) {
            ArrayList<ApprovalPathItem> approvalPathList = new ArrayList<>();
            JSONArray approvalPathArray = expenseReport.getJSONArray("approval_path");
            int approvalPathLength = approvalPathArray.length();
            for (int approvalPathItr = 0; approvalPathItr < approvalPathLength; approvalPathItr++) {
                JSONObject jsonApprovalPath = approvalPathArray.getJSONObject(approvalPathItr);
                ApprovalPathItem approvalPathItem = new ApprovalPathItem();
                approvalPathItem.setApprovedDateFormatted(jsonApprovalPath.optString("approved_date_formatted"));
                approvalPathItem.setSubmittedDateFormatted(jsonApprovalPath.optString("submitted_date_formatted"));
                approvalPathItem.setStatus(jsonApprovalPath.optString("status"));
                approvalPathItem.setStatusFormatted(jsonApprovalPath.optString("status_formatted"));
                approvalPathItem.setName(jsonApprovalPath.optString("name"));
                approvalPathItem.setPhotoUrl(jsonApprovalPath.optString("photo_url"));
                approvalPathItem.setEmail(jsonApprovalPath.optString("email"));
                approvalPathItem.setUserId(jsonApprovalPath.optString("user_id"));
                approvalPathItem.setOrder(jsonApprovalPath.optInt("order"));
                approvalPathItem.setZuid(jsonApprovalPath.optString("zuid"));
                approvalPathItem.setType(jsonApprovalPath.optString("type"));
                approvalPathItem.setDelegatorEmail(jsonApprovalPath.optString("delegator_email"));
                approvalPathItem.setDelegatorName(jsonApprovalPath.optString("delegator_name"));
                approvalPathList.add(approvalPathItem);
            }
            expenseList.setApproval_path(approvalPathList);
        }
        // Report-level documents read only id, name and type, fewer fields than expense documents;
        // all three are required.
        if (expenseReport.has("documents")) {
            ArrayList<AttachmentDetails> documentDetailsList = new ArrayList<>();
            JSONArray documentArray = expenseReport.getJSONArray("documents");
            for (int documentItr = 0; documentItr < documentArray.length(); documentItr++) {
                JSONObject jsonDocument = documentArray.getJSONObject(documentItr);
                AttachmentDetails docuemnt = new AttachmentDetails();
                docuemnt.setDocumentID(jsonDocument.getString("document_id"));
                docuemnt.setDocumentName(jsonDocument.getString("file_name"));
                docuemnt.setFileType(jsonDocument.getString("file_type"));
                documentDetailsList.add(docuemnt);
            }
            expenseList.setAttachmentDetails(documentDetailsList);
        }
        // The unreported count is read from the page context object, which is the top-level
        // response rather than the report.
        if (jsonObjectPageCtx.has("unreported_expenses_count")) {
            expenseList.setUnreported_expenses_count(jsonObjectPageCtx.getInt("unreported_expenses_count"));
        }
        if (expenseReport.has("advance_payments")) {
            // Advance payments are mapped by parsePayments, so every payment field is optional.
            expenseList.setAdvance_payments(parsePayments(expenseReport.getJSONArray("advance_payments")));
        }
        // submitter_name is set only when present. The submitter and approver fields after it fall
        // back to "".
        if (expenseReport.has("submitter_name")) {
            expenseList.setSubmitter_name(expenseReport.getString("submitter_name"));
        }
        expenseList.setSubmitter_email(expenseReport.optString("submitter_email"));
        expenseList.setSubmitter_photo_url(expenseReport.optString("submitter_photo_url"));
        expenseList.setApprover_photo_url(expenseReport.optString("approver_photo_url"));
        expenseList.setApprover_name(expenseReport.optString("approver_name"));
        expenseList.setApprover_id(expenseReport.optString("approver_id"));
        expenseList.setApprover_email(expenseReport.optString("approver_email"));
        // A closed-market-rate flag requires its warning text; both are set together.
        if (expenseReport.has("is_closed_market_rate")) {
            expenseList.setIs_closed_market_rate(expenseReport.getBoolean("is_closed_market_rate"));
            expenseList.setClosed_market_rate_warning(expenseReport.getString("closed_market_rate_warning"));
        }
        if (expenseReport.has("total_policy_violation_count")) {
            // getString is used, so the count is stored as text even when the server sends a
            // number.
            expenseList.setTotal_policy_violation_count(expenseReport.getString("total_policy_violation_count"));
        }
        // Report-level violations also carry a type and the ids of the expenses they apply to. An
        // empty array leaves the report's list unset.
        if (expenseReport.has("policy_violations")) {
            JSONArray policyViolationsArray = expenseReport.getJSONArray("policy_violations");
            if (policyViolationsArray.length() > 0) {
                ArrayList<PolicyViolations> policyViolationsList = new ArrayList<>();
                for (int policyViolationsItr = 0; policyViolationsItr < policyViolationsArray.length(); policyViolationsItr++) {
                    PolicyViolations policyViolations = new PolicyViolations();
                    JSONObject policyViolationsObject = policyViolationsArray.getJSONObject(policyViolationsItr);
                    policyViolations.setDisplay_message(policyViolationsObject.optString("display_message"));
                    policyViolations.setSub_type(policyViolationsObject.optString("sub_type"));
                    policyViolations.setType(policyViolationsObject.optString("type"));
                    // expense_ids is optional per violation; without it the violation has no id
                    // list set.
                    if (policyViolationsObject.has("expense_ids")) {
                        JSONArray expenseIDJsonArray = policyViolationsObject.getJSONArray("expense_ids");
                        ArrayList<String> expenseIDList = new ArrayList<>();
                        for (int i = 0; i < expenseIDJsonArray.length(); i++) {
                            String expenseID = expenseIDJsonArray.getString(i);
                            expenseIDList.add(expenseID);
                        }
                        policyViolations.setExpenseIDs(expenseIDList);
                    }
                    policyViolationsList.add(policyViolations);
                }
                expenseList.setPolicy_violations(policyViolationsList);
            }
        }
        // A customer name requires a customer id, and a project name requires a project id, or
        // parsing throws.
        if (expenseReport.has("customer_name")) {
            expenseList.setCustomer_name(expenseReport.getString("customer_name"));
            expenseList.setCustomer_id(expenseReport.getString("customer_id"));
        }
        if (expenseReport.has("project_name")) {
            expenseList.setProject_name(expenseReport.getString("project_name"));
            expenseList.setProject_id(expenseReport.getString("project_id"));
        }
        // Only a single-report response with paidthrough_accounts_list supplies this. Each account
        // needs all four keys.
        if (payThroughAccounts != null) {
            int length = payThroughAccounts.length();
            ArrayList<PaidthroughAccount> accountList = new ArrayList<>();
            for (int accountItr = 0; accountItr < length; accountItr++) {
                JSONObject account = payThroughAccounts.getJSONObject(accountItr);
                PaidthroughAccount payThroughAccount = new PaidthroughAccount();
                payThroughAccount.setAccount_id(account.getString("account_id"));
                payThroughAccount.setAccount_name(account.getString("account_name"));
                payThroughAccount.setCurrency_id(account.getString("currency_id"));
                payThroughAccount.setCurrency_code(account.getString("currency_code"));
                accountList.add(payThroughAccount);
            }
            expenseList.setPaidthroughAccounts(accountList);
        }
        // An empty unapplied advances array leaves the list unset, while a non-empty one is mapped
        // by parsePayments.
        if (unAppliedAdvances != null) {
            if (unAppliedAdvances.length() > 0) {
                expenseList.setUnAppliedAdvanceList(parsePayments(unAppliedAdvances));
            }
        }
        // optJSONArray yields null when the value is not an array, and parsePayments turns null
        // into an empty list, so the refunds list is set whenever the key exists.
        if (jsonObjectPageCtx.has("unapplied_refunds")) {
            expenseList.setUnAppliedRefunds(parsePayments(jsonObjectPageCtx.optJSONArray("unapplied_refunds")));
        }
        if (expenseReport.has("refunds_list")) {
            // Same null-to-empty handling as the unapplied refunds: the refunds list is set,
            // possibly empty, whenever refunds_list exists.
            expenseList.setRefundsList(parsePayments(expenseReport.optJSONArray("refunds_list")));
        }
        // Defaults to false when absent.
        expenseList.setHasPersonalExpense(expenseReport.optBoolean("has_personal_expense", false));
        // The user object comes from the top-level response of a single-report call. Name, id,
        // email, role, default approver id, both amount limits and the approves-to trio are
        // required; the default approver's name, photo and email are optional.
        if (userObject != null) {
            User user = new User();
            user.setName(userObject.getString("name"));
            user.setUser_id(userObject.getString("user_id"));
            user.setLoginID(userObject.getString("email"));
            user.setUser_role(userObject.getString("user_role"));
            user.setDefaultApproverId(userObject.getString("default_approver_id"));
            user.setDefaultApproverName(userObject.optString("default_approver_name"));
            user.setDefaultApproverPhotoUrl(userObject.optString("default_approver_photo_url"));
            user.setDefaultApproveremail(userObject.optString("default_approver_email"));
            user.setSubmissionAmountLimit(userObject.getDouble("submission_amount_limit"));
            user.setApprovalAmountLimit(userObject.getDouble("approval_amount_limit"));
            user.setApprovesToId(userObject.getString("approves_to_id"));
            user.setApprovesToemail(userObject.getString("approves_to_email"));
            user.setApprovesToName(userObject.getString("approves_to_name"));
            expenseList.setCurrent_user(user);
        }
        // trip_number, not a name key, fills the trip name, and it is required whenever trip_id is
        // present.
        if (expenseReport.has("trip_id")) {
            expenseList.setTripId(expenseReport.getString("trip_id"));
            expenseList.setTripName(expenseReport.getString("trip_number"));
        }
        // When preferences are given, approval_type is required and becomes the report's custom
        // approval setting.
        if (reportPreferences != null) {
            expenseList.setCustomApproval(reportPreferences.getString("approval_type"));
        }
        // The duplicate flag and sub-status fall back to false and "".
        expenseList.setHas_duplicate_expense(expenseReport.optBoolean("has_duplicate_expense"));
        expenseList.setSub_status(expenseReport.optString("sub_status"));
        expenseList.setSub_status_formatted(expenseReport.optString("sub_status_formatted"));
        // Each custom status needs all three keys. An empty array leaves report_statuses unset.
        if (expenseReport.has("report_statuses")) {
            JSONArray jsonReportStatuses = expenseReport.getJSONArray("report_statuses");
            if (jsonReportStatuses.length() > 0) {
                ArrayList<CustomStatus> reportStatusLs = new ArrayList<>();
                for (int statusItr = 0; statusItr < jsonReportStatuses.length(); statusItr++) {
                    JSONObject jsonStatus = jsonReportStatuses.getJSONObject(statusItr);
                    CustomStatus reportStatus = new CustomStatus();
                    reportStatus.setParent_status(jsonStatus.getString("parent_status"));
                    reportStatus.setStatus_code(jsonStatus.getString("status_code"));
                    reportStatus.setDisplay_name(jsonStatus.getString("display_name"));
                    reportStatusLs.add(reportStatus);
                }
                expenseList.setReport_statuses(reportStatusLs);
            }
        }
        // Each history entry goes through parseComment, which catches its own JSONException, so a
        // malformed entry yields a partly filled comment instead of aborting the report. An empty
        // array leaves the comments unset.
        if (approvalHistory != null) {
            if (approvalHistory.length() > 0) {
                ArrayList<CommentDetails> commentDetailsList = new ArrayList<>();
                for (int historyItr = 0; historyItr < approvalHistory.length(); historyItr++) {
                    JSONObject jsonHistory = approvalHistory.getJSONObject(historyItr);
                    CommentDetails commentDetail = parseComment(jsonHistory);
                    commentDetailsList.add(commentDetail);
                    if (commentDetailsList.size() > 0) {
                        expenseList.setComments(commentDetailsList);
                    }
                }
            }
        }
        // Every custom field needs all seven keys. Its show_on_pdf value is stored through
        // set_show_in_all_pdf.
        if (expenseReport.has("custom_fields")) {
            ArrayList<CustomField> customFieldList = new ArrayList<>();
            JSONArray customFieldJsonArray = expenseReport.getJSONArray("custom_fields");
            int customFieldLength = customFieldJsonArray.length();
            for (int customFieldItr = 0; customFieldItr < customFieldLength; customFieldItr++) {
                CustomField customField = new CustomField();
                JSONObject customFieldObject = customFieldJsonArray.getJSONObject(customFieldItr);
                customField.setValue(customFieldObject.getString("value"));
                customField.setValue_formatted(customFieldObject.getString("value_formatted"));
                customField.set_active(customFieldObject.getBoolean("is_active"));
                customField.setData_type(customFieldObject.getString("data_type"));
                customField.setShow_in_all_pdf(customFieldObject.getBoolean("show_on_pdf"));
                customField.setLabel(customFieldObject.getString("label"));
                customField.setCustomfield_id(customFieldObject.getString("customfield_id"));
                customFieldList.add(customField);
            }
            expenseList.setCustomFields(customFieldList);
        }
        // Report-level audit insights read more fields than per-expense ones: id, count (default
        // 0), fraud rule, impact level, type and violation type, with optional expense ids.
        if (expenseReport.has("audit_insights")) {
            JSONArray auditJsonArray = expenseReport.getJSONArray("audit_insights");
            int auditLength = auditJsonArray.length();
            ArrayList<AuditInsight> auditInsightList = new ArrayList<>();
            for (int auditItr = 0; auditItr < auditLength; auditItr++) {
                JSONObject jsonAudit = auditJsonArray.getJSONObject(auditItr);
                AuditInsight popupAuditInsight = new AuditInsight();

                popupAuditInsight.setAudit_id(jsonAudit.optString("audit_id"));
                popupAuditInsight.setAudit_type(jsonAudit.optString("audit_type"));
                popupAuditInsight.setAudit_type_formatted(jsonAudit.optString("audit_type_formatted"));
                popupAuditInsight.setCount(jsonAudit.optInt("count", 0));
                popupAuditInsight.setDisplay_message(jsonAudit.optString("display_message"));
                popupAuditInsight.setFraud_rule_id(jsonAudit.optString("fraud_rule_id"));
                popupAuditInsight.setImpact_level(jsonAudit.optString("impact_level"));
                popupAuditInsight.setStatus(jsonAudit.optString("status"));
                popupAuditInsight.setType(jsonAudit.optString("type"));
                popupAuditInsight.setType_formatted(jsonAudit.optString("type_formatted"));
                popupAuditInsight.setViolation_type(jsonAudit.optString("violation_type"));
                if (jsonAudit.has("expense_ids")) {
                    JSONArray expensesIdJsonArray = jsonAudit.getJSONArray("expense_ids");
                    ArrayList<String> auditExpenseIDs = new ArrayList<>();
                    for (int i = 0; i < expensesIdJsonArray.length(); i++) {
                        auditExpenseIDs.add(expensesIdJsonArray.getString(i));
                    }
                    popupAuditInsight.setExpense_ids(auditExpenseIDs);
                }
                auditInsightList.add(popupAuditInsight);
            }
            expenseList.setAuditInsights(auditInsightList);
        }
        // A FieldValidations object is attached whenever the key exists, even if it holds neither
        // the expense_report nor the expense array.
        if (expenseReport.has("field_validations")) {
            JSONObject jsonValidations = expenseReport.getJSONObject("field_validations");
            FieldValidations fieldValidations = new FieldValidations();
            if (jsonValidations.has("expense_report")) {
                ArrayList<ReportFieldValidation> reportValidationLs = new ArrayList<>();
                JSONArray jsonReportValidations = jsonValidations.getJSONArray("expense_report");
                for (int popupReportItr = 0; popupReportItr < jsonReportValidations.length(); popupReportItr++) {
                    ReportFieldValidation reportValidation = new ReportFieldValidation();
                    JSONObject jsonReportValidation = jsonReportValidations.getJSONObject(popupReportItr);
                    reportValidation.setDisplayMessage(jsonReportValidation.optString("display_message"));
                    reportValidation.setExpenseReportID(jsonReportValidation.optString("expense_report_id"));
                    reportValidation.setFieldName(jsonReportValidation.optString("field_name"));
                    reportValidation.setFieldNameFormatted(jsonReportValidation.optString("field_name_formatted"));
                    reportValidationLs.add(reportValidation);
                }
                fieldValidations.setReportFieldValidations(reportValidationLs);
            }
            // Within each expense validation, expense_ids is required (getJSONArray), unlike the
            // optional id lists elsewhere; a missing one aborts the report.
            if (jsonValidations.has("expense")) {
                ArrayList<ExpenseFieldValidation> expValidationLs = new ArrayList<>();
                JSONArray jsonExpValidations = jsonValidations.getJSONArray("expense");
                for (int expenseItr = 0; expenseItr < jsonExpValidations.length(); expenseItr++) {
                    ExpenseFieldValidation expValidation = new ExpenseFieldValidation();
                    JSONObject jsonExpenseValidation = jsonExpValidations.getJSONObject(expenseItr);
                    expValidation.setDisplayMessage(jsonExpenseValidation.optString("display_message"));
                    expValidation.setFieldName(jsonExpenseValidation.optString("field_name"));
                    expValidation.setFieldNameFormatted(jsonExpenseValidation.optString("field_name_formatted"));
                    JSONArray expenseIdJsonArray = jsonExpenseValidation.getJSONArray("expense_ids");
                    ArrayList<String> expenseIDList = new ArrayList<>();
                    for (int i = 0; i < expenseIdJsonArray.length(); i++) {
                        String expenseID = expenseIdJsonArray.getString(i);
                        expenseIDList.add(expenseID);
                    }
                    expValidation.setExpenseIDs(expenseIDList);
                    expValidationLs.add(expValidation);
                }
                fieldValidations.setExpFieldValidations(expValidationLs);
            }
            expenseList.setFieldValidations(fieldValidations);
        }
        // The result is built fresh on every call; nothing is cached or shared between reports.
        return expenseList;
    }

    /**
     * Shared mapper for advance payments, unapplied advances, unapplied refunds and refunds lists.
     * A null array returns an empty list, never null. Every field but the last is read with
     * optString, so missing values become "". Amounts and exchange rates stay strings. A
     * non-object entry or a non-numeric excess amount throws and fails the caller.
     */
    public static ArrayList<Payment> parsePayments(JSONArray paymentsArray) throws JSONException {
        ArrayList<Payment> paymentList = new ArrayList<>();
        if (paymentsArray == null) {
            return paymentList;
        }
        int paymentsArrayLength = paymentsArray.length();
        Payment advPayment;
        for (int paymentItr = 0; paymentItr < paymentsArrayLength; paymentItr++) {
            JSONObject advAppJSONObj = paymentsArray.getJSONObject(paymentItr);
            advPayment = new Payment();
            advPayment.setAdvance_payment_id(advAppJSONObj.optString("advance_payment_id"));
            advPayment.setAmount(advAppJSONObj.optString("amount"));
            advPayment.setAmount_formatted(advAppJSONObj.optString("amount_formatted"));
            advPayment.setCurrency_code(advAppJSONObj.optString("currency_code"));
            advPayment.setCurrency_id(advAppJSONObj.optString("currency_id"));
            advPayment.setDate(advAppJSONObj.optString("date"));
            advPayment.setDate_formatted(advAppJSONObj.optString("date_formatted"));
            advPayment.setExchange_rate(advAppJSONObj.optString("rcy_exchange_rate"));
            advPayment.setNotes(advAppJSONObj.optString("notes"));
            advPayment.setReference_number(advAppJSONObj.optString("reference_number"));
            advPayment.setAccount_id(advAppJSONObj.optString("account_id"));
            advPayment.setUser_id(advAppJSONObj.optString("user_id"));
            advPayment.setBcyAmountFormatted(advAppJSONObj.optString("bcy_amount_formatted"));
            advPayment.setRefund_id(advAppJSONObj.optString("refund_id"));
            advPayment.setCreated_by_name(advAppJSONObj.optString("created_by_name"));
            advPayment.setCreated_by_photo_url(advAppJSONObj.optString("created_by_photo_url"));
            advPayment.setRcy_amount_formatted(advAppJSONObj.optString("rcy_amount_formatted"));
            advPayment.setRcy_currency_code(advAppJSONObj.optString("rcy_currency_code"));
            advPayment.setCurrency_code(advAppJSONObj.optString("currency_code"));
            // reimbursement_entity_id is set only when the key exists, so absent ids keep the
            // model default instead of becoming "".
            if (advAppJSONObj.has("reimbursement_entity_id")) {
                advPayment.setReimbursement_entity_id(advAppJSONObj.optString("reimbursement_entity_id"));
            }
            // getDouble requires a numeric value; for example 12.5 is stored as 12.5, but a
            // non-numeric string throws and loses the whole list.
            if (advAppJSONObj.has("excess_unapplied_bcy_amount")) {
                advPayment.setExcessUnappliedBcyAmount(advAppJSONObj.getDouble("excess_unapplied_bcy_amount"));
            }
            paymentList.add(advPayment);
        }
        return paymentList;
    }

    /**
     * Maps one approval history object. approval_history_id becomes the comment id and expense_id
     * the entity id. A JSONException is caught and printed, so the returned comment keeps every
     * field set before the failing key. For example, with "comments" missing, only the id,
     * commenter and commenter id are filled. The method never throws and never returns null.
     */
    public static CommentDetails parseComment(JSONObject jsonObjHistory) {
        CommentDetails comment = new CommentDetails();
        try {
            comment.setComment_id(jsonObjHistory.getString("approval_history_id"));
            comment.setCommented_by(jsonObjHistory.getString("commented_by"));
            comment.setCommented_by_id(jsonObjHistory.getString("commented_by_id"));
            comment.setComments(jsonObjHistory.getString("comments"));
            comment.setDescription(jsonObjHistory.optString("description"));
            comment.setPhoto_url(jsonObjHistory.getString("photo_url"));
            comment.setDate_formatted(jsonObjHistory.getString("date_formatted"));
            comment.setEntity_id(jsonObjHistory.getString("expense_id"));
            comment.setType(jsonObjHistory.optString("type"));
            comment.setApproval_status(jsonObjHistory.optString("approval_status"));
            comment.setPrevious_status(jsonObjHistory.optString("previous_status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return comment;
    }

    public ExpenseReportResponseHandler() {
        this.owner = new ResponseHolder();
    }

    /**
     * Requires owner to be a Context (the one-argument constructor). Any other owner
     * throws ClassCastException.
     */
    @Override
    public final Object createAppUpdateManager() {
        Context context = (Context) this.owner;
        // The manager comes back typed as Object, so callers must cast it to use it.
        return AppUpdateManagerFactory.create(context);
    }

    /**
     * Delegates to onResponse, so the same owner requirement and shared-holder behaviour apply.
     */
    @Override
    public ResponseHolder parse(JSONObject response) {
        return onResponse(response);
    }

    /**
     * Fills the owner ResponseHolder and returns that same instance. The holder persists across
     * calls, so a field this call does not set, such as page context, keeps the value from an
     * earlier response. Only code "0" triggers report parsing. Message and code are then set for
     * every response. Any JSONException or NumberFormatException replaces them with the exception
     * message and code 1.
     */
    public ResponseHolder onResponse(JSONObject response) {
        ResponseHolder responseHolder = (ResponseHolder) this.owner;
        try {
            // A missing "code" key throws here and ends in the JSONException handler with code 1.
            if (response.getString("code").equals("0")) {
                PageContext pageContext;
                JSONObject jsonPageContext;
                // page is read as an int, while per_page and has_more_page are stored as strings.
                // Without page_context the holder's earlier page context is left in place.
                if (response.has("page_context")) {
                    pageContext = new PageContext();
                    jsonPageContext = response.getJSONObject("page_context");
                    pageContext.setPage(jsonPageContext.getInt("page"));
                    pageContext.setPer_page(jsonPageContext.getString("per_page"));
                    pageContext.setHas_more_page(jsonPageContext.getString("has_more_page"));
                    responseHolder.setPageContext(pageContext);
                }

                // The list is stored even when none of the three shapes match, in which case it is
                // empty.
                ArrayList<ExpenseReportDetails> fetchedReports = new ArrayList<>();
                if (response.has("expense_reports")) {
                    JSONArray expenseReports = response.getJSONArray("expense_reports");
                    int expenseReportsLength = expenseReports.length();
                    for (int expenseReportItr = 0; expenseReportItr < expenseReportsLength; expenseReportItr++) {
                        JSONObject jsonObject = expenseReports.getJSONObject(expenseReportItr);
                        ExpenseReportDetails expenseList;
                        // List entries are parsed with the top-level response as page context and
                        // null for every side array and object. Listed reports therefore never get
                        // shared ids, accounts, advances, user, preferences or comments.
                        JSONObject jsonObjectPageCtx = response;
                        JSONArray sharedUserIds = null;
                        JSONArray jSONArrayPaidThroughAccts = null;
                        JSONArray unappliedAdvanceArray = null;
                        JSONObject jSONObjectReportUser = null;
                        JSONObject jSONObjectReportPrefs = null;
                        JSONArray approvalHistoryArray = null;
                        expenseList = parseExpenseReport(jsonObject, sharedUserIds, jSONArrayPaidThroughAccts, unappliedAdvanceArray, jSONObjectReportUser, jSONObjectReportPrefs, approvalHistoryArray, jsonObjectPageCtx);
                        fetchedReports.add(expenseList);
                    }
                } else if (response.has("expense_report")) {
                    ExpenseReportDetails expenseList;
                    // The two branches differ only in whether paid-through accounts are passed;
                    // without the key, null is passed and that section is skipped.
                    if (response.has("paidthrough_accounts_list")) {
                        JSONObject jsonObject = response.getJSONObject("expense_report");
                        JSONArray sharedUserIds = null;
                        if (response.has("shared_user_ids")) {
                            sharedUserIds = response.getJSONArray("shared_user_ids");
                        }

                        JSONArray paidThroughAccounts = response.getJSONArray("paidthrough_accounts_list");
                        JSONArray unappliedAdvances = response.getJSONArray("unapplied_advances");
                        JSONObject jsonObjectReportUser = response.getJSONObject("user");
                        JSONObject jsonObjectReportPrefs = response.getJSONObject("expense_report_preferences");
                        JSONArray approvalHistoryArray = response.getJSONArray("approval_history");
                        JSONObject jsonObjectPageCtx = response;
                        expenseList = parseExpenseReport(jsonObject, sharedUserIds, paidThroughAccounts, unappliedAdvances, jsonObjectReportUser, jsonObjectReportPrefs, approvalHistoryArray, jsonObjectPageCtx);
                    } else {
                        JSONObject jsonObject = response.getJSONObject("expense_report");
                        JSONArray sharedUserIds = null;
                        if (response.has("shared_user_ids")) {
                            sharedUserIds = response.getJSONArray("shared_user_ids");
                        }

                        JSONArray unappliedAdvances = response.getJSONArray("unapplied_advances");
                        JSONObject jsonObjectReportUser = response.getJSONObject("user");
                        JSONObject jsonObjectReportPrefs = response.getJSONObject("expense_report_preferences");
                        JSONArray approvalHistoryArray = response.getJSONArray("approval_history");
                        JSONObject jsonObjectPageCtx = response;
                        expenseList = parseExpenseReport(jsonObject, sharedUserIds, null, unappliedAdvances, jsonObjectReportUser, jsonObjectReportPrefs, approvalHistoryArray, jsonObjectPageCtx);
                    }
                    fetchedReports.add(expenseList);

                    // fetchedReports holds only the report added just above, so index 0 is that
                    // report.
                    ExpenseReportDetails expenseList2 = fetchedReports.get(0);
                    JSONObject jSONObjectEdit = response.getJSONObject("expense_report");
                    // The note to approver is applied after parsing because parseExpenseReport
                    // does not read it; a present key with a non-string value is stored in its
                    // string form.
                    if (jSONObjectEdit.has("note_to_approver")) {
                        String noteToApprover = jSONObjectEdit.optString("note_to_approver", "");
                        expenseList2.setNote_to_approver(noteToApprover);
                    }
                } else if (response.has("approval_history")) {
                    // A standalone approval history is a single object, not an array.
                    // getJSONObject throws if it is an array or another type.
                    JSONObject jSONObjectComment = response.getJSONObject("approval_history");
                    ExpenseReportDetails expenseList = new ExpenseReportDetails();
                    if (jSONObjectComment != null) {
                        // An empty history object yields a report with no comments set. Otherwise
                        // the one parsed comment is the report's only comment.
                        if (jSONObjectComment.length() > 0) {
                            ArrayList<CommentDetails> commentArrayList = new ArrayList<>();
                            CommentDetails comment = parseComment(jSONObjectComment);
                            commentArrayList.add(comment);
                            if (commentArrayList.size() > 0) {
                                expenseList.setComments(commentArrayList);
                            }
                        }
                    }

                    // The returned ExpenseReportDetails is a bare carrier for the comment; none of
                    // its other fields are filled.
                    fetchedReports.add(expenseList);
                }

                responseHolder.setExpenseReportDetails(fetchedReports);
            }

            // Runs for both success and failure codes. A missing message throws, so the holder
            // gets the exception text and code 1, while any reports already stored stay in place.
            String string = response.getString("message");
            // The code string is parsed as an int, for example "0" to 0. A non-numeric code such
            // as "abc" throws NumberFormatException and is recorded as code 1.
            int parseInt = Integer.parseInt(response.getString("code"));
            responseHolder.setMessage(string);
            responseHolder.setCode(parseInt);
        } catch (NumberFormatException e) {
            // Both failure paths overwrite message and code. Page context or report lists set
            // earlier in this call are not rolled back.
            String message = e.getMessage();
            responseHolder.setMessage(message);
            responseHolder.setCode(1);
        } catch (JSONException e2) {
            String message = e2.getMessage();
            responseHolder.setMessage(message);
            responseHolder.setCode(1);
        }

        // Returns the owner holder itself, so callers that keep it see later onResponse calls
        // change it.
        return responseHolder;
    }
}
