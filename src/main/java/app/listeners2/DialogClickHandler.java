/*
 * Handles three unrelated dialog clicks chosen by caseId: the help link of the private-email
 * warning, the store button of an app-update dialog, and the removal of one component from a
 * RecordPerdyme selection. first and second carry the objects each case casts, so their types must
 * match caseId. Analytics calls run only when diagnosticsEnabled is set on an existing
 * BaseAppDelegate. They are wrapped so that a tracking failure cannot stop the click's main
 * action.
 */
package app.listeners2;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.UpdateAlertDialogFragment;

import activities.expense.record.RecordPerdyme;
import activities.trip.detail.TripDetailsActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import zennonix.analytics.EventTracker;

import json.AppLogger;

import java.util.ArrayList;

import model.expense.dratania.Components;

import app.kotlin.l_2;

public final class DialogClickHandler implements View.OnClickListener {

    public final int caseId;

    /**
     * Holds the warning dialog, the update fragment or the RecordPerdyme, depending on caseId.
     * Whatever is passed must implement OnCreateContextMenuListener to fit the constructor.
     */
    public final View.OnCreateContextMenuListener first;

    public final Object second;

    public DialogClickHandler(View.OnCreateContextMenuListener first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 0 expects a Dialog and an AppleEmailAlert, case 1 the update fragment and its
        // dialog, case 2 a RecordPerdyme and a Components; any other case does nothing.
        switch (this.caseId) {
            case 0:
                Dialog dialog = (Dialog) this.first;
                AppleEmailAlert appleEmailAlert = (AppleEmailAlert) this.second;
                l_2.g(appleEmailAlert, "this$0");
                // The dialog is dismissed first, so it is closed even when no browser is found
                // afterwards.
                dialog.dismiss();
                try {
                    AppLogger appLogger = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegateOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (baseAppDelegateOrNull != null && baseAppDelegateOrNull.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("update_email_address-APPLE_PRIVATE_EMAIL_WARNING", null);
                    }
                } catch (Exception e) {
                    // Tracking errors are swallowed. The catch only reads values, so the help page
                    // still opens.
                    e.getMessage();
                    AppLogger appLogger2 = BaseAppDelegate.logger;
                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                }
                Activity activity = appleEmailAlert.activity;
                try {
                    Uri uriParse = Uri.parse("https://www.help.example/expense/kb/general/update-email-address.html?hide_navigation_bands=true");
                    // A chooser lets the user pick a browser. If no app can view the link,
                    // ActivityNotFoundException leads to a long toast and, only with diagnostics
                    // on, a non-fatal report.
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uriParse), activity.getResources().getString(R.string.choose_browser)));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_browser), 1).show();
                    AppLogger appLogger3 = BaseAppDelegate.logger;
                    BaseAppDelegate baseAppDelegateOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (baseAppDelegateOrNull2 != null && baseAppDelegateOrNull2.diagnosticsEnabled) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                    }
                    return;
                }
            case 1:
                UpdateAlertDialogFragment updateAlertDialogFragment = (UpdateAlertDialogFragment) this.first;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.second;
                l_2.g(updateAlertDialogFragment, "this$0");
                l_2.g(alertDialog, "$this_apply");
                AppUpdateHelper appUpdateHelper = AppUpdateHelper.INSTANCE;
                FragmentActivity fragmentActivityRequireActivity = updateAlertDialogFragment.requireActivity();
                l_2.f(fragmentActivityRequireActivity, "requireActivity()");
                ZennonixAppUpdateAlertData updateData = updateAlertDialogFragment.getUpdateData();
                l_2.f(updateData, "updateData");
                appUpdateHelper.getClass();
                // The store opens and UPDATE_CLICKED is sent with the update id before the
                // dialog's fate is decided, so both happen on every path.
                AppUpdateHelper.openStore(fragmentActivityRequireActivity, updateData);
                AppUpdateHelper.sendUpdateEvent(updateAlertDialogFragment.getUpdateData().updateId, AppUpdateHelper.UpdateAction.UPDATE_CLICKED);
                // Depending on the l_2.b check of option against "3", the click either returns
                // early and leaves the dialog open, or goes on to dismiss it.
                if (l_2.b(updateAlertDialogFragment.getUpdateData().option, "3")) {
                    return;
                }
                alertDialog.dismiss();
                return;
            case 2:
                int none = RecordPerdyme.NONE;
                RecordPerdyme recordPerdyme = (RecordPerdyme) this.first;
                l_2.g(recordPerdyme, "this$0");
                Components components = (Components) this.second;
                l_2.g(components, "$comp");
                // A copy of selectedComponents is made, so removing the clicked component leaves
                // the stored list unchanged here. remove drops the first element equal to
                // components. With three selected, showComponents receives the other two.
                ArrayList arrayList = new ArrayList(recordPerdyme.selectedComponents);
                arrayList.remove(components);
                recordPerdyme.showComponents(arrayList);
                return;
        }
    }
}
