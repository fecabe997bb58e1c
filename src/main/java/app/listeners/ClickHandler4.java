/*
 * Dispatches a view click to one of several screens, with the integer kind chosen at construction
 * deciding both which branch runs and what type the single stored target is cast to. The branches
 * show a warning dialog, hide a keyboard, save crash-report consent and update the analytics
 * tracking state, start a service that creates a report named after today's date, open mileage
 * from the home fragment, show the first rejection reason for a trip, send the current attachment,
 * and reopen a user bottom sheet. Nothing is kept between clicks except the two final fields; each
 * branch pulls what it needs from the target when the click happens.
 */
package app.listeners;

import activities.ListActivity;
import activities.base.RootActivity;
import activities.errorhandler.AppSyncFailureActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import analytics.AnalyticsManager;
import app.camera3.MultipleAttachmentFragment;
import app.binding.AttachmentLayoutBinding2;
import app.common.DialogHelper;
import app.common.ExpenseUtil;
import app.expense.list.ExpenseListFragment;
import app.picker.SelectionBottomSheet;
import presenter.ZiaAssistantFragment;
import tracking.TrackingMode;
import app.trips.TripMoreDetailsFragment;
import app.ui.binding.FormLayoutBinding;
import app.ui3.ZennonixTracker;
import app.ui3.PreferencesKt;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;
import com.zoho.finance.activities.PrivacySettingsActivity;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import model.trips.tripDetails.TripDetails;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * The object the click acts on; its runtime type must match the branch that kind selects, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Branch selector: 2, 3, 4, 5, 7, 8, 9 and 10 have their own cases, and every other value,
     * including 0, 1 and 6, falls to the default branch, which expects a CreateUserActivity.
     */
    public final int kind;

    public ClickHandler4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                int syncInitMarker = AppSyncFailureActivity.classInitMarker;
                RootActivity appSyncFailureActivity = (AppSyncFailureActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appSyncFailureActivity, "this$0");
                // Builds the warning from three resource strings and stores the dialog in the
                // activity's errorDialog field before showing it, so the stored reference is the
                // dialog on screen; its button listener is a ButtonClickListener of kind 1 bound
                // to the same activity.
                DialogHelper dialogHelper = DialogHelper.instance;
                String string = appSyncFailureActivity.requireResources().getString(R.string.zohoexpense_android_settings_signout_prompt);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = appSyncFailureActivity.requireResources().getString(R.string.zohoexpense_android_signout_action);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = appSyncFailureActivity.requireResources().getString(R.string.zohoinvoice_android_common_cancel);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                (appSyncFailureActivity.errorDialog = dialogHelper.showWarningWithoutTitle(appSyncFailureActivity, string, string2, string3, new ButtonClickListener(1, appSyncFailureActivity), null)).show();
                return;
            case 3:
                int widgetInitMarker = ZennonixWidget.f0;
                ZennonixWidget zennonixWidget = (ZennonixWidget) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zennonixWidget, "this$0");
                zennonixWidget.t();
                return;
            case 4:
                SelectionBottomSheet selectionBottomSheet = (SelectionBottomSheet) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionBottomSheet, "this$0");
                selectionBottomSheet.hideKeyboard();
                return;
            case 5:
                int privacyInitMarker = PrivacySettingsActivity.classInitMarker;
                PrivacySettingsActivity privacySettingsActivity = (PrivacySettingsActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privacySettingsActivity, "this$0");
                // A null binding counts as the primary switch being off for this first write.
                FormLayoutBinding formLayoutBinding = privacySettingsActivity.binding;
                boolean crashDetailsAllowed = formLayoutBinding != null && formLayoutBinding.primarySwitch.isChecked();
                SharedPreferences sharedPreferences = privacySettingsActivity.getSharedPreferences("UserPrefs", 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                kotlin.jvm.internal.Intrinsics.checkNotNull(edit);
                // The crash-details flag is written twice under the same prefix: here keyed by the
                // zuid from ZennonixTracker in "UserPrefs", and again below through the activity's
                // own prefs and zuid. Both writes have to change together.
                edit.putBoolean("user_crash_details_permission".concat(ZennonixTracker.getZuid(privacySettingsActivity)), crashDetailsAllowed);
                edit.apply();
                // Read only after the edit above is applied; the code of the returned mode is
                // passed to the shared AnalyticsManager instance.
                TrackingMode trackingLevel = ZennonixTracker.getTrackingLevel(privacySettingsActivity);
                AnalyticsManager.getInstance().setTrackingState(trackingLevel.code);
                // prefs and zuid must be set before this click; either one unset throws
                // UninitializedPropertyAccessException, but only after the "UserPrefs" write above
                // has already been applied.
                SharedPreferences sharedPreferences2 = privacySettingsActivity.prefs;
                if (sharedPreferences2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPrefs");
                    throw null;
                }
                String str = privacySettingsActivity.zuid;
                if (str == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mZUID");
                    throw null;
                }
                String concat = "user_crash_details_permission".concat(str);
                FormLayoutBinding formLayoutBinding2 = privacySettingsActivity.binding;
                // Unlike the first write, a null binding passes a null Boolean to putPreference
                // here rather than false.
                PreferencesKt.putPreference(sharedPreferences2, concat, formLayoutBinding2 != null ? Boolean.valueOf(formLayoutBinding2.primarySwitch.isChecked()) : null);
                FormLayoutBinding formLayoutBinding3 = privacySettingsActivity.binding;
                // formLayoutBinding is reloaded from the activity inside this condition.
                // Permissions count as disabled only when both switches are off or the binding is
                // null; for example, primary on and secondary off takes the enabled path.
                if ((formLayoutBinding3 == null || !formLayoutBinding3.secondarySwitch.isChecked()) && ((formLayoutBinding = privacySettingsActivity.binding) == null || !formLayoutBinding.primarySwitch.isChecked())) {
                    privacySettingsActivity.onPermissionsDisabled();
                    return;
                } else {
                    privacySettingsActivity.onPermissionsEnabled();
                    return;
                }
            case 7:
                int requestCode = ReportDetails.REQUEST_CODE;
                ReportDetails reportDetails = (ReportDetails) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                // Any open error dialog is closed before the request goes out.
                androidx.appcompat.app.AlertDialog errorDialog = reportDetails.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                // Entity code 52 and the report id go in as extras on the activity's service
                // intent, which is started at the end of this case.
                reportDetails.getServiceIntent().putExtra("entity", 52);
                reportDetails.getServiceIntent().putExtra("entity_id", reportDetails.reportId);
                try {
                    // Today's date becomes the new report's name; the Calendar.MONTH value is
                    // zero-based and is passed to ExpenseUtil.formatDate as read, with the pattern
                    // taken from "date_format" in "ServicePrefs" and defaulting to "MM/dd/yyyy".
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(5);
                    int month = calendar.get(2);
                    int year = calendar.get(1);
                    String dateFormat = reportDetails.getSharedPreferences("ServicePrefs", 0).getString("date_format", "MM/dd/yyyy");
                    String displayDate = ExpenseUtil.formatDate(year, month, day, dateFormat);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("report_name", displayDate);
                    reportDetails.getServiceIntent().putExtra("json", jSONObject.toString());
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                reportDetails.startService(reportDetails.getServiceIntent());
                reportDetails.setProgressVisible(true);
                return;
            case 8:
                ZiaAssistantFragment ziaAssistantFragment = (ZiaAssistantFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ziaAssistantFragment, "this$0");
                ziaAssistantFragment.getHomeFragment().openMileage("from_page_zia_getting_started");
                return;
            case 9:
                TripMoreDetailsFragment tripMoreDetailsFragment = (TripMoreDetailsFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripMoreDetailsFragment, "this$0");
                // Stays empty when no comment matches, in which case the dialog opens with an
                // empty message.
                StringBuilder sb = new StringBuilder("");
                TripDetails tripDetails = tripMoreDetailsFragment.tripDetails;
                Iterator it = IteratorHelper.iterate("iterator(...)", tripDetails != null ? tripDetails.getComments() : null);
                // Only the first rejection comment is shown
                while (it.hasNext()) {
                    Object next = it.next();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    CommentDetails commentDetails = (CommentDetails) next;
                    // A comment matches only when its approval status is "rejected" and its
                    // previous status was "submitted" or "approved"; a rejection coming from any
                    // other previous status is skipped.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(commentDetails.getApproval_status(), "rejected")
                            && (kotlin.jvm.internal.Intrinsics.areEqual(commentDetails.getPrevious_status(), "submitted")
                            || kotlin.jvm.internal.Intrinsics.areEqual(commentDetails.getPrevious_status(), "approved"))) {
                        sb.append(commentDetails.getComments());
                        break;
                    }
                }
                Context context = tripMoreDetailsFragment.getContext();
                // The dialog needs a context, so nothing is shown while the fragment is detached.
                if (context != null) {
                    String string5 = tripMoreDetailsFragment.getString(R.string.ze_rejected_reason_heading);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = sb.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "toString(...)");
                    String string7 = tripMoreDetailsFragment.getResources().getString(R.string.ze_common_okay);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    DialogHelper.showCustomWarningDialog(context, string5, string6, string7, false, null, 48).show();
                }
                return;
            case 10:
                MultipleAttachmentFragment multipleAttachmentFragment = (MultipleAttachmentFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multipleAttachmentFragment, "this$0");
                ArrayList<AttachmentDetails> arrayList = multipleAttachmentFragment.attachments;
                // getCurrentItemIndex must be within the list, because get throws otherwise; a
                // null list or an attachment without a uri falls through to the toast below.
                AttachmentDetails attachmentDetails = arrayList != null ? arrayList.get(multipleAttachmentFragment.getCurrentItemIndex()) : null;
                if ((attachmentDetails != null ? attachmentDetails.getUri() : null) != null) {
                    String uri = attachmentDetails.getUri();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
                    // Passes the uri string, a local file built from the parsed uri, the stored
                    // local path and request code 101 in a single call.
                    multipleAttachmentFragment.sendAttachmentEvent(uri, multipleAttachmentFragment.createLocalFile(Uri.parse(attachmentDetails.getUri())), attachmentDetails.getFileLocalPath(), 101);
                    return;
                }
                // Toast length 0 is the short duration.
                Toast.makeText(multipleAttachmentFragment.getAttachedActivity(), multipleAttachmentFragment.getString(R.string.attachment_unabletoget), 0).show();
                return;
            default:
                int userInitMarker = CreateUserActivity.classInitMarker;
                CreateUserActivity createUserActivity = (CreateUserActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                // selectionType is set to 2 before the sheet is built, so setupBottomSheet sees
                // the new value.
                createUserActivity.selectionType = 2;
                createUserActivity.setupBottomSheet();
                return;
        }
    }
}
