/*
 * Deletes a scanned receipt after closing the fragment's dialog and recording an analytics event.
 * A receipt with a server expenseId is removed through a high-priority foreground delete request,
 * but only while the device is online; offline the user gets a toast and nothing changes. A
 * receipt known only locally has its rows removed from the local database instead, with no network
 * check.
 */
package app.expense.list;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import zennonix.analytics.EventTracker;
import database.ExpenseDatabaseHelper;
import json.AppLogger;
import requests.RequestOptions;
import listeners.ExpenseRecord;
import api.ApiController;
import ui.ToastHelper;

import java.util.HashMap;

public final class ReceiptDeleteClickListener implements View.OnClickListener {
    public final ExpenseListFragment fragment;
    public final ExpenseRecord receipt;

    public ReceiptDeleteClickListener(ExpenseListFragment fragment, ExpenseRecord expenseRecord) {
        this.fragment = fragment;
        this.receipt = expenseRecord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExpenseListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ExpenseRecord record = this.receipt;
        AlertDialog dialog = this$0.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Tracking sits in a catch-all and runs before the delete, so an analytics failure never
        // blocks the deletion.
        try {
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
            if (delegate != null && delegate.analyticsEnabled) {
                EventTracker.trackEvent("receipt_deleted-SCANNING_RECEIPT_DIALOG", null);
            }
        } catch (Exception e) {
            e.getMessage();
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate.Companion.getInstance();
        }
        // An empty expenseId sends the receipt to the local branch even when the device is online.
        if (!TextUtils.isEmpty(record.expenseId)) {
            if (ExpenseUtil.isNetworkConnected(this$0.requireContext())) {
                // The loading indicator is shown before the request is sent; with no
                // apiController it stays shown and nothing is sent.
                this$0.setLoadingVisible(true);
                // The extras carry isBroadcastNeeded true and the expense id as entity_id
                // alongside the request.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("isBroadcastNeeded", Boolean.TRUE);
                hashMap.put("entity_id", String.valueOf(record.expenseId));
                ApiController apiController = this$0.apiController;
                if (apiController != null) {
                    apiController.sendDeleteRequest(8, String.valueOf(record.expenseId), "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", hashMap, "", 0);
                }
            } else {
                // Offline, the loading indicator is never shown, so the toast alone tells the user
                // that the delete did not happen.
                ToastHelper.showToast(this$0, R.string.need_internet_perform_action, this$0.requireContext(), 0);
            }
        } else {
            // A receipt with neither a non-empty expenseId nor an offlineRefId is left untouched.
            String offlineRefId = record.offlineRefId;
            if (offlineRefId != null) {
                // The local copy is cleared for entity types 1, 151, 149 and 1002 and then by type
                // 186; dbHelper is read again and null-checked before each call, so a missing
                // helper skips only that step.
                ExpenseDatabaseHelper expenseDatabaseHelper = this$0.dbHelper;
                if (expenseDatabaseHelper != null) {
                    expenseDatabaseHelper.deleteEntityRows(offlineRefId, 1, false, true);
                }
                ExpenseDatabaseHelper expenseDatabaseHelper2 = this$0.dbHelper;
                if (expenseDatabaseHelper2 != null) {
                    expenseDatabaseHelper2.deleteEntityRows(offlineRefId, 151, false, true);
                }
                ExpenseDatabaseHelper expenseDatabaseHelper3 = this$0.dbHelper;
                if (expenseDatabaseHelper3 != null) {
                    expenseDatabaseHelper3.deleteEntityRows(offlineRefId, 149, false, true);
                }
                ExpenseDatabaseHelper expenseDatabaseHelper4 = this$0.dbHelper;
                if (expenseDatabaseHelper4 != null) {
                    expenseDatabaseHelper4.deleteEntityRows(offlineRefId, 1002, false, true);
                }
                ExpenseDatabaseHelper expenseDatabaseHelper5 = this$0.dbHelper;
                if (expenseDatabaseHelper5 != null) {
                    expenseDatabaseHelper5.deleteEntityByType(186, offlineRefId);
                }
            }
        }
    }
}
