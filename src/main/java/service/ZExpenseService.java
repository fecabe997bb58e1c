/*
 * Runs the app's expense server requests for each intent it handles, and copies the results into
 * the content provider and the ServicePrefs preferences. onHandleIntent first loads the
 * data-centre settings into the static fields. It then picks one operation by the integer entity
 * extra and reports through an optional ResultReceiver: 1 on start, 3 with the result bundle, or 2
 * with an error message and code. The static helpers build a URL with ExpenseApiRequestHandler,
 * send one request and return the parsed reply or its message, and most of them store nothing. The
 * instance sync and save methods also write what they parse through ProviderBatchWriter, usually
 * with a page context stored under a numeric page module so list screens can page through the
 * stored rows.
 */
package service;

import advances.AdvancePaymentsApi;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;

import api.ApiException;
import api.BankUnmatchStatus;
import api.MessageResponseParser;

import api.parsers.CurrencyParser;
import api.parsers.ExpenseCategoryApi;
import api.parsers.ExpenseCategoryPair;
import api.parsers.ExpensePreferencesParser;
import api.parsers.ItemList2;
import api.parsers.MileageRateParser;
import api.parsers.NotificationsParser;
import api.parsers.PushNotification;

import app.camera.ExpenseCategoryCallback;
import app.common.HttpConnectionUtil;
import app.company.json.CompanyResponseParser;
import app.company.json.DeleteAdvanceItemCoroutine;
import app.company.json.InsertAdvanceItemCoroutine;
import app.di2.VehicleResponseParser;
import app.dispatch.CoroutineLauncher;
import app.travel.settings.PaymentResponseParser;

import base.BaseIntentService;

import clientapi.expenses.ExpensesFetcher;
import clientapi.expenses.ExpenseMEditpageJsonHandler;
import clientapi.expenses.ExpenseMarker;
import clientapi.expenses.ExpensePreferences;
import clientapi.expenses.ExpenseSettings;
import clientapi.expenses.ExpensesBulkAddParser;
import clientapi.expenses.MileageDetails;
import clientapi.expenses.MileageRate;
import clientapi.expenses.ExpenseOptions;
import clientapi.expenses.VehicleDetails;

import clientapi.expensereports.ExpenseReportResponseHandler;
import clientapi.expensereports.ExpenseReportFetcher;

import api.parsers.DateTemplatesParser;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;
import com.zoho.expense.model.meta.StateDetails;
import com.zoho.finance.common.BaseAppDelegate;

import common.AppDelegate;

import database.DatabaseHelper;
import database.ExpenseContract;
import database.ProviderBatchWriter;

import departments.DepartmentsParser;

import expense.report.ExpensesByCategoryParser;
import expense.report.ExpensesByCategoryReport;
import expense.report.ExpensesByMerchantParser;
import expense.report.ExpensesByMerchantReport;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import json.JsonSyntaxException;

import listeners.ExpenseRecord;

import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;
import model.common.PageContext;
import model.merchant.MerchantJson;
import model.merchant.MerchantList;
import model.merchant.Merchants;
import model.purchaserequest.PurchaseRequestsList;
import model.reportingtags.ReportingTagDetails;
import model.settings.Currency.Currency;
import model.settings.ExpenseCategory;
import model.settings.users.RolesDetails;
import model.settings.users.User;

import network.ExpenseApiRequestHandler;

import org.json.JSONException;

import response.Response;
import response.ResponseHolder;

import roles.RoleDetailsParser;
import roles.RolesParser;

import trips.TripsApi;

import users.UsersParser;

/**
 * The instance members use the service's own Context (getContentResolver, getSharedPreferences,
 * getApplicationContext). The request-only helpers are static, and the two static store methods
 * take a Context or ContentResolver as an argument instead.
 */
public class ZExpenseService extends Hilt_ZExpenseService {

    /**
     * Reloaded from ServicePrefs key is_prefix at the start of every onHandleIntent, defaulting to
     * false. The value therefore reflects the preference as it was when the latest intent began.
     */
    public static boolean usePrefix;
    /**
     * Loaded from dc_prefix on each intent; it is "eu" when the key is absent.
     */
    public static String dcPrefix;
    /**
     * Loaded from dc_basedomain on each intent; it is empty when unset.
     */
    public static String dcBaseDomain;
    /** The server the app is set to (ServicePrefs "zf_service_url", as ApiController reads it); empty for the data centre's. */
    public static String serviceUrl;
    /**
     * Passed as the repository to DeleteAdvanceItemCoroutine and InsertAdvanceItemCoroutine in
     * saveAdvancePayment. No method shown here assigns it.
     */
    public CompanyResponseParser paymentRepository;
    /**
     * Only syncCategories uses this size. The other list syncs pass 25 to pageQuery or leave the
     * size to their fetcher.
     */
    public final int pageSize = 100;

    /**
     * The currencies come from meta/currencies with excludeconfiguredcurrencies=true and are
     * returned without being stored. Case 103 wraps the list in an ItemList2 under the key
     * currencies.
     */
    public static ArrayList fetchCurrencies(AppDelegate appDelegate) {
        String orgId = appDelegate.orgId;
        String currencyURL = ExpenseApiRequestHandler.buildUrl("meta/currencies", "", "&excludeconfiguredcurrencies=true");
        return ExpenseApiRequestHandler.request(currencyURL, new CurrencyParser(), "get", null, "", "").getCurrencies();
    }

    /**
     * Returns the category edit form as a pair read back from the holder that the request returns.
     * The callback gets its own ResponseHolder as target before the request is sent.
     */
    public static ExpenseCategoryPair fetchCategoryMeditpage(AppDelegate appDelegate, String img_id) {
        String orgId = appDelegate.orgId;
        String catURL;

        ExpenseCategoryCallback expenseCategoryCallback = new ExpenseCategoryCallback();
        expenseCategoryCallback.target = new ResponseHolder();

        // When img_id is non-empty it is sent as category_id, which asks for that category's form.
        // An empty or null img_id sends only formatneeded=true.
        if (!TextUtils.isEmpty(img_id))
            catURL = ExpenseApiRequestHandler.buildUrl("expensecategories/meditpage", "", "&category_id=" + img_id + "&formatneeded=true");
        else
            catURL = ExpenseApiRequestHandler.buildUrl("expensecategories/meditpage", "", "&formatneeded=true");

        ResponseHolder apiResponse = ExpenseApiRequestHandler.request(catURL, expenseCategoryCallback, "get", null, "", "");
        return apiResponse.getExpenseCategoryMEditpage();
    }

    /**
     * Returns the templates without storing them (case 26, key dateTemplates).
     */
    public static ArrayList fetchDateTemplates(AppDelegate appDelegate) {
        String orgId = appDelegate.orgId;
        String keyStrings[] = appDelegate.getResources().getStringArray(R.array.date_ranges_keys);
        String url = ExpenseApiRequestHandler.buildUrl("meta/datetemplates", "", "");
        DateTemplatesParser dateTemplateParser = new DateTemplatesParser();
        dateTemplateParser.responseHolder = new ResponseHolder();
        // The date_ranges_keys string array from resources is handed to the parser before the
        // request, together with a fresh holder.
        dateTemplateParser.keys = keyStrings;
        ResponseHolder holder = ExpenseApiRequestHandler.request(url, dateTemplateParser, "get", null, "", "");
        return holder.getDateTemplates();
    }

    /**
     * Example with count 2 and sfd null: the query ends "&per_page=200&page=2" and carries no
     * dates. Case 28 passes page with a default of 1 and returns the report under
     * expensesByCategory; nothing is stored.
     */
    public static ExpensesByCategoryReport fetchExpensesByCategoryReport(int count, String sfd, String sed) {
        ExpensesByCategoryParser expensesByCategoryParser = new ExpensesByCategoryParser();
        expensesByCategoryParser.responseHolder = new ResponseHolder();
        StringBuilder params = new StringBuilder("&response_option=1&view_type=request&formatneeded=true&per_page=200&page=");
        params.append(count);
        // The date pair is added only when sfd is non-null, with sed appended as the to_date
        // value.
        if(sfd!=null){
            params.append("&from_date=").append(sfd).append("&to_date=").append(sed);
        }
        String url = ExpenseApiRequestHandler.buildUrl("reports/newexpensesbycategory", "", params.toString());
        ResponseHolder list = ExpenseApiRequestHandler.request(url, expensesByCategoryParser, "get", null, "", "");
        return list.getExpensesByCategoryReport();
    }

    /**
     * Builds the same query as the category report but sends it to reports/newexpensesbymerchant.
     * Case 30 returns the result under expensesByMerchant.
     */
    public static ExpensesByMerchantReport fetchExpensesByMerchantReport(int count, String sfd, String sed) {
        ExpensesByMerchantParser expensesByMerchantParser = new ExpensesByMerchantParser();
        expensesByMerchantParser.responseHolder = new ResponseHolder();
        StringBuilder params = new StringBuilder("&response_option=1&view_type=request&formatneeded=true&per_page=200&page=");
        params.append(count);
        if(sfd!=null){
            params.append("&from_date=").append(sfd).append("&to_date=").append(sed);
        }
        String url = ExpenseApiRequestHandler.buildUrl("reports/newexpensesbymerchant", "", params.toString());
        ResponseHolder list = ExpenseApiRequestHandler.request(url, expensesByMerchantParser, "get", null, "", "");
        return list.getExpensesByMerchantReport();
    }

    /**
     * Reads one role by id from roles/{id}. Case 96 returns it under role_details.
     */
    public static RolesDetails fetchRoleDetails(String roleId) {
        RoleDetailsParser roleDetailsParser = new RoleDetailsParser(1);
        String roleDetailsURL = ExpenseApiRequestHandler.buildUrl("roles/" + roleId, "", "&formatneeded=true");
        ResponseHolder apiResponse = ExpenseApiRequestHandler.request(roleDetailsURL, roleDetailsParser, "get", null, "", "");
        return apiResponse.getRoleDetails();
    }

    /**
     * Reads the editable role form instead of the role itself. Like fetchRoleDetails, it uses
     * RoleDetailsParser(1) and returns the holder's role details.
     */
    public static RolesDetails fetchRoleEditpage(String roleId) {
        String roleEditPageURL;
        RoleDetailsParser roleDetailsParser = new RoleDetailsParser(1);

        // An empty roleId asks for a blank form. Otherwise role_id is added to the query. Case 91
        // also sends the id of a role being cloned, and returns that role's form under
        // role_cloned.
        if (TextUtils.isEmpty(roleId))
            roleEditPageURL = ExpenseApiRequestHandler.buildUrl("roles/editpage", "", "&formatneeded=true");
        else
            roleEditPageURL = ExpenseApiRequestHandler.buildUrl("roles/editpage", "", "&role_id=" + roleId + "&formatneeded=true");

        ResponseHolder apiResponse = ExpenseApiRequestHandler.request(roleEditPageURL, roleDetailsParser, "get", null, "", "");
        return apiResponse.getRoleDetails();
    }

    /**
     * Each of these action helpers sends one request to expensereports/{id}/<action> (or
     * trips/{id}/<action>) with no body, using sendAction and a MessageResponseParser, and
     * discards the returned holder. Case 40 reports this one as is_recalled.
     */
    public static void takeBackExpenseReport(String reportId) {
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/takeback", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * Unlike the bare actions, reimbursement sends its details as a POST body. Case 52 passes the
     * json extra here and reports is_reimbursed.
     */
    public static void reimburseExpenseReport(String reportId, String jsonData) {
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/reimburse", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.post(url, parser, jsonData);
    }

    /**
     * With an empty expenseId the whole report is rejected: expensereports/R/reject. With expense
     * E, only that expense is rejected: expensereports/R/expense/E/reject. The reason goes through
     * encodeParam as the comments value.
     */
    public static void rejectExpense(String reportId, String reason, String expenseId) {
        String params = (TextUtils.isEmpty(expenseId)?"/reject":"/expense/" +expenseId   + "/reject");
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + params, "", ExpenseApiRequestHandler.encodeParam("&comments=", reason));
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * The comment goes through encodeParam, as in the report rejection. Case 127 reads it from the
     * extra whose key is R.string.static_comment.
     */
    public static void rejectTrip(String comment, String tripId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/reject", "", ExpenseApiRequestHandler.encodeParam("&comments=", comment));
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * ids is appended to advance_payment_ids as given, without encodeParam. The server's message
     * is returned, and case 101 puts it under remove_advance.
     */
    public static String removeAdvancePayment(String reportId, String ids) {
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/removeadvancepayment", "", "&advance_payment_ids="+ids);
        MessageResponseParser parser = new MessageResponseParser();
        ResponseHolder removeAdvanceResponse = ExpenseApiRequestHandler.sendAction(url, parser);
        return removeAdvanceResponse.getMessage();
    }

    /**
     * zsid is the organisation being asked for and forms the path
     * organizations/{zsid}/requestaccess. The POST body is empty.
     */
    public static void requestOrganizationAccess(AppDelegate appDelegate, String zsid) {
        String orgId = appDelegate.orgId;

        String url = ExpenseApiRequestHandler.buildUrl("organizations/", zsid+"/requestaccess", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.post(url, parser, "");
    }

    /**
     * Writes a vehicle to the server and stores nothing.
     */
    public static void saveVehicle(String jsonData, String vehicleId) {

        String url;

        VehicleResponseParser vehicleResponseParser = new VehicleResponseParser();
        ResponseHolder responseHolder;
        // An empty vehicleId creates a vehicle with POST to settings/vehicles. Otherwise PUT
        // updates settings/vehicles/{id}. Case 80 chooses isAdded or isEdited by the same test.
        if(TextUtils.isEmpty(vehicleId)) {
            url = ExpenseApiRequestHandler.buildUrl("settings/vehicles", "", "&formatneeded=true");
            responseHolder = ExpenseApiRequestHandler.post(url, vehicleResponseParser, jsonData);

        } else {
            url = ExpenseApiRequestHandler.buildUrl("settings/vehicles/" + vehicleId, "", "&formatneeded=true");
            responseHolder = ExpenseApiRequestHandler.put(url, vehicleResponseParser, jsonData);
        }

        responseHolder.getVehicleDetailsArrayList();

    }

    /**
     * Returns only the server's message, which case 68 puts under category_added. No stored
     * category rows are changed here.
     */
    public static String saveExpenseCategory(AppDelegate appDelegate, String category_id, String jsonData) {
        String orgId = appDelegate.orgId;
        String url;

        // A non-empty category_id updates that category with PUT. Otherwise POST creates a new
        // one.
        if (!TextUtils.isEmpty(category_id)) {
            url = ExpenseApiRequestHandler.buildUrl("expensecategories/", category_id,"&formatneeded=true");
            MessageResponseParser expenseCategory_edit_response_parser = new MessageResponseParser();
            ResponseHolder response_message_holder = ExpenseApiRequestHandler.put(url, expenseCategory_edit_response_parser, jsonData);
            return response_message_holder.getMessage();
        } else {
            url = ExpenseApiRequestHandler.buildUrl("expensecategories", "","&formatneeded=true");
            MessageResponseParser expenseCategory_create_response_parser = new MessageResponseParser();
            ResponseHolder response_message_holder = ExpenseApiRequestHandler.post(url, expenseCategory_create_response_parser, jsonData);
            return response_message_holder.getMessage();
        }

    }

    /**
     * Case 64 reports this under is_approved, the same key the approve actions use.
     */
    public static void submitExpenseReport(String reportId) {
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/submit", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * Case 50 calls this and reports is_approved.
     */
    public static void approveExpenseReport(String reportId) {
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/approve", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * user_ids is appended unencoded. Case 43 reads it from the extra keyed by
     * R.string.static_user_id and reports success under the R.string.static_is_shared key.
     */
    public static void shareExpenseReport(String expenseId, String ids) {
        MessageResponseParser parser = new MessageResponseParser();
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + expenseId + "/share", "", "&user_ids="+ids);
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * The trip actions follow the same pattern as the report actions: trips/{id}/<action>, with no
     * body and the reply discarded. Cases 129, 124, 123, 121 and 130 call them.
     */
    public static void approveTrip(String tripId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/approve", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    public static void closeTrip(String tripId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/close", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * Archive and unarchive (cases 37 and 65) only change the server. No stored report row is
     * touched until the next reports sync.
     */
    public static void archiveExpenseReport(String reportId) {
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/archive", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    public static void recallTrip(String tripId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/recall", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    public static void archiveTrip(String tripId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/archive", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    public static void unarchiveExpenseReport(String reportId) {
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/unarchive", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * Posts the JSON body to expenses/bulkadd. The parser gets a fresh ResponseHolder before the
     * request, and its bulk-add result is returned for case 99 under the key result.
     */
    public static ExpenseMarker bulkAddExpenses(String jsonObject) {
        String url = ExpenseApiRequestHandler.buildUrl("expenses/bulkadd", "", "&formatneeded=true");
        ExpensesBulkAddParser expensesBulkAddParser = new ExpensesBulkAddParser();
        expensesBulkAddParser.responseHolder = new ResponseHolder();
        BaseAppDelegate.Companion.isDebugBuild();
        ResponseHolder responseHolder = ExpenseApiRequestHandler.post(url, expensesBulkAddParser, jsonObject);
        return responseHolder.getExpensesBulkAdd();
    }

    public static void unarchiveTrip(String tripId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/unarchive", "", "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    public static void cancelReimbursement(String reportId, String comments) {
        // The comments are URL-encoded by encodeParam, as in the reject calls.
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/" + reportId + "/reimburse/cancel", "", ExpenseApiRequestHandler.encodeParam("&comments=", comments));
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.sendAction(url, parser);
    }

    /**
     * The statement id forms the path, and the account id goes unencoded into account_id. Case 108
     * returns the status object under responseStatus.
     */
    public static BankUnmatchStatus unmatchBankTransaction(String bankAccountId, String bankStatementId) {
        String url = ExpenseApiRequestHandler.buildUrl("banktransactions/" + bankStatementId + "/unmatch", "", "&account_id=" +bankAccountId);
        MessageResponseParser messageResponseParser = new MessageResponseParser();
        ResponseHolder responseHolder = ExpenseApiRequestHandler.sendAction(url, messageResponseParser);
        BankUnmatchStatus bankUnmatchStatus = new BankUnmatchStatus(0);
        responseHolder.getMessage();
        responseHolder.getCode();
        return bankUnmatchStatus;
    }

    /**
     * Sends DELETE to advancepayments/{id}, with the id passed as the id part of buildUrl, and
     * returns the server's message. Case 45 puts it under the R.string.static_is_deleted key.
     */
    public static String deleteAdvancePayment(String id) {
        String url = ExpenseApiRequestHandler.buildUrl("advancepayments/", id, "");
        MessageResponseParser parser = new MessageResponseParser();
        ResponseHolder responseHolder = ExpenseApiRequestHandler.request(url, parser, "delete", null, "", "");
        return responseHolder.getMessage();
    }

    /**
     * The document id is the id part after trips/{tripId}/documents/. downloadDocument reads from
     * the same URL.
     */
    public static void deleteTripDocument(String tripId, String docId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/documents/", docId, "");
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.request(url, parser, "delete", null, "", "");
    }

    /**
     * Only the server copy is deleted, and no stored currency rows change here. Case 105 returns
     * the message under currency_deleted.
     */
    public static String deleteCurrency(AppDelegate appDelegate, String currencyId) {
        String orgId = appDelegate.orgId;
        MessageResponseParser parser = new MessageResponseParser();
        String url = ExpenseApiRequestHandler.buildUrl("settings/currencies/", currencyId, "");
        ResponseHolder deleteResponse = ExpenseApiRequestHandler.request(url, parser, "delete", null, "", "");
        return deleteResponse.getMessage();
    }

    /**
     * Deletes on the server and returns the message for case 98 (dept_deleted). Stored department
     * rows are left as they are.
     */
    public static String deleteDepartment(String departmentId) {
        MessageResponseParser parser = new MessageResponseParser();
        String url = ExpenseApiRequestHandler.buildUrl("departments/", departmentId, "");
        ResponseHolder deleteResponse = ExpenseApiRequestHandler.request(url, parser, "delete", null, "", "");
        return deleteResponse.getMessage();
    }

    /**
     * The expense is deleted on the server only. Case 8 echoes the id back under entity_id next to
     * isDeleted.
     */
    public static void deleteExpense(String expenseId) {
        MessageResponseParser parser = new MessageResponseParser();
        String url = ExpenseApiRequestHandler.buildUrl("expenses/", expenseId, "");
        ExpenseApiRequestHandler.request(url, parser, "delete", null, "", "");
    }

    /**
     * uId is the mileage rate id placed after the mileagerates path. Stored rates are left as they
     * are here.
     */
    public static void deleteMileageRate(String uId) {
        MessageResponseParser mileageResponseParser = new MessageResponseParser();
        String url = ExpenseApiRequestHandler.buildUrl("settings/preferences/expense/mileagerates/", uId, "");
        ExpenseApiRequestHandler.request(url, mileageResponseParser, "delete", null, "", "");
    }

    /**
     * Deletes on the server and returns the message for case 92 (role_deleted). No stored role
     * rows change.
     */
    public static String deleteRole(String roleId) {
        MessageResponseParser parser = new MessageResponseParser();
        String url = ExpenseApiRequestHandler.buildUrl("roles/", roleId, "");
        ResponseHolder deleteResponse = ExpenseApiRequestHandler.request(url, parser, "delete", null, "", "");
        return deleteResponse.getMessage();
    }

    /**
     * Saves one trip document to shared external storage and returns its path. PDFs go into a pdf
     * folder and anything else into a receipt folder, both under one app folder.
     */
    public static String downloadDocument(String tripId, String docId, String documentName, String documentType) throws IOException {
        String url = ExpenseApiRequestHandler.buildUrl("trips/" + tripId + "/documents/", docId, "");
        // Slashes are removed so the name cannot point into another folder: "a/b.pdf" becomes
        // "ab.pdf".
        if (documentName.contains("/")) {
            documentName = documentName.replace("/", "");
        }
        // Environment.getExternalStorageDirectory is the shared storage root. The results of the
        // mkdir calls are not checked, so a folder that could not be made shows up when
        // createNewFile throws.
        String extStorage = Environment.getExternalStorageDirectory().toString();
        File folder = new File(extStorage, "com.zoho.expense");
        folder.mkdir();
        File file;
        // The comparison ignores case, so "PDF" and "pdf" both choose the pdf folder.
        if (documentType.equalsIgnoreCase("pdf")) {
            file = new File(folder, "pdf");
        } else {
            file = new File(folder, "receipt");
        }
        file.mkdir();
        File dest_file = new File(file, documentName);

        try {
            // An existing file of the same name is kept by createNewFile and then truncated by
            // FileOutputStream, so the download replaces it. A failure becomes a fixed message,
            // which onHandleIntent passes back as errormessage.
            dest_file.createNewFile();
        } catch (IOException e) {
            throw new IOException("Unable to Download File");
        }

        // The file stream is opened before the connection, so a failed download still leaves the
        // file created, empty or partly written.
        FileOutputStream fileOutputStream =
                new FileOutputStream(dest_file);
        HttpsURLConnection httpsURLConnection = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            URL con_url = new URL(url);
            // The built URL goes to openAuthorizedConnection. The request itself is made when
            // getInputStream is called.
            httpsURLConnection = HttpConnectionUtil.openAuthorizedConnection(con_url);

            // On an HTTP error status, getInputStream throws, and the failure is passed on to the
            // caller instead of being saved as the document.
            bufferedInputStream = new BufferedInputStream(httpsURLConnection.getInputStream());

            // Copies in 4096-byte chunks until read returns -1. Only len bytes of each read are
            // written, because the last chunk is usually short.
            byte[] buff = new byte[4096];
            int len = bufferedInputStream.read(buff);

            while (len != -1) {
                fileOutputStream.write(buff, 0, len);
                len = bufferedInputStream.read(buff);
            }
        } finally {
            // The streams and the connection are closed on both the normal and the failing path.
            fileOutputStream.close();
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        // The path goes through a ResponseHolder and back. Case 60 returns it as attachment_path.
        ResponseHolder responseHolder = new ResponseHolder();
        responseHolder.setPath(dest_file.toString());
        return responseHolder.getPath();
    }

    /**
     * Fetches notifications from server and replaces the stored notifications with them.
     */
    public final void syncNotifications(AppDelegate appDelegate) {
        // The org id is passed to the parser as zsid and is also used to tag every stored row.
        String zsid = appDelegate.orgId;
        // Only the first page of 25 is fetched, and is_reset_badge=true is sent with it.
        String params = ExpenseApiRequestHandler.pageQuery(1, 25, "").concat("&formatneeded=true&is_reset_badge=true");
        String url = ExpenseApiRequestHandler.buildUrl("notifications/", "", params);
        NotificationsParser notificationsParser = new NotificationsParser();
        // The parser is given its holder and the org id before the request. The notification list
        // is then read from the holder that the request returns.
        notificationsParser.holder = new ResponseHolder();
        notificationsParser.zsid = zsid;
        ArrayList<PushNotification> pushNotifications = ExpenseApiRequestHandler.request(url, notificationsParser, "get", null, "", "").getPushNotifications();
        ContentResolver resolver = getContentResolver();
        String orgId = appDelegate.orgId;
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        Uri uri = ExpenseContract.Notifications.CONTENT_URI;
        // The org's stored notifications are deleted before the inserts. The delete is outside the
        // batch, so if applyBatch throws, the org is left with no notification rows.
        resolver.delete(uri, "companyID=?", new String[]{orgId});
        for (PushNotification notification : pushNotifications) {
            // Each notification becomes one insert tagged with companyID, so rows of several
            // organisations can share the table.
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(uri).withValue("companyID", orgId);
            builder.withValue("notification_id", notification.id);
            builder.withValue("message", notification.message);
            builder.withValue("notification_type", notification.type);
            builder.withValue("date", notification.date);
            builder.withValue("date_formatted", notification.dateFormatted);
            builder.withValue("entity_id", notification.entityId);
            builder.withValue("entity_type", notification.entityType);
            builder.withValue("ref_id", notification.refId);
            builder.withValue("ref_type", notification.refType);
            builder.withValue("is_unread", notification.unread);
            builder.withValue("banner_url", notification.url);
            operations.add(builder.build());
        }
        try {
            // The batch is applied on the provider authority given here. Its two checked
            // exceptions are rethrown unchecked and reach onHandleIntent's generic catch as an
            // error reply with code 0.
            resolver.applyBatch("com.zoho.expense", operations);
        } catch (RemoteException e) {
            throw new RuntimeException("RemoteException applying batch operation", e);
        } catch (OperationApplicationException e) {
            throw new RuntimeException("OperationApplicationException applying batch operation", e);
        }
        // Observers of the notifications URI are told once after the whole batch, not once per
        // row.
        resolver.notifyChange(uri, null);
    }

    /**
     * Fetches departments from server and stores them.
     */
    public final void syncDepartments(AppDelegate appDelegate, int page, boolean readAll, String searchString) {
        Response response;
        // Case 93 passes its isSearch extra as readAll. When true, the encoded search_text follows
        // an empty filter_by. When false, only the empty filter_by is sent. Both ask for 25 per
        // page.
        if (readAll) {
            DepartmentsParser parser = new DepartmentsParser();
            String params = ExpenseApiRequestHandler.pageQuery(page, 25, "&filter_by=".concat(ExpenseApiRequestHandler.encodeParam("&search_text=", searchString))).concat("&formatneeded=true");
            String url = ExpenseApiRequestHandler.buildUrl("departments", "", params);
            ResponseHolder holder = ExpenseApiRequestHandler.request(url, parser, "get", null, "", "");
            response = new Response(holder.getDepartmentArrayList(), holder.getPageContext());
        } else {
            DepartmentsParser parser = new DepartmentsParser();
            String params = ExpenseApiRequestHandler.pageQuery(page, 25, "&filter_by=").concat("&formatneeded=true");
            String url = ExpenseApiRequestHandler.buildUrl("departments", "", params);
            ResponseHolder holder = ExpenseApiRequestHandler.request(url, parser, "get", null, "", "");
            response = new Response(holder.getDepartmentArrayList(), holder.getPageContext());
        }

        // readAll goes on to the writer with its last flag false, where saveDepartment passes
        // true. Unlike the other list syncs, no page context is stored for departments.
        ProviderBatchWriter.writeDepartments((ArrayList) response.getEntityList(), getContentResolver(), appDelegate.orgId, readAll, false);

    }

    /**
     * Fetches categories from server and stores them with their page context.
     */
    public final void syncCategories(AppDelegate appDelegate, int page, boolean isActiVal, String filterBy) {
        // A null filter means Status.Active.
        filterBy = filterBy != null ? filterBy : "Status.Active";
        String orgId = appDelegate.orgId;
        ExpenseCategoryApi expenseCategoryApi = new ExpenseCategoryApi();
        int pageSize = this.pageSize;
        Response response;
        int pageModuleVal;
        // Both branches fetch the same way with pageSize 100. isActiVal only picks page module 71
        // (true) or 72 (false) and is passed to the writer. Case 72 passes its isFilter extra
        // here.
        if (isActiVal) {
            response = expenseCategoryApi.fetchExpenseCategories(page, pageSize, filterBy);
            pageModuleVal = 71;
        } else {
            response = expenseCategoryApi.fetchExpenseCategories(page, pageSize, filterBy);
            pageModuleVal = 72;
        }
        ArrayList expenseCategoryArrayList = (ArrayList) response.getEntityList();

        // The GL code flag comes from ServicePrefs show_glcode_for_categories and defaults to
        // false. The policy argument is "0" here, where the edit page store passes its policyId.
        SharedPreferences servicePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        boolean isGlcodePrefEnabled = servicePrefs.getBoolean("show_glcode_for_categories", false);

        ProviderBatchWriter.writeExpenseCategories(expenseCategoryArrayList, getContentResolver(), appDelegate.orgId, isActiVal, true, isGlcodePrefEnabled, "0");
        ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, pageModuleVal, getContentResolver());
    }

    /**
     * Fetches currencies from server and stores them with their page context.
     */
    public final void syncCurrencies(AppDelegate appDelegate) {
        String orgId = appDelegate.orgId;
        // Lists the configured currencies from settings/currencies with no query. They are written
        // with the writer flag true, which saveCurrency and the edit page pass as false, and the
        // page context goes under module 102.
        String url = ExpenseApiRequestHandler.buildUrl("settings/currencies", "", "");
        ResponseHolder responseHolder = ExpenseApiRequestHandler.request(url, new CurrencyParser(), "get", null, "", "");
        Response response = new Response(responseHolder.getCurrencies(), responseHolder.getPageContext());
        ProviderBatchWriter.writeCurrencies((ArrayList) response.getEntityList(), getContentResolver(), appDelegate.orgId, true);
        ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, 102, getContentResolver());
    }

    /**
     * Fetches the expense edit page settings, saves the preferences and stores the related lists.
     */
    public final void syncExpenseMeditpage(AppDelegate appDelegate) throws JSONException {
        // Storing is handed to the static storeExpenseMeditpage, with this service as the Context.
        // A JSONException from it propagates to onHandleIntent's generic catch.
        String url = ExpenseApiRequestHandler.buildUrl("expenses/meditpage", "", "&formatneeded=true");
        ExpenseMEditpageJsonHandler expenseMEditpageJsonHandler = new ExpenseMEditpageJsonHandler();
        ResponseHolder holder = ExpenseApiRequestHandler.request(url, expenseMEditpageJsonHandler, "get", null, "", "");
        ExpenseSettings expenseSettings = holder.getExpenseMEditpage();
        storeExpenseMeditpage(this, appDelegate.orgId, expenseSettings);
    }

    /**
     * Saves the edit page's preferences and stores its lists for the organisation: the sync's own
     * reply and the edit page (222) the sign-in and the launcher receive through ApiController.
     */
    public static void storeExpenseMeditpage(Context context, String orgId, ExpenseSettings expenseSettings) throws JSONException {
        // All preferences go into one editor and are saved with apply(). Later reads of
        // sharedPrefs in this method see the in-memory values at once.
        SharedPreferences sharedPrefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        ExpensePreferences settings = expenseSettings.settings;
        // Each preference key takes the field written beside it. The pairing is fixed by these
        // lines rather than by matching names, so a key and its field should be changed together.
        editor.putString("mileage_unit", settings.createdBy);
        editor.putString("mileage_category_id", settings.createdByName);
        editor.putString("mileage_category_name", settings.modifiedBy);
        editor.putString("mileage_category_icon_name", settings.modifiedByName);
        editor.putBoolean("isMileageConfigured", settings.draft);
        editor.putBoolean("mark_expenses_as_reimbursable", settings.submitted);
        editor.putBoolean("is_maximum_amount_required", settings.billable);
        editor.putString("maximum_allowed_amount", settings.projectName);
        editor.putString("maximum_allowed_amount_formatted", settings.description);
        editor.putBoolean("is_receipt_required", settings.reviewed);
        editor.putString("receipt_required_amount", settings.note);
        editor.putString("receipt_required_amount_formatted", settings.customerName);
        editor.putBoolean("is_description_required", settings.archived);
        editor.putBoolean("is_exp_aging_required", settings.taxInclusive);
        editor.putString("max_exp_age", settings.accountName);
        editor.putString("mileage_year_reset_month", settings.paymentMode);
        editor.putBoolean("reclaim_vat_for_mileage", settings.receiptRequired);
        editor.putInt("distance_travel_limit", settings.decimalPlaces);
        editor.putBoolean("is_vehicle_configured", settings.tagsRequired);
        editor.putString("previous_vehicle_id", settings.reportingPeriod);
        editor.putString("per_diem_category_id", settings.reimbursementMode);
        editor.putString("per_diem_category_name", settings.referenceNumber);
        editor.putBoolean("is_vendor_sync_enabled", settings.autoCategorize);
        editor.putBoolean("is_duration_based_rates_configured", expenseSettings.drataNiaSettings.rateBased);
        editor.putBoolean("can_show_projects", expenseSettings.enabled);
        editor.putString("user_default_policy_currency_code", expenseSettings.reportName);
        editor.putString("user_default_policy_currency_id", expenseSettings.organizationId);
        editor.putString("policy_currency_symbol", expenseSettings.ownerName);
        // tax_json holds the whole ExpenseSettings serialised by toJson, not only its taxes.
        editor.putString("tax_json", expenseSettings.toJson());
        editor.putBoolean("is_expense_level_tag_enabled", expenseSettings.multiCurrencyEnabled);
        // Stored as the raw IEEE bits of the double, so it must be read back with getLong and
        // Double.longBitsToDouble. For example, 1.0 is stored as 4607182418800017408.
        editor.putLong("distance_travelled", Double.doubleToRawLongBits(expenseSettings.exchangeRate));
        editor.apply();

        // Each list in the reply is stored as one complete page: page 1, has_more_page false, one
        // total page, and total and per_page both equal to the list size. For example, 12
        // categories give total "12" and per_page "12".
        PageContext categoriesPageContext = new PageContext();
        categoriesPageContext.setPage(1);
        categoriesPageContext.setHas_more_page("false");
        categoriesPageContext.setTotal(expenseSettings.categories.size() + "");
        categoriesPageContext.setTotalPages("1");
        categoriesPageContext.setPer_page(expenseSettings.categories.size() + "");

        PageContext settingsPageContext = new PageContext();
        settingsPageContext.setPage(1);
        settingsPageContext.setHas_more_page("false");
        settingsPageContext.setTotal(expenseSettings.settingOptions.size() + "");
        settingsPageContext.setTotalPages("1");
        settingsPageContext.setPer_page(expenseSettings.settingOptions.size() + "");


        PageContext paidThroughAccountListPageContext = new PageContext();
        paidThroughAccountListPageContext.setPage(1);
        paidThroughAccountListPageContext.setHas_more_page("false");
        paidThroughAccountListPageContext.setTotal(expenseSettings.paidThroughAccounts.size() + "");
        paidThroughAccountListPageContext.setTotalPages("1");
        paidThroughAccountListPageContext.setPer_page(expenseSettings.paidThroughAccounts.size() + "");

        PageContext taxListPageContext = new PageContext();
        taxListPageContext.setPage(1);
        taxListPageContext.setHas_more_page("false");
        taxListPageContext.setTotal(expenseSettings.taxes.size() + "");
        taxListPageContext.setTotalPages("1");
        taxListPageContext.setPer_page(expenseSettings.taxes.size() + "");

        ArrayList<ExpenseCategory> category_Array = expenseSettings.categories;

        // This org's categories are cleared with deleteCompanyData before the write, so categories
        // missing from the reply do not remain. The writer is called with both flags false.
        AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseContract.ExpenseCategories.CONTENT_URI);

        // The settings' policyId is used as the policy for the category, per diem, mileage-rate
        // and vehicle rows, and as the policy_id in the duration-rates delete below.
        String glcodePref = settings.policyId;
        boolean isGlcodePrefEnabled = sharedPrefs.getBoolean("show_glcode_for_categories", false);

        // Paid-through accounts, currencies, taxes and branches are written without being cleared
        // first, so each writer decides what happens to its old rows.
        ProviderBatchWriter.writeExpenseCategories(category_Array, context.getContentResolver(), orgId, false, false, isGlcodePrefEnabled, glcodePref);
        ProviderBatchWriter.writePaidThroughAccounts(expenseSettings.paidThroughAccounts, context.getContentResolver(), orgId);
        ProviderBatchWriter.writeCurrencies(expenseSettings.currencies, context.getContentResolver(), orgId, false);
        ProviderBatchWriter.writeTaxes(expenseSettings.taxes, context.getContentResolver(), orgId);
        ProviderBatchWriter.writeBranches(expenseSettings.branches, context.getContentResolver(), orgId);
        // The exemptions' writer adds rows, so the organisation's old ones go first.
        AppDelegate.Companion.getInstance().deleteCompanyData(database.ContractUris.TaxExemptionsContract.contentUri);
        ProviderBatchWriter.writeTaxExemptions(expenseSettings.taxExemptions, context.getContentResolver(), orgId);
        ProviderBatchWriter.writeVatCountries(expenseSettings.gccCountries, context.getContentResolver(), orgId);
        // Policies and per diem rates are cleared and rewritten only when the reply contains them.
        // A null list keeps the rows already stored.
        if (expenseSettings.policies != null) {
            AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseContract.CategoryPolicies.CONTENT_URI);
            ProviderBatchWriter.writePolicies(expenseSettings.policies, context.getContentResolver(), orgId);
        }
        if (expenseSettings.drataNiaRates != null) {
            AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseContract.DrataNiaRates.CONTENT_URI);
            ProviderBatchWriter.writeDrataNiaRates(expenseSettings.drataNiaRates, context.getContentResolver(), orgId, glcodePref);
        }
        // The duration rates of the per diem preferences, replaced for the same policy (the per diem form reads them by policy).
        context.getContentResolver().delete(database.ContractUris.DrataniaDurationBasedRatesContract.contentUri, "companyID=? AND policy_id=?", new String[]{orgId, glcodePref});
        ProviderBatchWriter.writeDrataNiaDurationRates(expenseSettings.drataNiaSettings.durationRates, context.getContentResolver(), orgId, glcodePref);
        // Mileage rates and vehicles are cleared and rewritten on every call, even when the
        // reply's lists are empty.
        AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseContract.MileageRates.CONTENT_URI);
        ProviderBatchWriter.writeMileageRates(settings.mileageRates, context.getContentResolver(), orgId, glcodePref);
        AppDelegate.Companion.getInstance().deleteCompanyData(ExpenseContract.Vehicles.CONTENT_URI);
        ProviderBatchWriter.writeVehicles(settings.vehicles, context.getContentResolver(), orgId, glcodePref);
        // Vehicle-type rates depend on a preference that this method reads but does not set. When
        // it is on, the org's vehicle mileage rates are deleted by companyID and rewritten from
        // distanceRates.
        if (sharedPrefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            context.getContentResolver().delete(ExpenseContract.VehicleMileageRates.CONTENT_URI, "companyID=?", new String[]{orgId});
            ProviderBatchWriter.writeVehicleTypes(expenseSettings.distanceRates, context.getContentResolver(), orgId, glcodePref);
            // Fuel types and engine capacities are added only for org_version "uk". fetchVehicles
            // stores the same two lists under the same test.
            if (sharedPrefs.getString("org_version", "").equals("uk")) {
                ProviderBatchWriter.writeFuelTypes(settings.fuelTypes, context.getContentResolver(), orgId);
                ProviderBatchWriter.writeEngineCapacities(settings.engineCapacityRanges, context.getContentResolver(), orgId);
            }
        }
        // Page modules 2, 32, 58 and 59 hold the page contexts for categories, paid-through
        // accounts, payment options and taxes.
        ProviderBatchWriter.writePageContext(categoriesPageContext, orgId, 2, context.getContentResolver());
        ProviderBatchWriter.writePageContext(paidThroughAccountListPageContext, orgId, 32, context.getContentResolver());
        ProviderBatchWriter.writePageContext(settingsPageContext, orgId, 58, context.getContentResolver());
        ProviderBatchWriter.writePageContext(taxListPageContext, orgId, 59, context.getContentResolver());
        ArrayList<StateDetails> states = expenseSettings.stateDetails;
        // States and payment modes are written only when present. They are not cleared
        // first, so the writers alone decide what happens to old rows.
        if (states != null) {
            ProviderBatchWriter.writeStates(states, context.getContentResolver(), orgId);
        }
        // Custom fields are written under the entity "default" with both flags true, and without a
        // null check.
        ProviderBatchWriter.writeCustomFields("default", expenseSettings.customFields, context.getContentResolver(), orgId, true, true);
        ArrayList<ExpenseOptions> paymentModes = expenseSettings.settingOptions;
        if (paymentModes != null) {
            ProviderBatchWriter.writePaymentModes(paymentModes, context.getContentResolver(), orgId);
        }
        // Reporting tags are written only when multiCurrencyEnabled is set and the list is
        // present.
        if (expenseSettings.multiCurrencyEnabled) {
            ArrayList<ReportingTagDetails> reportingTags = expenseSettings.reportingTags;
            if (reportingTags != null) {
                ProviderBatchWriter.writeReportingTags(reportingTags, context.getContentResolver(), orgId);
            }
        }
    }

    /**
     * Returns the page it fetched as well as storing it. Cases 4 and 47 reach this method, with 47
     * passing isApproval true.
     */
    public final ArrayList<ExpenseReportDetails> syncExpenseReports(boolean isApproval, boolean isAdminView, AppDelegate appDelegate, int page,
            boolean isSearch, String searchText, boolean isFilter, String filter, String lastModification, String tripId, int pageModule) {
        String filterBy;
        // With a null filter, approvals use Type.MyApproval,Status.All and the user's own reports
        // use Type.Report,Status.All.
        if (filter == null) {
            filterBy = isApproval ? "Type.MyApproval,Status.All" : "Type.Report,Status.All";
        } else {
            filterBy = filter;
        }
        ExpenseReportFetcher expenseReportsApi = new ExpenseReportFetcher();
        Response response;
        // The caller's pageModule goes into the fetch call and is then replaced for searches and
        // filters: approvals use 49 (search) or 48 (filter), own reports 38 or 39. A plain fetch
        // keeps the caller's module, for example 4, 47, 113 or 125.
        if (isApproval) {
            if (isSearch) {
                // searchReports receives the caller's module before pageModule is reassigned. A
                // search takes priority over a filter when both flags are set.
                response = expenseReportsApi.searchReports(true, isAdminView, searchText, page, pageModule);
                pageModule = 49;
            } else if (isFilter) {
                // Filtered fetches send empty strings in place of the last-modification time and
                // the trip id.
                response = expenseReportsApi.fetchReports(page, pageModule, filterBy, "", "");
                pageModule = 48;
            } else {
                response = expenseReportsApi.fetchReports(page, pageModule, filterBy, lastModification, tripId);
            }
        } else if (isSearch) {
            response = expenseReportsApi.searchReports(false, false, searchText, page, pageModule);
            pageModule = 38;
        } else if (isFilter) {
            response = expenseReportsApi.fetchReports(page, pageModule, filterBy, "", "");
            pageModule = 39;
        } else {
            response = expenseReportsApi.fetchReports(page, pageModule, filterBy, lastModification, tripId);
        }
        ArrayList entityList = (ArrayList) response.getEntityList();
        // Rows go to list 47 for approvals and to list 4 otherwise, whatever pageModule is. page
        // == 1 is passed so that the first page can start a fresh list.
        ProviderBatchWriter.writeExpenseReports(isApproval ? 47 : 4, entityList, getContentResolver(), appDelegate.orgId, isFilter, isSearch, false, page == 1);
        ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, pageModule, getContentResolver());
        return entityList;
    }

    public final ArrayList<ExpenseRecord> syncExpenses(AppDelegate appDelegate, int page, boolean isSearch, String searchText, boolean isFilter,
            String filter, String lastModification, String tripId) {
        String filterBy;
        // A null filter means Status.All.
        if (filter == null) {
            filterBy = "Status.All";
        } else {
            filterBy = filter;
        }
        ExpensesFetcher expenseApi = new ExpensesFetcher();
        Response response;
        int pageModule;
        // A search sends only the encoded search text in place of a filter (module 10). A filter
        // sends filterBy (module 11). A plain fetch also sends the last-modification time and trip
        // id (module 1).
        if (isSearch) {
            response = expenseApi.fetchExpenses(page, ExpenseApiRequestHandler.encodeParam("&search_text=", searchText), "", "");
            pageModule = 10;
        } else if (isFilter) {
            response = expenseApi.fetchExpenses(page, filterBy, "", "");
            pageModule = 11;
        } else {
            response = expenseApi.fetchExpenses(page, filterBy, lastModification, tripId);
            pageModule = 1;
        }
        ArrayList entityList = (ArrayList) response.getEntityList();
        entityList.size();
        // A plain first page clears the stored expenses through DatabaseHelper before writing, so
        // expenses gone from the server are removed. Search and filter pages leave the stored rows
        // alone.
        if (page == 1 && !isSearch && !isFilter) {
            new DatabaseHelper(appDelegate).deleteExpenses("", false, false);
        }
        // The writer's last flag is page > 1, the reverse of the page == 1 flag that the report,
        // trip and user writers take.
        ProviderBatchWriter.writeExpenses(entityList, getContentResolver(), appDelegate.orgId, isFilter, isSearch, false, page > 1);
        ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, pageModule, getContentResolver());
        return entityList;
    }

    public final void syncMerchants(AppDelegate appDelegate, int page, String lastModifiedTime) throws IOException {
        // Asks for 25 merchants a page, with the last-modified time encoded into the query. The
        // reply stays a raw string and is parsed in storeMerchants.
        String params = ExpenseApiRequestHandler.pageQuery(page, 25, "").concat(ExpenseApiRequestHandler.encodeParam("&last_modified_time=", lastModifiedTime));
        String response = ExpenseApiRequestHandler.requestString(ExpenseApiRequestHandler.buildUrl("merchants", "", params), "", "get");
        storeMerchants(response, getContentResolver(), appDelegate.orgId);
    }

    /** The merchants of a reply ("merchants"), written for the org: the sync's and the launcher's request 3 alike. */
    public static void storeMerchants(String response, ContentResolver resolver, String orgId) {
        // jsonParser maps the whole reply string onto MerchantList. Any exception it raises ends
        // in onHandleIntent's error reply, and nothing is written in that case.
        MerchantList merchantList = (MerchantList) BaseAppDelegate.jsonParser.fromJson(MerchantList.class, response);
        ProviderBatchWriter.writeMerchants(merchantList.getMerchants(), resolver, orgId);
    }

    public final void syncOrganizations() {
        String url = TextUtils.isEmpty(null) ? ExpenseApiRequestHandler.buildUrl("organizations", "", "&formatneeded=true&detailedlist=true")
                : ExpenseApiRequestHandler.buildUrl("organizations/", null, "&formatneeded=true");
        // The parser gets a fresh holder before the request, and the company list is read from the
        // holder that the request returns.
        CompanyResponseParser parser = new CompanyResponseParser();
        parser.holder = new ResponseHolder();
        ResponseHolder holder = ExpenseApiRequestHandler.request(url, parser, "get", null, "", "");
        // The page context is built locally as one full page, with per_page and total both equal
        // to the number of companies. For example, 3 companies give "3" and "3".
        PageContext pageContext = new PageContext();
        pageContext.setHas_more_page("false");
        pageContext.setPage(1);
        pageContext.setPer_page("" + holder.getCompanies().size());
        pageContext.setTotal("" + holder.getCompanies().size());
        pageContext.setTotalPages("1");
        Response response = new Response(holder.getCompanies(), pageContext);
        ArrayList entityList = (ArrayList) response.getEntityList();
        // Companies are written with flag true. Their page context is stored under org "1" and
        // module 6 rather than under the current org id.
        ProviderBatchWriter.writeCompanies(entityList, getContentResolver(), true);
        ProviderBatchWriter.writePageContext(response.getContext(), "1", 6, getContentResolver());
        entityList.size();
    }

    public final void syncRoles(AppDelegate appDelegate, int page) {
        RolesParser parser = new RolesParser();
        parser.responseHolder = new ResponseHolder();
        // Fetches one page of 25 roles with an empty filter_by.
        String params = ExpenseApiRequestHandler.pageQuery(page, 25, "&filter_by=").concat("&formatneeded=true");
        ResponseHolder holder = ExpenseApiRequestHandler.request(ExpenseApiRequestHandler.buildUrl("roles", "", params), parser, "get", null, "", "");
        Response response = new Response(holder.getRolesArrayList(), holder.getPageContext());
        // The writer flag is false here and true in saveRole. The page context goes under module
        // 90.
        ProviderBatchWriter.writeRoles((ArrayList) response.getEntityList(), getContentResolver(), appDelegate.orgId, false);
        ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, 90, getContentResolver());
    }

    public final void syncTrips(AppDelegate appDelegate, int page, boolean isFilter, String filter, String lastModification, String type) {
        String filterBy;
        if (filter == null) {
            // type is "is_approval" for case 125 and "" for case 113. It must not be null, because
            // equals is called on it.
            if (type.equals("is_approval")) {
                filterBy = "Type.MyApproval,Status.All";
            } else {
                filterBy = "Status.All";
            }
        } else {
            filterBy = filter;
        }
        TripsApi tripsApi = new TripsApi();
        boolean isApproval = type.equals("is_approval");
        // The non-approval list always writes into module 113, whether or not a filter is applied.
        // Filtered trips differ only in their page module.
        int listModule = 113;
        Response response;
        int pageModule;
        // Page modules: approvals 126 when filtered and 125 when plain, other trips 114 when
        // filtered and 113 when plain. Filtered fetches send an empty last-modification time.
        if (isApproval) {
            if (isFilter) {
                response = tripsApi.fetchTrips(page, filterBy, "");
                pageModule = 126;
            } else {
                response = tripsApi.fetchTrips(page, filterBy, lastModification);
                pageModule = 125;
            }
        } else if (isFilter) {
            response = tripsApi.fetchTrips(page, filterBy, "");
            pageModule = 114;
        } else {
            response = tripsApi.fetchTrips(page, filterBy, lastModification);
            pageModule = 113;
        }
        ArrayList entityList = (ArrayList) response.getEntityList();
        entityList.size();
        // The last argument is true on page 1, so the writer can start a fresh list there.
        // The flag before it picks the list's own table (the one the list reads): a plain fetch sets it, a filtered one not.
        ProviderBatchWriter.writeTrips(type.equals("is_approval") ? 125 : listModule, entityList, getContentResolver(), appDelegate.orgId, !isFilter, page == 1);
        ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, pageModule, getContentResolver());
    }

    public final ArrayList<User> syncUsers(AppDelegate appDelegate, int page, boolean isSearch, String searchText, boolean isFilter, String filter) {
        String filterBy;
        // A null filter means Status.All.
        if (filter == null) {
            filterBy = "Status.All";
        } else {
            filterBy = filter;
        }
        Response response;
        int pageModule;
        // A search sends the encoded search text with no filter_by (module 83). Filtered and plain
        // fetches build the same query from filterBy and differ only in their module, 84 or 82.
        if (isSearch) {
            UsersParser parser = new UsersParser();
            String params = ExpenseApiRequestHandler.pageQuery(page, 25, ExpenseApiRequestHandler.encodeParam("&search_text=", searchText)).concat("&formatneeded=true");
            ResponseHolder holder = ExpenseApiRequestHandler.request(ExpenseApiRequestHandler.buildUrl("users", "", params), parser, "get", null, "", "");
            response = new Response(holder.getUserDetailsArrayList(), holder.getPageContext());
            pageModule = 83;
        } else if (isFilter) {
            UsersParser parser = new UsersParser();
            String params = ExpenseApiRequestHandler.pageQuery(page, 25, "&filter_by=".concat(filterBy)).concat("&formatneeded=true");
            ResponseHolder holder = ExpenseApiRequestHandler.request(ExpenseApiRequestHandler.buildUrl("users", "", params), parser, "get", null, "", "");
            response = new Response(holder.getUserDetailsArrayList(), holder.getPageContext());
            pageModule = 84;
        } else {
            UsersParser parser = new UsersParser();
            String params = ExpenseApiRequestHandler.pageQuery(page, 25, "&filter_by=".concat(filterBy)).concat("&formatneeded=true");
            ResponseHolder holder = ExpenseApiRequestHandler.request(ExpenseApiRequestHandler.buildUrl("users", "", params), parser, "get", null, "", "");
            response = new Response(holder.getUserDetailsArrayList(), holder.getPageContext());
            pageModule = 82;
        }
        ArrayList entityList = (ArrayList) response.getEntityList();
        entityList.size();
        // isSearch, isFilter and page == 1 go to the writer. Case 82 also gets the list back under
        // user_list.
        ProviderBatchWriter.writeUsers(entityList, getContentResolver(), appDelegate.orgId, isSearch, isFilter, page == 1);
        ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, pageModule, getContentResolver());
        return entityList;
    }

    public final ArrayList<VehicleDetails> fetchVehicles(AppDelegate appDelegate) {
        VehicleResponseParser vehicleResponseParser = new VehicleResponseParser();
        String url = ExpenseApiRequestHandler.buildUrl("settings/vehicles", "", "&formatneeded=true");
        ResponseHolder holder = ExpenseApiRequestHandler.request(url, vehicleResponseParser, "get", null, "", "");
        // For org_version "uk" the reply's engine capacities and fuel types are stored. The
        // vehicles themselves are only returned, and case 79 puts them under vehicle_list.
        if (getSharedPreferences("ServicePrefs", 0).getString("org_version", "").equals("uk")) {
            ProviderBatchWriter.writeEngineCapacities(holder.getEngineCapacityDetailsArrayList(), getContentResolver(), appDelegate.orgId);
            ProviderBatchWriter.writeFuelTypes(holder.getFuelTypeDetailsArrayList(), getContentResolver(), appDelegate.orgId);
        }
        return holder.getVehicleDetailsArrayList();
    }

    public final ExpenseReportDetails fetchExpenseReportDetails(AppDelegate appDelegate, String reportId, boolean isApproval) {
        ExpenseReportResponseHandler parser = new ExpenseReportResponseHandler();
        // Approvals add show_resolved_duplicates=true. The path is
        // expensereports/{id}/approvalhistory in both cases.
        String params = isApproval ? "&show_resolved_duplicates=true" : "";
        String url = ExpenseApiRequestHandler.buildUrl("expensereports/", reportId + "/approvalhistory", params.concat("&formatneeded=true"));
        // Only the first parsed report is used.
        ExpenseReportDetails details = (ExpenseReportDetails) ExpenseApiRequestHandler.request(url, parser, "get", null, "", "")
                .getExpenseReportDetails().get(0);
        ContentValues values = new ContentValues();
        values.put("report_number", details.getReport_number());
        values.put("reimbursable_total_formatted", details.getReimbursable_total_formatted());
        values.put("report_name", details.getReport_name());
        // report_to takes the end date and report_from takes the start date, each with its
        // formatted form.
        values.put("report_to", details.getEnd_date());
        values.put("report_to_formatted", details.getEnd_date_formatted());
        values.put("report_from", details.getStart_date());
        values.put("report_from_formatted", details.getStart_date_formatted());
        values.put("status", details.getStatus());
        values.put("status_formatted", details.getStatus_formatted());
        values.put("total_formatted", details.getTotal_formatted());
        values.put("comments_count", Long.valueOf(details.getComments_count()));
        values.put("expense_for", details.getDescription());
        values.put("policy_violated", Boolean.valueOf(details.isPolicy_violated()));
        values.put("is_archived", Boolean.valueOf(details.isIs_archived()));
        values.put("is_shared_report", Boolean.valueOf(details.isIs_shared_report()));
        values.put("sub_status", details.getSub_status());
        values.put("sub_status_formatted", details.getSub_status_formatted());
        Uri reportsUri = ExpenseContract.ExpenseReports.CONTENT_URI;
        // Updates the summary row in the approvals table or the own-reports table, matched by org
        // and report id. If no row matches, nothing is inserted.
        Uri uri = isApproval ? ExpenseContract.ApprovalReports.CONTENT_URI : reportsUri;
        getContentResolver()
                .update(uri, values, "companyID=? AND report_id=?", new String[]{appDelegate.orgId, details.getReport_id()});
        return details;
    }

    public final void joinOrganization(AppDelegate appDelegate, String zsid) {
        String orgId = appDelegate.orgId;
        // zsid names the organisation being joined and forms organizations/{zsid}/join. The POST
        // body is empty.
        String url = ExpenseApiRequestHandler.buildUrl("organizations/", zsid + "/join", "&formatneeded=true");
        ExpenseApiRequestHandler.post(url, new MessageResponseParser(), "");
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        // After the POST returns, the stored organisation row is marked org_action "goto". It is
        // matched by companyID = zsid, not by the current org.
        values.put("org_action", "goto");
        resolver.update(ExpenseContract.Organizations.CONTENT_URI, values, "companyID=?", new String[]{zsid});
    }

    public final Payment saveAdvancePayment(Payment payment, int advanceEntity) {
        Payment paymentDetails;
        // An empty advance_payment_id means create, with POST to advancepayments/. Otherwise PUT
        // goes to that id. Both send payment.constructJSON().
        if (TextUtils.isEmpty(payment.getAdvance_payment_id())) {
            String url = ExpenseApiRequestHandler.buildUrl("advancepayments/", "", "&formatneeded=true");
            paymentDetails = ExpenseApiRequestHandler.post(url, new PaymentResponseParser(), payment.constructJSON()).getPaymentDetails();
        } else {
            String url = ExpenseApiRequestHandler.buildUrl("advancepayments/", payment.getAdvance_payment_id(), "&formatneeded=true");
            paymentDetails = ExpenseApiRequestHandler.put(url, new PaymentResponseParser(), payment.constructJSON()).getPaymentDetails();
            CompanyResponseParser repository = this.paymentRepository;
            String advancePaymentId = payment.getAdvance_payment_id();
            // After an update, DeleteAdvanceItemCoroutine is launched with the payment's id. The
            // item rebuilt below is handed to a separately launched InsertAdvanceItemCoroutine.
            CoroutineLauncher.launch(new DeleteAdvanceItemCoroutine(repository, advancePaymentId, null));
        }
        // The saved payment goes into the local list only when its user created it or when the
        // request came from entity 144. Case 44 defaults advanceEntity to 116, so without that
        // extra only self-created payments are inserted.
        if (paymentDetails.getUser_id().equals(paymentDetails.getCreated_by_id()) || advanceEntity == 144) {
            ArrayList<AdvancePaymentListItem> list = new ArrayList<>();
            list.add(new AdvancePaymentListItem(paymentDetails.getAdvance_payment_id(),
                    paymentDetails.getCreated_time(), paymentDetails.getDate_formatted(), paymentDetails.getDate(),
                    paymentDetails.getTrip_number(), paymentDetails.getReference_number(),
                    paymentDetails.getAmount_formatted(), paymentDetails.getAmount(),
                    paymentDetails.getStatus_formatted(), paymentDetails.getStatus(),
                    paymentDetails.getAdvance_status_formatted(), paymentDetails.getAdvance_status(),
                    paymentDetails.getReport_name(), paymentDetails.getApprover_zuid(),
                    paymentDetails.getApprover_name(), paymentDetails.getUser_zuid(), paymentDetails.getUser_name()));
            CompanyResponseParser repository = this.paymentRepository;
            CoroutineLauncher.launch(new InsertAdvanceItemCoroutine(repository, list, null));
        }
        return paymentDetails;
    }

    public final void addMerchant(AppDelegate appDelegate, String json) throws IOException, ApiException {
        ArrayList list = new ArrayList<>();
        Merchants merchants = new Merchants();
        // The JSON is posted as the raw body and the reply is parsed as MerchantJson.
        String response = ExpenseApiRequestHandler.requestString(ExpenseApiRequestHandler.buildUrl("merchants", "", ""), json, "post");
        MerchantJson merchantJson = (MerchantJson) BaseAppDelegate.jsonParser.fromJson(MerchantJson.class, response);
        int code = merchantJson.getCode();
        String message = merchantJson.getMessage();
        // A non-zero code throws ApiException with the server's message. onHandleIntent returns
        // that as errorCode, and nothing is written.
        if (code != 0) {
            throw new ApiException(code, message);
        }
        if (merchantJson.getCode() == 0) {
            Merchants merchant = merchantJson.getMerchant();
            // Only the id and name of the created merchant are copied into a new Merchants. A
            // reply without a merchant gives a row with both fields null.
            merchants.setMerchant_id(merchant != null ? merchant.getMerchant_id() : null);
            Merchants merchant1 = merchantJson.getMerchant();
            merchants.setMerchant_name(merchant1 != null ? merchant1.getMerchant_name() : null);
            list.add(merchants);
        }
        // One row is written for the org through the same writer that storeMerchants uses.
        ProviderBatchWriter.writeMerchants(list, getContentResolver(), appDelegate.orgId);
    }

    public final void saveCurrency(AppDelegate appDelegate, Currency currency) throws JSONException {
        String orgId = appDelegate.orgId;
        Currency savedCurrency;
        // A null currency_id creates the currency with POST. Any other value, including an empty
        // string, is used as the id for a PUT to settings/currencies/.
        if (currency.getCurrency_id() == null) {
            String jsonData = currency.constructJsonString();
            String url = ExpenseApiRequestHandler.buildUrl("settings/currencies", "", "");
            savedCurrency = (Currency) ExpenseApiRequestHandler.post(url, new CurrencyParser(), jsonData).getCurrencies().get(0);
        } else {
            String jsonData = currency.constructJsonString();
            String url = ExpenseApiRequestHandler.buildUrl("settings/currencies/", currency.getCurrency_id(), "");
            savedCurrency = (Currency) ExpenseApiRequestHandler.put(url, new CurrencyParser(), jsonData).getCurrencies().get(0);
        }
        ContentResolver resolver = getContentResolver();
        String companyId = appDelegate.orgId;
        ArrayList list = new ArrayList<>();
        list.add(savedCurrency);
        // The first currency in the reply is written alone with flag false, whereas syncCurrencies
        // writes its full list with true. Case 104 adds nothing to the result bundle.
        ProviderBatchWriter.writeCurrencies(list, resolver, companyId, false);
    }

    public final void saveMileageRate(AppDelegate appDelegate, String jsonData, String mileageRateId) {
        MileageRateParser mileageRateParser = new MileageRateParser();
        BaseAppDelegate.Companion.isDebugBuild();
        ResponseHolder responseHolder;
        // An empty id posts a new rate. Otherwise PUT goes to that rate's URL. Case 20 chooses
        // isAdded or is_edited by the same emptiness test.
        if (TextUtils.isEmpty(mileageRateId)) {
            String url = ExpenseApiRequestHandler.buildUrl("settings/preferences/expense/mileagerates", "", "&formatneeded=true");
            responseHolder = ExpenseApiRequestHandler.post(url, mileageRateParser, jsonData);
        } else {
            String url = ExpenseApiRequestHandler.buildUrl("settings/preferences/expense/mileagerates/" + mileageRateId, "", "&formatneeded=true");
            responseHolder = ExpenseApiRequestHandler.put(url, mileageRateParser, jsonData);
        }
        MileageDetails saved = responseHolder.getMileageRate();
        // MileageRateParser keeps the saved rate in MileageDetails' fields (effective date in
        // mileageUnit, rate in customer …); the provider writer takes it as a MileageRate.
        MileageRate mileageRate = new MileageRate();
        mileageRate.setEffectiveDate(saved.mileageUnit);
        mileageRate.setEffectiveDateFormatted(saved.purpose);
        mileageRate.setMileageRate(saved.customer);
        mileageRate.setMileageRateFormatted(saved.startLocation);
        mileageRate.setThresholdMileageRate(saved.vendorName);
        mileageRate.setThresholdMileageRateFormatted(saved.vendorId);
        mileageRate.setMileageRateId(saved.endLocation);
        mileageRate.setVehicleType(saved.notes);
        mileageRate.setVehicleTypeFormatted(saved.projectName);
        mileageRate.setVehicleId(saved.endTime);
        ContentResolver resolver = getContentResolver();
        String orgId = appDelegate.orgId;
        ArrayList list = new ArrayList<>();
        list.add(mileageRate);
        // The single rate is written under policy "-1". The edit page store and
        // updateExpensePreferences pass their own policy ids instead.
        ProviderBatchWriter.writeMileageRates(list, resolver, orgId, "-1");
    }

    public final String saveDepartment(AppDelegate appDelegate, String departmentId, String jsonData) {
        DepartmentsParser parser = new DepartmentsParser();
        ResponseHolder holder;
        // An empty departmentId creates with POST. Otherwise PUT goes to departments/{id}.
        if (TextUtils.isEmpty(departmentId)) {
            holder = ExpenseApiRequestHandler.post(ExpenseApiRequestHandler.buildUrl("departments", "", "&formatneeded=true"), parser, jsonData);
        } else {
            holder = ExpenseApiRequestHandler.put(ExpenseApiRequestHandler.buildUrl("departments/" + departmentId, "", "&formatneeded=true"), parser, jsonData);
        }
        // The reply's departments are written with readAll false and the last flag true. The
        // server message is returned for case 97 under dept_saved.
        ProviderBatchWriter.writeDepartments(holder.getDepartmentArrayList(), getContentResolver(), appDelegate.orgId, false, true);
        return holder.getMessage();
    }

    public final String saveRole(AppDelegate appDelegate, String roleId, String jsonData) {
        RoleDetailsParser parser = new RoleDetailsParser(1);
        ResponseHolder holder;
        // An empty roleId creates with POST. Otherwise PUT goes to roles/{id}.
        if (TextUtils.isEmpty(roleId)) {
            holder = ExpenseApiRequestHandler.post(ExpenseApiRequestHandler.buildUrl("roles", "", "&formatneeded=true"), parser, jsonData);
        } else {
            holder = ExpenseApiRequestHandler.put(ExpenseApiRequestHandler.buildUrl("roles/" + roleId, "", "&formatneeded=true"), parser, jsonData);
        }
        ArrayList list = new ArrayList<>();
        // The saved role is written alone with flag true, whereas syncRoles passes false. The
        // message is returned for case 95 under role_saved.
        list.add(holder.getRoleDetails());
        ProviderBatchWriter.writeRoles(list, getContentResolver(), appDelegate.orgId, true);
        return holder.getMessage();
    }

    /**
     * One page (25) of the purchase requests under the filter ("Status.All" without one; for the approvals,
     * "Type.MyApproval,Status.All", as the report and trip approvals), written into the list's table (a first page in
     * place of the stored rows; the approvals' is the table entity 204 reads) with its page context (133 or 204).
     * A reply with a non-zero code is thrown with the server's message.
     */
    public final void syncPurchaseRequests(AppDelegate appDelegate, int page, String filter, boolean isApproval) throws IOException, JSONException, ApiException {
        String filterBy = filter != null ? filter : isApproval ? "Type.MyApproval,Status.All" : "Status.All";
        String params = ExpenseApiRequestHandler.pageQuery(page, 25, "&filter_by=" + filterBy).concat("&formatneeded=true");
        String response = ExpenseApiRequestHandler.requestString(ExpenseApiRequestHandler.buildUrl("purchaserequests", "", params), "", "get");
        PurchaseRequestsList list = (PurchaseRequestsList) BaseAppDelegate.jsonParser.fromJson(PurchaseRequestsList.class, response);
        if (list.getCode() != 0) {
            throw new ApiException(list.getCode(), list.getMessage());
        }
        // page <= 1 also covers a missing page extra, because getInt then returns 0, so that
        // request starts a fresh list.
        ProviderBatchWriter.writePurchaseRequests(list.getPurchase_requests(), getContentResolver(), appDelegate.orgId, false, isApproval, true, page <= 1);
        // The page context is parsed again from the raw reply with UsersParser's helper.
        PageContext pageContext = UsersParser.parsePageContext(new org.json.JSONObject(response));
        if (pageContext != null) {
            ProviderBatchWriter.writePageContext(pageContext, appDelegate.orgId, isApproval ? 204 : 133, getContentResolver());
        }
    }

    public final ArrayList syncAdvancePayments(AppDelegate appDelegate, int page, boolean isSearch, String searchText, boolean isFilter,
            String filter, String tripId, boolean isMyAdvances) {
        AdvancePaymentsApi advancePaymentsApi = new AdvancePaymentsApi();
        String filterBy;
        // A null filter means Type.All,Status.All.
        if (filter == null) {
            filterBy = "Type.All,Status.All";
        } else {
            filterBy = filter;
        }
        Response response;
        int pageModule;
        // Page modules for my advances: search 146, filter 145, plain 144. For all advances:
        // search 139, filter 138, plain 116. Searches send the encoded text in place of a filter,
        // and only plain fetches send the trip id.
        if (isMyAdvances) {
            if (isSearch) {
                response = advancePaymentsApi.fetchAdvancePayments(page, ExpenseApiRequestHandler.encodeParam("&search_text=", searchText), "");
                pageModule = 146;
            } else if (isFilter) {
                response = advancePaymentsApi.fetchAdvancePayments(page, filterBy, "");
                pageModule = 145;
            } else {
                response = advancePaymentsApi.fetchAdvancePayments(page, filterBy, tripId);
                pageModule = 144;
            }
        } else if (isSearch) {
            response = advancePaymentsApi.fetchAdvancePayments(page, ExpenseApiRequestHandler.encodeParam("&search_text=", searchText), "");
            pageModule = 139;
        } else if (isFilter) {
            response = advancePaymentsApi.fetchAdvancePayments(page, filterBy, "");
            pageModule = 138;
        } else {
            response = advancePaymentsApi.fetchAdvancePayments(page, filterBy, tripId);
            pageModule = 116;
        }
        ArrayList entityList = (ArrayList) response.getEntityList();
        // Results for one trip are only returned and not stored, so the stored advance lists stay
        // as they were.
        if (TextUtils.isEmpty(tripId)) {
            int listModule = isMyAdvances ? 144 : 116;
            // Rows go to list 144 for my advances or 116 otherwise, with page == 1 marking a fresh
            // list. Case 116/144 returns the list under advance_payment_list either way.
            ProviderBatchWriter.writeAdvancePayments(entityList, getContentResolver(), appDelegate.orgId, isSearch, isFilter, null, listModule, page == 1);
            ProviderBatchWriter.writePageContext(response.getContext(), appDelegate.orgId, pageModule, getContentResolver());
        }
        return entityList;
    }

    public final void updateExpensePreferences(AppDelegate appDelegate, String jsonData) {
        String url = ExpenseApiRequestHandler.buildUrl("settings/preferences/expense", "", "&formatneeded=true");
        ExpensePreferencesParser parser = new ExpensePreferencesParser();
        parser.holder = new ResponseHolder();
        ExpensePreferences expensePreferences = ExpenseApiRequestHandler.put(url, parser, jsonData).getExpensePreferences();
        SharedPreferences sharedPreferences = getSharedPreferences("ServicePrefs", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only these four keys are refreshed here, saved with commit() before the rates are
        // rewritten. The edit page store writes the same four keys along with many more.
        editor.putString("mileage_unit", expensePreferences.createdBy);
        editor.putString("mileage_category_id", expensePreferences.createdByName);
        editor.putString("mileage_category_name", expensePreferences.modifiedBy);
        editor.putBoolean("isMileageConfigured", expensePreferences.draft);
        editor.commit();
        ContentResolver resolver = getContentResolver();
        Uri uri = ExpenseContract.MileageRates.CONTENT_URI;
        // Only the current org's mileage rates are cleared; other companies' rates are kept.
        AppDelegate.Companion.getInstance().deleteCompanyData(uri);
        // The new rates are stored under the user_default_policy_id preference, which is empty
        // when unset.
        ProviderBatchWriter.writeMileageRates(expensePreferences.mileageRates, getContentResolver(), appDelegate.orgId,
                sharedPreferences.getString("user_default_policy_id", ""));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // getExtras returns null for an intent without extras, and this line then throws before
        // any status is sent.
        Bundle extras = intent.getExtras();
        int entity = extras.getInt("entity");
        String entityId = extras.getString("entity_id");
        // The receiver is optional. Without it the work still runs, but no status, result or error
        // is delivered.
        ResultReceiver resultReceiver = (ResultReceiver) intent.getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER");
        if (resultReceiver != null) {
            // Code 1 says the work has started and is sent before any preference is read or
            // request made.
            resultReceiver.send(1, Bundle.EMPTY);
        }
        SharedPreferences servicePrefs = getSharedPreferences("ServicePrefs", 0);
        // The data-centre settings are copied into the static fields on every intent, before any
        // request is made.
        usePrefix = servicePrefs.getBoolean("is_prefix", false);
        dcPrefix = servicePrefs.getString("dc_prefix", "eu");
        dcBaseDomain = servicePrefs.getString("dc_basedomain", "");
        serviceUrl = servicePrefs.getString("zf_service_url", "");
        // The application context is cast to AppDelegate and passed down as appDelegate, which
        // gives the current org id.
        AppDelegate applicationContext = (AppDelegate) getApplicationContext();
        Bundle result = new Bundle();
        String message;
        int errorCode;

        try {
            switch (entity) {
                // Entities 1 and 1001 both sync expenses. The fetched page goes back under
                // expenses_details and the flag under expenses.
                case 1:
                case 1001:
                    result.putSerializable("expenses_details",
                            syncExpenses(applicationContext, extras.getInt("page"),
                                    extras.getBoolean("isSearch"), extras.getString("searchText"),
                                    extras.getBoolean("isFilter", false), extras.getString("filter"),
                                    extras.getString("last_modification", ""),
                                    extras.getString("trip_id")));
                    result.putBoolean("expenses", true);
                    break;

                case 6:
                    syncOrganizations();
                    result.putBoolean("organizations", true);
                    break;

                // Merchants are synced from the last_modification extra, which defaults to "".
                // Only a Boolean flag is returned.
                case 3:
                    syncMerchants(applicationContext, extras.getInt("page"),
                            extras.getString("last_modification", ""));
                    result.putSerializable("merchants", Boolean.TRUE);
                    break;

                case 4: {
                    boolean isFromAppStart = extras.getBoolean("isFromAppStart", false);
                    boolean isApproval = extras.getBoolean("approvals", false);
                    // entityId decides the action. If it is null, or the intent comes from app
                    // start, the own reports are synced under module 4. If it is "125" or "113",
                    // it is parsed as the page module, so "113" syncs own reports under 113. Any
                    // other value is treated as a report id, and that report's details are
                    // fetched.
                    if (entityId == null || isFromAppStart) {
                        result.putSerializable("expenseReportDetails",
                                syncExpenseReports(false, false, applicationContext,
                                        extras.getInt("page"),
                                        extras.getBoolean("isSearch"),
                                        extras.getString("searchText"),
                                        extras.getBoolean("isFilter", false),
                                        extras.getString("filter"),
                                        extras.getString("last_modification", ""),
                                        extras.getString("trip_id"), 4));
                        result.putBoolean("expreports", true);
                    } else if (!entityId.equals(String.valueOf(125)) && !entityId.equals(String.valueOf(113))) {
                        result.putSerializable("expenseReportDetails",
                                fetchExpenseReportDetails(applicationContext, entityId, isApproval));
                    } else {
                        result.putSerializable("expenseReportDetails",
                                syncExpenseReports(false, false, applicationContext,
                                        extras.getInt("page"),
                                        extras.getBoolean("isSearch"),
                                        extras.getString("searchText"),
                                        extras.getBoolean("isFilter", false),
                                        extras.getString("filter"),
                                        extras.getString("last_modification", ""),
                                        extras.getString("trip_id"),
                                        Integer.parseInt(entityId)));
                    }
                    break;
                }

                case 64:
                    submitExpenseReport(entityId);
                    result.putBoolean("is_approved", true);
                    break;

                case 65:
                    unarchiveExpenseReport(entityId);
                    result.putBoolean("un_archived", true);
                    break;

                // The delete message goes under the key in R.string.static_is_deleted.
                case 120:
                    result.putString(getString(R.string.static_is_deleted), deleteTrip(entityId));
                    break;

                case 121:
                    archiveTrip(entityId);
                    result.putBoolean("is_archived", true);
                    break;

                case 129:
                    approveTrip(entityId);
                    result.putBoolean("is_approved", true);
                    break;

                case 130:
                    unarchiveTrip(entityId);
                    result.putBoolean("un_archived", true);
                    break;

                // The expense id is echoed back under entity_id next to isDeleted.
                case 8:
                    deleteExpense(entityId);
                    result.putBoolean("isDeleted", true);
                    result.putString("entity_id", entityId);
                    break;

                // deleteExpenseReport also removes the local rows. It returns nothing, so only the
                // flag is sent.
                case 17:
                    deleteExpenseReport(entityId);
                    result.putBoolean("isReportDeleted", true);
                    break;

                case 26:
                    result.putSerializable("dateTemplates", fetchDateTemplates(applicationContext));
                    break;

                // The report uses startDate, endDate and page (default 1).
                case 28: {
                    extras.getString("range");
                    String startDate = extras.getString("startDate");
                    String endDate = extras.getString("endDate");
                    result.putSerializable("expensesByCategory",
                            fetchExpensesByCategoryReport(extras.getInt("page", 1), startDate, endDate));
                    break;
                }

                case 30: {
                    extras.getString("range");
                    String startDate = extras.getString("startDate");
                    String endDate = extras.getString("endDate");
                    result.putSerializable("expensesByMerchant",
                            fetchExpensesByMerchantReport(extras.getInt("page", 1), startDate, endDate));
                    break;
                }

                case 37:
                    archiveExpenseReport(entityId);
                    result.putBoolean("is_archived", true);
                    break;

                case 40:
                    takeBackExpenseReport(entityId);
                    result.putBoolean("is_recalled", true);
                    break;

                case 47:
                    // With an empty entityId the approvals list is synced under module 47 and only
                    // the approvals flag is returned. With an id, that report's details are
                    // fetched as an approval.
                    if (TextUtils.isEmpty(entityId)) {
                        syncExpenseReports(true, extras.getBoolean("isAdminView"),
                                applicationContext,
                                extras.getInt("page"),
                                extras.getBoolean("isSearch"),
                                extras.getString("searchText"),
                                extras.getBoolean("isFilter", false),
                                extras.getString("filter"),
                                extras.getString("last_modification", ""),
                                extras.getString("trip_id"), 47);
                        result.putBoolean("approvals", true);
                        break;
                    }
                    result.putSerializable("expenseReportDetails",
                            fetchExpenseReportDetails(applicationContext, entityId, true));
                    break;

                // For documents, entity_id carries the trip id, and doc_id, file_name and
                // file_type supply the rest.
                case 60:
                    result.putString("attachment_path",
                            downloadDocument(extras.getString("entity_id"),
                                    extras.getString("doc_id"),
                                    extras.getString("file_name"),
                                    extras.getString("file_type")));
                    break;

                case 76:
                    syncNotifications(applicationContext);
                    break;

                // The entity id is the bank statement id, and account_id comes from its own extra.
                case 108:
                    result.putSerializable("responseStatus",
                            unmatchBankTransaction(extras.getString("account_id"), entityId));
                    break;

                // The trips sync runs only when entityId is null. With an id nothing is done, and
                // an empty result bundle still reports success.
                case 113:
                    if (entityId == null) {
                        syncTrips(applicationContext, extras.getInt("page"),
                                extras.getBoolean("isFilter", false),
                                extras.getString("filter"),
                                extras.getString("last_modification", ""), "");
                        result.putBoolean("tripreports", true);
                    }
                    break;

                case 133:
                case 204:
                    // The purchase requests list or their approvals (the drawer's, read from the table the entity names).
                    syncPurchaseRequests(applicationContext, extras.getInt("page"), extras.getString("filter"), entity == 204);
                    result.putBoolean("purchase_requests", true);
                    break;

                // Entities 116 and 144 share one path, and 144 selects my advances.
                case 116:
                case 144: {
                    boolean isMyAdvances = entity == 144;
                    int page = extras.getInt("page");
                    boolean isSearch = extras.getBoolean("isSearch");
                    String searchText = extras.getString("searchText");
                    boolean isFilter = extras.getBoolean("isFilter", false);
                    String filter = extras.getString("filter");
                    extras.getString("last_modification", "");
                    result.putSerializable("advance_payment_list",
                            syncAdvancePayments(applicationContext, page, isSearch, searchText,
                                    isFilter, filter,
                                    extras.getString("trip_id"), isMyAdvances));
                    break;
                }

                // The trip id comes from the entity_id extra and the document id from doc_id.
                case 118:
                    deleteTripDocument(extras.getString("entity_id"),
                            extras.getString("doc_id"));
                    result.putBoolean("isAttachmentDeleted", true);
                    break;

                case 127:
                    rejectTrip(extras.getString(getString(R.string.static_comment)),
                            entityId);
                    result.putBoolean("is_rejected", true);
                    break;

                // The edit page sync also rewrites many stored lists and preferences through
                // storeExpenseMeditpage.
                case 222:
                    syncExpenseMeditpage(applicationContext);
                    result.putBoolean("expense_meditpage", true);
                    break;

                // A non-empty entity id edits that rate and reports is_edited. Otherwise a new
                // rate is added and isAdded is reported.
                case 20:
                    if (!TextUtils.isEmpty(entityId)) {
                        saveMileageRate(applicationContext, extras.getString("json"), entityId);
                        result.putBoolean("is_edited", true);
                        break;
                    }
                    saveMileageRate(applicationContext, extras.getString("json"), "");
                    result.putBoolean("isAdded", true);
                    break;

                case 21:
                    updateExpensePreferences(applicationContext, extras.getString("json"));
                    result.putBoolean("isUpdated", true);
                    break;

                case 22:
                    deleteMileageRate(entityId);
                    result.putBoolean("isDeleted", true);
                    break;

                case 23:
                    joinOrganization(applicationContext, entityId);
                    result.putBoolean("isJoined", true);
                    break;

                case 24:
                    requestOrganizationAccess(applicationContext, entityId);
                    result.putBoolean("isRequested", true);
                    break;

                case 101:
                    result.putString("remove_advance",
                            removeAdvancePayment(entityId, extras.getString("id")));
                    break;

                case 102:
                    syncCurrencies(applicationContext);
                    result.putBoolean("currencies_list", true);
                    break;

                // The currency list is wrapped in an ItemList2 and returned under currencies.
                case 103: {
                    ItemList2 currencies = new ItemList2();
                    currencies.setItems(fetchCurrencies(applicationContext));
                    result.putSerializable("currencies", currencies);
                    break;
                }

                // The currency comes from the serialisable currency extra. No result key is set.
                case 104:
                    saveCurrency(applicationContext, (Currency) extras.getSerializable("currency"));
                    break;

                case 105:
                    result.putString("currency_deleted", deleteCurrency(applicationContext, entityId));
                    break;

                case 123:
                    recallTrip(entityId);
                    result.putBoolean("is_recalled", true);
                    break;

                case 124:
                    closeTrip(entityId);
                    result.putBoolean("is_close", true);
                    break;

                case 125:
                    if (entityId == null) {
                        syncTrips(applicationContext, extras.getInt("page"),
                                extras.getBoolean("isFilter", false),
                                extras.getString("filter"),
                                extras.getString("last_modification", ""), "is_approval");
                        result.putBoolean("tripreports", true);
                    }
                    break;

                // The user ids come from the extra keyed by R.string.static_user_id.
                case 43:
                    shareExpenseReport(entityId,
                            extras.getString(getString(R.string.static_user_id)));
                    result.putBoolean(getString(R.string.static_is_shared), true);
                    break;

                case 44: {
                    Payment payment = (Payment) extras.getSerializable("payment");
                    // advanceEntity defaults to 116, which is not 144, so the local insert then
                    // depends only on who created the payment.
                    int advanceEntity = extras.getInt("advanceEntity", 116);
                    extras.getBoolean("Type.All,Status.All", false);
                    result.putSerializable("add_or_update_advance", saveAdvancePayment(payment, advanceEntity));
                    break;
                }

                case 45:
                    result.putString(getString(R.string.static_is_deleted), deleteAdvancePayment(entityId));
                    break;

                case 50:
                    approveExpenseReport(entityId);
                    result.putBoolean("is_approved", true);
                    break;

                case 51: {
                    // The result key comes from the rejected extra itself, so the caller chooses
                    // the key under which true is returned.
                    String rejectedKey = extras.getString("rejected");
                    rejectExpense(entityId,
                            extras.getString(getString(R.string.static_comment)),
                            extras.getString("expense_id"));
                    result.putBoolean(rejectedKey, true);
                    break;
                }

                case 52:
                    reimburseExpenseReport(entityId, extras.getString("json"));
                    result.putBoolean("is_reimbursed", true);
                    break;

                case 53:
                    cancelReimbursement(entityId,
                            extras.getString(getString(R.string.static_comment)));
                    result.putBoolean("is_reimburse_canceled", true);
                    break;

                case 68:
                    result.putString("category_added",
                            saveExpenseCategory(applicationContext, entityId, extras.getString("json")));
                    break;

                case 69:
                    result.putSerializable("category_medit_object",
                            fetchCategoryMeditpage(applicationContext, entityId));
                    break;

                case 70:
                    result.putString("category_deleted", deleteExpenseCategory(applicationContext, entityId));
                    break;

                // The isFilter extra is passed as isActiVal, which picks between page modules 71
                // and 72.
                case 72:
                    syncCategories(applicationContext, extras.getInt("page"),
                            extras.getBoolean("isFilter", false),
                            extras.getString("filter"));
                    result.putBoolean("category_list", true);
                    break;

                // Cases 73 and 74 hide and show a category, returning the server message under
                // category_disabled or category_enabled.
                case 73:
                    result.putString("category_disabled", setCategoryVisibility(applicationContext, entityId, false));
                    break;

                case 74:
                    result.putString("category_enabled", setCategoryVisibility(applicationContext, entityId, true));
                    break;

                case 78:
                    addMerchant(applicationContext, extras.getString("json"));
                    result.putBoolean("merchants", true);
                    break;

                case 79:
                    result.putSerializable("vehicle_list", fetchVehicles(applicationContext));
                    break;

                // saveVehicle is called the same way in both branches. Only the result key
                // differs, isEdited or isAdded.
                case 80:
                    if (!TextUtils.isEmpty(entityId)) {
                        saveVehicle(extras.getString("json"), entityId);
                        result.putSerializable("isEdited", Boolean.TRUE);
                        break;
                    }
                    saveVehicle(extras.getString("json"), entityId);
                    result.putSerializable("isAdded", Boolean.TRUE);
                    break;

                case 81:
                    deleteVehicle(entityId);
                    result.putBoolean("isDeleted", true);
                    break;

                case 82:
                    result.putSerializable("user_list",
                            syncUsers(applicationContext,
                                    extras.getInt("page"),
                                    extras.getBoolean("isSearch"),
                                    extras.getString("searchText"),
                                    extras.getBoolean("isFilter", false),
                                    extras.getString("filter")));
                    break;

                case 90:
                    syncRoles(applicationContext, extras.getInt("page"));
                    result.putBoolean("roles_list", true);
                    break;

                // When clone_role is set, the form of role_id_to_clone is returned under
                // role_cloned. Otherwise entityId's form goes under role_details.
                case 91:
                    if (extras.getBoolean("clone_role")) {
                        result.putSerializable("role_cloned",
                                fetchRoleEditpage(extras.getString("role_id_to_clone")));
                        break;
                    }
                    result.putSerializable("role_details", fetchRoleEditpage(entityId));
                    break;

                case 92:
                    result.putString("role_deleted", deleteRole(entityId));
                    break;

                // The isSearch extra is passed as readAll.
                case 93:
                    syncDepartments(applicationContext, extras.getInt("page"),
                            extras.getBoolean("isSearch"),
                            extras.getString("searchText"));
                    result.putBoolean("department_list", true);
                    break;

                case 95:
                    result.putString("role_saved", saveRole(applicationContext, entityId, extras.getString("json")));
                    break;

                case 96:
                    result.putSerializable("role_details", fetchRoleDetails(entityId));
                    break;

                case 97:
                    result.putString("dept_saved", saveDepartment(applicationContext, entityId, extras.getString("json")));
                    break;

                case 98:
                    result.putString("dept_deleted", deleteDepartment(entityId));
                    break;

                // The bulk-add result goes back under the key result.
                case 99:
                    result.putSerializable("result", bulkAddExpenses(extras.getString("json")));
                    break;

                // Unknown entities do nothing and still report success, with an empty bundle.
                default:
                    break;
            }
            // Reached only when the chosen case returns normally. A null message then means
            // success.
            message = null;
            errorCode = 0;
        } catch (ApiException e) {
            message = e.getMessage();
            errorCode = e.getErrorCode();
        } catch (JsonSyntaxException e) {
            message = TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage();
            errorCode = 0;
        } catch (Exception ex) {
            message = TextUtils.isEmpty(ex.getMessage()) ? ex.toString() : ex.getMessage();
            errorCode = 0;
        }

        if (resultReceiver != null) {
            // Success or failure is decided only by whether a message is present, not by which
            // catch ran. The generic catches supply a description when an exception has no message.
            if (TextUtils.isEmpty(message)) {
                resultReceiver.send(3, result);
            } else {
                result.putString("errormessage", message);
                result.putInt("errorCode", errorCode);
                resultReceiver.send(2, result);
            }
        }
    }

    /**
     * Returns the server's message for case 70 under category_deleted.
     */
    public final String deleteExpenseCategory(AppDelegate appDelegate, String categoryId) {
        String orgId = appDelegate.orgId;
        // The local detail row is deleted before the DELETE request, so it is already gone if the
        // request then throws.
        getContentResolver().delete(ExpenseContract.CategoryDetails.CONTENT_URI, "category_id=?", new String[]{categoryId});
        String url = ExpenseApiRequestHandler.buildUrl("expensecategories/", categoryId, "&formatneeded=true");
        return ExpenseApiRequestHandler.request(url, new MessageResponseParser(), "delete", null, "", "").getMessage();
    }

    /**
     * The reply message is not returned. Case 17 reports only isReportDeleted.
     */
    public final void deleteExpenseReport(String reportId) {
        MessageResponseParser parser = new MessageResponseParser();
        // The server delete runs first. The local rows are removed from reports, report expenses
        // and approvals only after the request returns.
        ExpenseApiRequestHandler.request(ExpenseApiRequestHandler.buildUrl("expensereports/", reportId, ""), parser, "delete", null, "", "");
        getContentResolver().delete(ExpenseContract.ExpenseReports.CONTENT_URI, "report_id=?", new String[]{reportId});
        getContentResolver().delete(ExpenseContract.ReportExpenses.CONTENT_URI, "report_id=?", new String[]{reportId});
        getContentResolver().delete(ExpenseContract.ApprovalReports.CONTENT_URI, "report_id=?", new String[]{reportId});
    }

    /**
     * The server's message is taken first and returned after the local cleanup.
     */
    public final String deleteTrip(String tripId) {
        String url = ExpenseApiRequestHandler.buildUrl("trips/", tripId, "");
        // The local rows are removed from trips, trip expenses and trip approvals only after the
        // DELETE request returns.
        String message = ExpenseApiRequestHandler.request(url, new MessageResponseParser(), "delete", null, "", "").getMessage();
        getContentResolver().delete(ExpenseContract.Trips.CONTENT_URI, "trip_id=?", new String[]{tripId});
        getContentResolver().delete(ExpenseContract.TripExpenses.CONTENT_URI, "trip_id=?", new String[]{tripId});
        getContentResolver().delete(ExpenseContract.TripApprovals.CONTENT_URI, "trip_id=?", new String[]{tripId});
        return message;
    }

    /**
     * Deletes on the server first, then the stored row.
     */
    public final void deleteVehicle(String vehicleId) {
        MessageResponseParser parser = new MessageResponseParser();
        ExpenseApiRequestHandler.request(ExpenseApiRequestHandler.buildUrl("settings/vehicles/", vehicleId, ""), parser, "delete", null, "", "");
        // The stored row is matched by the current org, read from the application context, and by
        // vehicle id.
        getContentResolver()
                .delete(ExpenseContract.Vehicles.CONTENT_URI, "companyID=? AND vehicle_id=?",
                        new String[]{((AppDelegate) getApplicationContext()).orgId, vehicleId});
    }

    /**
     * Both show and hide remove the category's stored list and detail rows before the request is
     * sent.
     */
    public final String setCategoryVisibility(AppDelegate appDelegate, String categoryId, boolean show) {
        String orgId = appDelegate.orgId;
        // The rows are matched by category_id alone, without a companyID condition.
        getContentResolver().delete(ExpenseContract.CategoryList.CONTENT_URI, "category_id=?", new String[]{categoryId});
        getContentResolver().delete(ExpenseContract.CategoryDetails.CONTENT_URI, "category_id=?", new String[]{categoryId});
        String url = show ? ExpenseApiRequestHandler.buildUrl("expensecategories/" + categoryId + "/show", "", "&formatneeded=true")
                : ExpenseApiRequestHandler.buildUrl("expensecategories/" + categoryId + "/hide", "", "&formatneeded=true");
        // The show or hide action goes through sendAction, and the server's message is returned.
        return ExpenseApiRequestHandler.sendAction(url, new MessageResponseParser()).getMessage();
    }
}
