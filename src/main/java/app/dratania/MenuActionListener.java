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
import app.listeners.PrefKeys;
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
 * value above 6 falls to CreateUserActivity.
 */
public final class MenuActionListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public MenuActionListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList report_users_list = null;
        Object obj = this.target;
        String str = "";
        switch (this.caseId) {
            case 0:
                int i = BulkDrataniaSummary.initMarker;
                BulkDrataniaSummary bulkDrataniaSummary = (BulkDrataniaSummary) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkDrataniaSummary, "this$0");
                bulkDrataniaSummary.toggleErrorDetails();
                return;
            case 1:
                QuickCreateBottomSheet quickCreateBottomSheet = (QuickCreateBottomSheet) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quickCreateBottomSheet, "this$0");
                ZennonixTracker.trackEvent("qc_trip", "QUICK_CREATE_BOTTOM_SHEET");
                // The sheet is dismissed before the network check, so it closes even when offline.
                quickCreateBottomSheet.dismissSheet();
                RootActivity rootActivity = quickCreateBottomSheet.mActivity;
                if (rootActivity == null) {
                    tt.l_2.m("mActivity");
                    throw null;
                }
                if (ExpenseUtil.isNetworkConnected(rootActivity)) {
                    RootActivity rootActivity2 = quickCreateBottomSheet.mActivity;
                    if (rootActivity2 == null) {
                        tt.l_2.m("mActivity");
                        throw null;
                    }
                    Intent intent = new Intent(rootActivity2, CreateTripsActivity.class);
                    // Entity 110 tells the trip screen which kind of record to create.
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
                AlertDialog alertDialog = mainNavigationActivity.errorDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // String.valueOf turns a missing "id" extra into the text "null" rather than a
                // null extra.
                String valueOf = String.valueOf(mainNavigationActivity.getIntent().getStringExtra("id"));
                Context applicationContext = mainNavigationActivity.getApplicationContext();
                Intent intent2 = new Intent(applicationContext, GSFragmentActivity.class);
                intent2.putExtra("isLogin", false);
                intent2.putExtra("id", valueOf);
                // The new screen is started before this one finishes, so the task is never left
                // without an activity.
                mainNavigationActivity.startActivity(intent2);
                mainNavigationActivity.finish();
                return;
            case 5:
                int i5 = ReportDetails.initMarker;
                ReportDetails reportDetails = (ReportDetails) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                reportDetails.openReceiptPhotoUpload();
                return;
            case 6:
                int i6 = TripDetailsActivity.initMarker;
                TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripDetailsActivity, "this$0");
                tripDetailsActivity.collapseBottomSheet();
                // Menu items are told apart by their tag, compared with localised strings, so tags
                // must be set from the same resources in the current locale.
                Object tag = view.getTag();
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.zohoinvoice_android_common_delete))) {
                    tripDetailsActivity.confirmDelete();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.reject))) {
                    tripDetailsActivity.showRejectOrCancelDialog(true);
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.forward))) {
                    tripDetailsActivity.showUserPicker();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.ze_common_close))) {
                    DialogHelper dialogHelper = DialogHelper.instance;
                    tripDetailsActivity.errorDialog = dialogHelper.showWarningWithoutTitle(tripDetailsActivity, PrefKeys.resolveString(tripDetailsActivity, R.string.ze_tripreq_close_confirm_message, "getString(...)"), PrefKeys.resolveString(tripDetailsActivity, R.string.confirm, "getString(...)"), PrefKeys.resolveString(tripDetailsActivity, R.string.ze_common_close, "getString(...)"), tripDetailsActivity.approvalHelper, null);
                    tripDetailsActivity.errorDialog.show();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.un_archive))) {
                    tripDetailsActivity.startTripServiceRequest();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.archive))) {
                    tripDetailsActivity.requestTripAction();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.getString(R.string.ze_proceed_to_book))) {
                    tripDetailsActivity.confirmBooking();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.final_approval))) {
                    // Repeats the collapse done at the top of this branch; it has no added effect.
                    tripDetailsActivity.collapseBottomSheet();
                    dt.l_2 nextApprover = tripDetailsActivity.getNextApprover();
                    String resolveString = PrefKeys.resolveString(tripDetailsActivity, R.string.final_approval, "getString(...)");
                    Resources requireResources = tripDetailsActivity.requireResources();
                    Object[] objArr = new Object[2];
                    objArr[0] = tripDetailsActivity.requireResources().getString(R.string.ze_trip_small_label);
                    // Approver name and email are shown in bold inside the confirmation text.
                    objArr[1] = " <b>" + nextApprover.r + " (" + nextApprover.s + ")</b>";
                    String string = requireResources.getString(R.string.ze_common_final_approve_confirmation, objArr);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = tripDetailsActivity.requireResources().getString(R.string.confirm);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    tripDetailsActivity.errorDialog = DialogHelper.showDialog(tripDetailsActivity, false, resolveString, string, string2, PrefKeys.resolveString(tripDetailsActivity, R.string.zohoinvoice_android_login_password_reset_notnow, "getString(...)"), tripDetailsActivity.deleteHandler, null, false, null, 896);
                    tripDetailsActivity.errorDialog.show();
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(tag, tripDetailsActivity.requireResources().getString(R.string.ze_add_additional_approver))) {
                    ZennonixTracker.trackEvent("from_trip", "adhoc_approval_screen");
                    Intent intent3 = new Intent(tripDetailsActivity, CommonSubmissionActivity.class);
                    intent3.putExtra("entity", "trip");
                    intent3.putExtra("entity_id", tripDetailsActivity.entityId);
                    intent3.putExtra("is_adhoc_approval", true);
                    tripDetailsActivity.resultLauncher.launch(intent3);
                    return;
                }
                // A tag that matches no built-in action is treated as a custom status display
                // name; toString throws if the tag is null.
                String tagText = view.getTag().toString();
                TripDetails tripDetails = tripDetailsActivity.tripDetails;
                if (tripDetails != null) {
                    report_users_list = tripDetails.getTrip_statuses();
                }
                // With no trip details the list is null and the loop is skipped, leaving status
                // code and name empty.
                Iterator iteratorOf = IteratorHelper.iterate("iterator(...)", report_users_list);
                String statusName = "";
                while (iteratorOf.hasNext()) {
                    Object item = iteratorOf.next();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                    CustomStatus customStatus = (CustomStatus) item;
                    // The last status whose display name matches wins if several share one.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(customStatus.getDisplay_name(), tagText)) {
                        str = customStatus.getStatus_code();
                        statusName = customStatus.getDisplay_name();
                    }
                }
                HashMap hashMap = new HashMap();
                hashMap.put("tripdetails", tripDetailsActivity.tripDetails);
                hashMap.put("entity", tripDetailsActivity.entityType);
                hashMap.put("Type.All,Status.All", Boolean.valueOf(tripDetailsActivity.getIntent().getBooleanExtra("Type.All,Status.All", false)));
                hashMap.put("sub_status", str);
                hashMap.put("sub_status_formatted", statusName);
                // The confirmation dialog opens even when no status matched, with an empty status
                // name.
                String string3 = tripDetailsActivity.requireResources().getString(R.string.change_to_custom_status, statusName);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = tripDetailsActivity.requireResources().getString(R.string.confirm);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                tripDetailsActivity.errorDialog = DialogHelper.instance.showWarningWithoutTitle(tripDetailsActivity, string3, string4, PrefKeys.resolveString(tripDetailsActivity, R.string.zohoinvoice_android_common_cancel, "getString(...)"), new ProceedOrShareClickListener(tripDetailsActivity, str, hashMap, 1), null);
                tripDetailsActivity.errorDialog.show();
                return;
            default:
                int i7 = CreateUserActivity.initMarker;
                CreateUserActivity createUserActivity = (CreateUserActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                AlertDialog alertDialog5 = createUserActivity.errorDialog;
                if (alertDialog5 != null) {
                    alertDialog5.dismiss();
                }
                CreateUserPresenter userPresenter = createUserActivity.presenter;
                if (userPresenter == null) {
                    tt.l_2.m("mPstr");
                    throw null;
                }
                RequestHandler requestHandler = userPresenter.requestHandler;
                if (requestHandler != null) {
                    // Any foreground request is signalled before the delete is sent.
                    RequestHandler.RequestHelper.sendForegroundRequest(requestHandler, null, 5, 5);
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put("entity_id", userPresenter.entityId);
                // Entity 87 is the same value passed to the delete request below.
                hashMap2.put("entity", 87);
                String entityId = userPresenter.entityId;
                // With no entity id nothing is deleted, though the dialog is still dismissed.
                if (entityId != null) {
                    RequestSender.RequestDefaults.submitDeleteWithDefaults(userPresenter.requestSender, 87, entityId, null, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, hashMap2, null, 420);
                    return;
                }
                return;
        }
    }
}
