/*
 * On a broadcast, the receiver restarts the fragment's query for list type 1. When the network is
 * up and the fragment's window is shown, it also walks the current organisation's offline rows and
 * resubmits each pending RECEIPT or EXPENSE row through an ApiController that reports to
 * OfflineSyncResponseHandler. Each resubmission records the row as syncing and increments its sync
 * count, and rows already at their retry limit only log an analytics event. Any throwable from the
 * work is rethrown unchecked after the cursor is closed.
 */
package list;

import activities.UrlParams;

import zennonix.analytics.EventTracker;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import api.ApiController;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;

import common.AppDelegate;

import database.ExpenseDatabaseHelper;

import app.di2.OfflineSyncResponseHandler;

import app.expense.list.ExpenseListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import json.AppLogger;

import requests.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.RequestSender;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.AppUtils;

import app.common.ExpenseUtil;

public final class ListFragment$setupDBAndNetworkBroadcast$2 extends BroadcastReceiver {
    public final ExpenseListFragment fragment;

    public ListFragment$setupDBAndNetworkBroadcast$2(ExpenseListFragment expenseListFragment) {
        this.fragment = expenseListFragment;
    }

    // Retries offline receipts and expenses that have not been synced yet.
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            ExpenseListFragment expenseListFragment = this.fragment;
            // This runs before the network and visibility checks, so it happens even offline or in
            // the background.
            if (expenseListFragment.listType == 1) {
                expenseListFragment.startQuery();
            }
            if (ExpenseUtil.isNetworkConnected(context)) {
                View decorView = expenseListFragment.activityCallback().getWindow().getDecorView();
                View rootView = decorView.getRootView();
                // A hidden window stops here, so no sync is attempted until a later broadcast
                // finds it shown.
                if (!rootView.isShown()) {
                    return;
                }
                OfflineSyncResponseHandler offlineSyncResponseHandler = OfflineSyncResponseHandler.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                ApiController apiController = new ApiController(applicationContext, offlineSyncResponseHandler);
                // The handler's static accessor is replaced before getDbAccessor reads it, so
                // every later call below uses this fresh helper.
                OfflineSyncResponseHandler.mDBAccessor = new ExpenseDatabaseHelper(applicationContext);
                ExpenseDatabaseHelper syncDb = offlineSyncResponseHandler.getDbAccessor();
                // The application object must be an AppDelegate; its orgId limits the rows to the
                // current company.
                String orgId = ((AppDelegate) applicationContext).orgId;
                // Selects rows of this company whose scan status is null or not "uploading" and
                // whose status code lies outside 400 to 499.
                Cursor query = ExpenseDatabaseHelper.queryWithSelection(syncDb, "companyID=? AND (scan_status IS NULL OR scan_status!=?) AND status_code NOT BETWEEN ? AND ?", new String[]{orgId, "uploading", String.valueOf(400), String.valueOf(499)});
                try {
                while (query.moveToNext()) {
                    String uniqueRefId = query.getString(query.getColumnIndex("unique_offline_ref_id"));
                    String action = query.getString(query.getColumnIndex("action"));
                    // The count read here is the value before this attempt; it is passed to
                    // incrementSyncCount further down.
                    int syncCount = query.getInt(query.getColumnIndex("sync_count"));
                    String reportId = query.getString(query.getColumnIndex("report_id"));
                    if (Intrinsics.areEqual(query.getString(query.getColumnIndex("module")), "RECEIPT")) {
                        // Counts 0 to 4 allow another receipt upload; at 5 or more only the limit
                        // event is logged.
                        if (syncCount < 5) {
                            String receiptJson = query.getString(query.getColumnIndex("json"));
                            JSONObject jsonReceipt;
                            // A row whose stored json can't be read is skipped, as at the app's start.
                            try {
                                jsonReceipt = new JSONObject(receiptJson);
                            } catch (Exception e) {
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                    ZennonixNonFatals.recordNonFatal(e, null);
                                }
                                continue;
                            }
                            ArrayList paths = new ArrayList();
                            // A multipage receipt that has a documents array uploads every listed
                            // path; otherwise only the row's single doc_path is sent.
                            if (jsonReceipt.optBoolean("is_multipage", false) && jsonReceipt.has("documents")) {
                                JSONArray documents = jsonReceipt.getJSONArray("documents");
                                Intrinsics.checkNotNullExpressionValue(documents, "getJSONArray(...)");
                                paths = OfflineSyncResponseHandler.parseReceiptPaths(documents);
                            } else {
                                paths.add(query.getString(query.getColumnIndex("doc_path")));
                            }
                            HashMap extras = new HashMap();
                            extras.put("docPath", paths);
                            extras.put("keyToUploadDocument", "receipt");
                            extras.put("unique_offline_ref_id", uniqueRefId);
                            // If building a parameter throws, the parameters appended before it
                            // are kept and the upload still goes ahead.
                            String query2 = "";
                            try {
                                if (!TextUtils.isEmpty(reportId)) {
                                    query2 = query2 + AppUtils.appendUrlEncodedJson("&expense_report_id=", reportId);
                                }
                                if (jsonReceipt.has("description") && !TextUtils.isEmpty(jsonReceipt.getString("description"))) {
                                    query2 = query2 + AppUtils.appendUrlEncodedJson("&description=", jsonReceipt.getString("description"));
                                }
                                if (jsonReceipt.optBoolean("is_multipage", false)) {
                                    query2 = query2 + AppUtils.appendUrlEncodedJson("&is_multi_page=", "true");
                                }
                            } catch (Exception e) {
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                    ZennonixNonFatals.recordNonFatal(e, null);
                                }
                            }
                            Calendar instance = Calendar.getInstance();
                            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH
                            // starts at zero, hence the +1 below.
                            int day = instance.get(5);
                            int month = instance.get(2);
                            int year = instance.get(1);
                            // The pattern pads to at least two digits, so month index 2 becomes
                            // "03" and day 7 becomes "07".
                            NumberFormat format = new DecimalFormat("#00.###");
                            String uploadedDate = year + "-" + format.format(month + 1) + "-" + format.format(day);
                            ContentValues values = new ContentValues();
                            values.put("uploaded_date", uploadedDate);
                            ExpenseDatabaseHelper dbAccessor = offlineSyncResponseHandler.getDbAccessor();
                            Intrinsics.checkNotNull(uniqueRefId);
                            // The upload date is stored on the row, keyed by its offline ref id,
                            // before the request is queued.
                            ExpenseDatabaseHelper.upsertEntityDefault(dbAccessor, 186, uniqueRefId, values, false, 16);
                            // The query string is built from the offline id, the formatneeded flag
                            // and the optional parameters above, and the receipt files travel in
                            // extras.
                            RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 14, "", UrlParams.build("&offline_expense_id=", uniqueRefId, "&formatneeded=true", query2), "BACKGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", extras, null, 384);
                            ContentValues syncValues = new ContentValues();
                            syncValues.put("expense_syncing", Boolean.TRUE);
                            syncValues.put("saved_offline", Boolean.FALSE);
                            // The entity is flagged as syncing and no longer saved offline, and
                            // the count is then raised so the next broadcast sees one more
                            // attempt.
                            offlineSyncResponseHandler.getDbAccessor().saveEntity(1, uniqueRefId, syncValues, false, true);
                            offlineSyncResponseHandler.incrementSyncCount(syncCount, uniqueRefId);
                            // The event is sent only when diagnostics are enabled, and any failure
                            // while sending it is swallowed.
                            try {
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                    EventTracker.trackEvent("receipt_sync_retry_in_network_connectivity-OFFLINE_SYNC", null);
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                            }
                        } else {
                            try {
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                    EventTracker.trackEvent("receipt_sync_retry_limit_reached-OFFLINE_SYNC", null);
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                            }
                        }
                    } else if (Intrinsics.areEqual(query.getString(query.getColumnIndex("module")), "EXPENSE")) {
                        // Expenses get fewer attempts than receipts: counts 0 to 2 retry, and 3 or
                        // more only log the limit event.
                        if (syncCount < 3) {
                            HashMap extras = new HashMap();
                            try {
                                boolean isUpdateJson = false;
                                // An add is keyed by its offline ref id; any other action uses
                                // expense_id from the stored JSON.
                                String expenseId = Intrinsics.areEqual(action, "add") ? query.getString(query.getColumnIndex("unique_offline_ref_id")) : new JSONObject(query.getString(query.getColumnIndex("json"))).getString("expense_id");
                                String updatedId = "";
                                // A non-empty updatedId marks an edit of an existing expense. It
                                // selects the update request and the isUpdateJson flag passed to
                                // saveEntity.
                                if (!Intrinsics.areEqual(action, "add")) {
                                    updatedId = new JSONObject(query.getString(query.getColumnIndex("json"))).getString("expense_id");
                                    isUpdateJson = true;
                                }
                                JSONObject jsonExpense = new JSONObject(query.getString(query.getColumnIndex("json")));
                                String queryParams = "&formatneeded=true";
                                if (jsonExpense.optBoolean("is_multipage", false)) {
                                    try {
                                        // The encoder does not declare this checked exception.
                                        if (false) {
                                            throw (UnsupportedEncodingException) null;
                                        }
                                        queryParams = queryParams + AppUtils.appendUrlEncodedJson("&is_multi_page=", "true");
                                    } catch (UnsupportedEncodingException e) {
                                        AppLogger logger = BaseAppDelegate.logger;
                                        BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                        if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                            ZennonixNonFatals.recordNonFatal(e, null);
                                        }
                                    }
                                }
                                // The multipage flag now travels as a query parameter, so it is
                                // taken out of the payload.
                                jsonExpense.remove("is_multipage");
                                // Attachments are parsed before receipt_paths and the documents'
                                // receipt_path keys are stripped.
                                ArrayList<AttachmentDetails> recAttachments = ExpenseUtil.parseAttachments(jsonExpense);
                                // receipt_paths become the upload list and are then removed,
                                // together with each document's receipt_path, so the sent JSON no
                                // longer contains local paths.
                                if (jsonExpense.has("receipt_paths")) {
                                    JSONArray receiptPaths = jsonExpense.getJSONArray("receipt_paths");
                                    Intrinsics.checkNotNullExpressionValue(receiptPaths, "getJSONArray(...)");
                                    extras.put("docPath", OfflineSyncResponseHandler.parseReceiptPaths(receiptPaths));
                                    extras.put("keyToUploadDocument", "attachment");
                                    jsonExpense.remove("receipt_paths");
                                    if (jsonExpense.has("documents")) {
                                        JSONArray documents = jsonExpense.getJSONArray("documents");
                                        int size = documents.length();
                                        for (int i = 0; i < size; i++) {
                                            JSONObject document = documents.getJSONObject(i);
                                            if (document.has("receipt_path")) {
                                                document.remove("receipt_path");
                                            }
                                        }
                                        int count = recAttachments.size();
                                        // For an add with at least one parsed attachment, the
                                        // documents array is dropped. With zero attachments it
                                        // stays, and repeating the removal has no further effect.
                                        for (int i2 = 0; i2 < count; i2 = i2 + 1) {
                                            if (Intrinsics.areEqual(action, "add")) {
                                                jsonExpense.remove("documents");
                                            }
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(query.getString(query.getColumnIndex("doc_path")))) {
                                    ArrayList docPaths = new ArrayList();
                                    docPaths.add(query.getString(query.getColumnIndex("doc_path")));
                                    extras.put("docPath", docPaths);
                                    extras.put("keyToUploadDocument", "attachment");
                                }
                                // The payload is serialised only after every removal above, so the
                                // removed keys are not sent.
                                extras.put("json", jsonExpense.toString());
                                extras.put("unique_offline_ref_id", uniqueRefId);
                                String coordinateJson = query.getString(query.getColumnIndex("coordinate_json"));
                                // Coordinates are written only for new expenses; an update never
                                // uploads a map file.
                                if (!TextUtils.isEmpty(coordinateJson) && TextUtils.isEmpty(updatedId)) {
                                    String mapFileName = "coordinates_" + uniqueRefId + ".txt";
                                    Intrinsics.checkNotNull(coordinateJson);
                                    Intrinsics.checkNotNullParameter(mapFileName, "fileName");
                                    File path = context.getFilesDir();
                                    File mapFile = new File(path, mapFileName);
                                    // An IOException here is not caught by the JSONException
                                    // handler below. It ends the whole loop, closes the cursor and
                                    // is rethrown from onReceive, so the remaining rows are not
                                    // retried this time.
                                    FileOutputStream fos = new FileOutputStream(mapFile);
                                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                                    try {
                                        osw.append(coordinateJson);
                                        osw.flush();
                                    } finally {
                                        osw.close();
                                        fos.close();
                                    }
                                    String absolutePath = mapFile.getAbsolutePath();
                                    if (absolutePath == null) {
                                        absolutePath = "";
                                    }
                                    extras.put("mapFilePath", absolutePath);
                                    extras.put("keyToUploadMapFile", "gps_mileage_data");
                                }
                                // An empty id selects a create and a non-empty id an update of
                                // that expense; both use the same parameters and extras.
                                if (TextUtils.isEmpty(updatedId)) {
                                    RequestSender.RequestDefaults.submitConditionalWithDefaults(apiController, 7, "", queryParams, "BACKGROUND_REQUEST", null, null, extras, 432);
                                } else {
                                    RequestSender.RequestDefaults.submitConditionalWithDefaults(apiController, 7, updatedId, queryParams, "BACKGROUND_REQUEST", null, null, extras, 432);
                                }
                                ContentValues syncValues = new ContentValues();
                                syncValues.put("expense_syncing", Boolean.TRUE);
                                syncValues.put("saved_offline", Boolean.FALSE);
                                // The flag is saved under expenseId, which for an add equals the
                                // offline ref id.
                                offlineSyncResponseHandler.getDbAccessor().saveEntity(1, expenseId, syncValues, isUpdateJson, true);
                                Intrinsics.checkNotNull(uniqueRefId);
                                offlineSyncResponseHandler.incrementSyncCount(syncCount, uniqueRefId);
                                try {
                                    AppLogger logger = BaseAppDelegate.logger;
                                    BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                    if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                        EventTracker.trackEvent("expense_sync_retry_in_network_connectivity-OFFLINE_SYNC", null);
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                    AppLogger logger = BaseAppDelegate.logger;
                                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                }
                            } catch (JSONException e) {
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                    ZennonixNonFatals.recordNonFatal(e, null);
                                }
                            }
                        } else {
                            try {
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                                if (baseAppDelegate != null ? baseAppDelegate.diagnosticsEnabled : false) {
                                    EventTracker.trackEvent("expense_sync_retry_limit_reached-OFFLINE_SYNC", null);
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                AppLogger logger = BaseAppDelegate.logger;
                                BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                            }
                        }
                    }
                }
                } finally {
                    // The cursor is closed however the loop ends, also when an exception escapes it.
                    query.close();
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
