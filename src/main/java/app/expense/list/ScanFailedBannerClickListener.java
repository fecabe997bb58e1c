/*
 * Handles a tap on the in-app receipts banner: online it logs an analytics event and opens
 * ListActivity on receipts, showing either the scan-failed ones or all unexpensed receipts;
 * offline it only shows a toast.
 */
package app.expense.list;

import activities.ListActivity;

import android.content.Intent;
import android.view.View;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import zennonix.analytics.EventTracker;
import json.AppLogger;
import ui.ToastHelper;

public final class ScanFailedBannerClickListener implements View.OnClickListener {

    public final ExpenseListFragment fragment;
    /**
     * Set when the listener is built; it decides which receipt list and which title the banner
     * opens.
     */
    public final boolean scanFailed;

    public ScanFailedBannerClickListener(ExpenseListFragment fragment, boolean scanFailed) {
        this.fragment = fragment;
        this.scanFailed = scanFailed;
    }

    @Override
    public final void onClick(View view) {
        ExpenseListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (ExpenseUtil.isNetworkConnected(this$0.requireContext())) {
            // Analytics errors are caught so that the list still opens.
            try {
                AppLogger appLogger = BaseAppDelegate.logger;
                BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
                if (delegate != null && delegate.analyticsEnabled) {
                    EventTracker.trackEvent("scan_failed_receipts_banner-ZE_IN_APP_BANNER", null);
                }
            } catch (Exception e) {
                e.getMessage();
                AppLogger appLogger = BaseAppDelegate.logger;
                BaseAppDelegate.Companion.getInstance();
            }
            Intent intent = new Intent(this$0.requireContext(), ListActivity.class);
            // The extras mark entity 1 and fromdashboard true; the type and title below depend on
            // scanFailed.
            intent.putExtra("entity", 1);
            intent.putExtra("fromdashboard", true);
            boolean scanFailed = this.scanFailed;
            // For example, scanFailed true sends type sfail with the scan-failed title, and false
            // sends all_receipts with the unexpensed-receipts title.
            intent.putExtra("type", scanFailed ? "sfail" : "all_receipts");
            intent.putExtra("title", scanFailed ? this$0.getResources().getString(R.string.expense_filter_scan_failed) : this$0.getResources().getString(R.string.expense_filter_unexpensed_receipts));
            this$0.activityLauncher.launch(intent);
        } else {
            ToastHelper.showToast(this$0, R.string.need_internet_perform_action, this$0.requireContext(), 0);
        }
    }
}
