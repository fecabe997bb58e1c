/*
 * Runs one of seven click actions, chosen by the caseId fixed at construction, with target cast to
 * the type that branch expects. Every branch first rejects a null target and then works on it: it
 * toggles error details, opens trip creation when online, opens the routes screen, clears the
 * project, swaps the main screen for GSFragmentActivity, opens receipt upload, or sends a delete
 * for a presenter's entity. A target of the wrong type fails with ClassCastException only when the
 * view is clicked.
 */
package app.dratania;

import activities.GSFragmentActivity;
import activities.base.RootActivity;
import activities.expense.bulkperdiem.BulkDrataniaSummary;
import activities.expense.record.RecordMileage;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.report.ReportDetails;
import activities.trip.create.CreateTripsActivity;
import activities.trip.detail.TripDetailsActivity;
import activities.user.CreateUserActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogHelper;
import app.common.ExpenseUtil;
import app.listeners.IteratorHelper;
import app.listeners.TextHelpers;
import app.listeners2.ProceedOrShareClickListener;
import app.network2.RequestSender;
import app.picker.QuickCreateBottomSheet;
import app.ui3.ZennonixTracker;

import com.zoho.expense.R;
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import requests.RequestOptions;

import main.MainNavigationActivity;

import model.common.CustomStatus;
import model.trips.tripDetails.TripDetails;

import ui.user.listeners.RequestHandler;
import ui.user.listeners.CreateUserPresenter;

/**
 * Same pattern as ToolbarActionListener: caseId decides which cast of target is used, and any
 * value above 5 falls to CreateUserActivity.
 */
public final class MenuActionListener implements View.OnClickListener {
    /**
     * Negative values also take the default branch, not only values above 5.
     */
    public final int caseId;
    /**
     * Held as Object and cast on each click, so its runtime type must match what the caseId branch
     * casts to.
     */
    public final Object target;

    public MenuActionListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // Each case returns or throws, so no branch falls through into the next.
        switch (this.caseId) {
            case 0:
                int i = BulkDrataniaSummary.initMarker;
                BulkDrataniaSummary bulkDrataniaSummary = (BulkDrataniaSummary) obj;
                // Throws if target is null before any member is touched; every branch opens with
                // this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkDrataniaSummary, "this$0");
                bulkDrataniaSummary.toggleErrorDetails();
                return;
            case 1:
                QuickCreateBottomSheet quickCreateBottomSheet = (QuickCreateBottomSheet) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quickCreateBottomSheet, "this$0");
                ZennonixTracker.trackEvent("qc_trip", "QUICK_CREATE_BOTTOM_SHEET");
                quickCreateBottomSheet.dismissSheet();
                // mActivity is read and checked three times; if it is null the branch ends in
                // throw null, after the sheet has already been dismissed and the event tracked.
                RootActivity rootActivity = quickCreateBottomSheet.mActivity;
                if (rootActivity == null) {
                    tt.l_2.m("mActivity");
                    throw null;
                }
                // Offline, no activity starts and a short toast (duration 0) shows the
                // need_internet_perform_action message instead.
                if (ExpenseUtil.isNetworkConnected(rootActivity)) {
                    RootActivity rootActivity2 = quickCreateBottomSheet.mActivity;
                    if (rootActivity2 == null) {
                        tt.l_2.m("mActivity");
                        throw null;
                    }
                    Intent intent = new Intent(rootActivity2, CreateTripsActivity.class);
                    // Entity 110 is passed unchanged for CreateTripsActivity to read.
                    intent.putExtra("entity", 110);
                    quickCreateBottomSheet.startActivity(intent);
                    return;
                }
                RootActivity rootActivity3 = quickCreateBottomSheet.mActivity;
                if (rootActivity3 != null) {
                    Toast.makeText(rootActivity3, quickCreateBottomSheet.getString(R.string.need_internet_perform_action), 0).show();
                    return;
                } else {
                    tt.l_2.m("mActivity");
                    throw null;
                }
            case 2:
                int i2 = RecordMileage.initMarker;
                RecordMileage recordMileage = (RecordMileage) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordMileage, "this$0");
                recordMileage.openRoutesScreen();
                return;
            case 3:
                int i3 = AddPRLineItemActivity.initMarker;
                AddPRLineItemActivity addPRLineItemActivity = (AddPRLineItemActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addPRLineItemActivity, "this$0");
                addPRLineItemActivity.setProject("", "");
                return;
            case 4:
                int i4 = MainNavigationActivity.initMarker;
                MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainNavigationActivity, "this$0");
                // Any open error dialog is closed before this activity is replaced and finished.
                AlertDialog alertDialog = mainNavigationActivity.errorDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // String.valueOf turns a missing id extra into the text "null", so the id extra
                // passed on is never null.
                String valueOf = String.valueOf(mainNavigationActivity.getIntent().getStringExtra("id"));
                Context applicationContext = mainNavigationActivity.getApplicationContext();
                // The new activity starts from the application context with isLogin false, and
                // finish() then removes this one from the back stack.
                Intent intent2 = new Intent(applicationContext, GSFragmentActivity.class);
                intent2.putExtra("isLogin", false);
                intent2.putExtra("id", valueOf);
                mainNavigationActivity.startActivity(intent2);
                mainNavigationActivity.finish();
                return;
            case 5:
                int i5 = ReportDetails.initMarker;
                ReportDetails reportDetails = (ReportDetails) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                reportDetails.openReceiptPhotoUpload();
                return;
            default:
                int i7 = CreateUserActivity.initMarker;
                CreateUserActivity createUserActivity = (CreateUserActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                AlertDialog alertDialog5 = createUserActivity.errorDialog;
                if (alertDialog5 != null) {
                    alertDialog5.dismiss();
                }
                // A null presenter ends the click with throw null before any request is sent.
                CreateUserPresenter userPresenter = createUserActivity.presenter;
                if (userPresenter == null) {
                    tt.l_2.m("mPstr");
                    throw null;
                }
                RequestHandler requestHandler = userPresenter.requestHandler;
                // With no handler the foreground request is skipped, yet the delete below is still
                // attempted.
                if (requestHandler != null) {
                    RequestHandler.RequestHelper.sendForegroundRequest(requestHandler, null, 5, 5);
                }
                // The map repeats the entity id and entity code 87 that the delete call also
                // receives positionally.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("entity_id", userPresenter.entityId);
                hashMap2.put("entity", 87);
                String entityId = userPresenter.entityId;
                // A null entityId sends nothing, and the map built above is dropped.
                if (entityId != null) {
                    // Sent at HIGH priority under FOREGROUND_REQUEST, the same code
                    // ForegroundRequestCallback reports; 420 and the nulls are passed as given.
                    RequestSender.RequestDefaults.submitDeleteWithDefaults(userPresenter.requestSender, 87, entityId, null, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, hashMap2, null, 420);
                    return;
                }
                return;
        }
    }
}
