/*
 * Dispatches a click to one of seven handlers by action id, casting the stored target to the type
 * each handler needs. The handlers open a selection list, open a settings screen when the network
 * is up, choose a trip type, expand the attendee bottom sheet, act as a back press, collapse a
 * sheet, or record an event and open the trial-expiry dialog. Each handler works only on its
 * target's fields and methods, and no state is shared between listener instances. Ids 0 to 5 have
 * explicit cases and every other id goes to the dashboard trial handler, so a target of the wrong
 * type throws ClassCastException on click.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.report.ReportViolationsActivity;

import app.ui3.ZennonixTracker;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.binding.AttendeesSplitBinding;

import ui.approval.ActionCallback;

import runtime.NullChecks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import app.common.ExpenseUtil;

import app.gps.DashboardFragment;

import fragments.TrialExpiryDialogHandler;

import json.AppLogger;

import settings.Settings;
import settings.traveldocuments.view.BaseSettingsActivity;

// Click listener that runs one of several screen actions, chosen by the action id.
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 5 all reach the default case in onClick.
     */
    public final int actionId;

    /**
     * Must be an instance of the type cast for this actionId, or the click fails.
     */
    public final Object target;

    public NavigationClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                setUpItems$lambda$19((RecordAdvancePayment) target, v);
                break;
            case 1:
                initActions$lambda$4((Settings) target, v);
                break;
            case 2:
                clickListener$lambda$9((RecordBulkDratania) target, v);
                break;
            case 3:
                initializeListeners$lambda$6(((AttendeesSplit) target), v);
                break;
            case 4:
                setClickListeners$lambda$8((ZFMileageGPS) target, v);
                break;
            case 5:
                initActions$lambda$12((ReportViolationsActivity) target, v);
                break;
            default:
                trialButtonClickListener$lambda$0((DashboardFragment) target, v);
                break;
        }
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initActions$lambda$12(ReportViolationsActivity this$0, View view) {
        int i = ReportViolationsActivity.DEFAULT_TAB;
        NullChecks.checkParameter(this$0, "this$0");
        this$0.collapseBottomSheet();
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initActions$lambda$4(Settings this$0, View view) {
        int i = Settings.DEFAULT_VALUE;
        NullChecks.checkParameter(this$0, "this$0");
        // Without a network connection a short toast is shown (duration 0 is Toast.LENGTH_SHORT),
        // and no screen is opened.
        if (!ExpenseUtil.isNetworkConnected(this$0)) {
            Toast.makeText(this$0, this$0.getResources().getString(R.string.need_internet_perform_action), 0).show();
            return;
        }
        Intent intent = new Intent(this$0, (Class<?>) BaseSettingsActivity.class);
        // Passes 228 as the entity extra for the settings screen to read.
        intent.putExtra("entity", 228);
        this$0.startActivity(intent);
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void clickListener$lambda$9(RecordBulkDratania this$0, View view) {
        int i = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        NullChecks.checkParameter(this$0, "this$0");
        // The literal "round_trip" must match a trip type that selectTripType recognises.
        this$0.selectTripType("round_trip");
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void initializeListeners$lambda$6(AttendeesSplit this$0, View view) {
        int i = AttendeesSplit.DEFAULT_INDEX;
        NullChecks.checkParameter(this$0, "this$0");
        // mBinding is read again and null-checked before each use. A null binding ends the click
        // through the uninitialized-property helper and throw null.
        AttendeesSplitBinding attendeesSplitBinding = this$0.mBinding;
        if (attendeesSplitBinding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        attendeesSplitBinding.autocompleteBottom.autocompleteTitle.setVisibility(0);
        AttendeesSplitBinding attendeesSplitBinding2 = this$0.mBinding;
        if (attendeesSplitBinding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = attendeesSplitBinding2.autocompleteBottom.bottomSheet.getLayoutParams();
        if (layoutParams != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet takes its parent's full
            // height.
            layoutParams.height = -1;
        }
        AttendeesSplitBinding attendeesSplitBinding3 = this$0.mBinding;
        if (attendeesSplitBinding3 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        attendeesSplitBinding3.autocompleteBottom.autocompleteTitle.setText(this$0.getString(R.string.ze_select_attendees));
        BottomSheetBehavior<View> bottomSheetBehavior2 = this$0.getAttendeeTabSheetBehavior();
        if (bottomSheetBehavior2 != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED. The step is skipped when the screen
            // has no behaviour.
            bottomSheetBehavior2.setState(3);
        }
        AttendeesSplitBinding attendeesSplitBinding4 = this$0.mBinding;
        if (attendeesSplitBinding4 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // 0 is View.VISIBLE, so the screen overlay is shown along with the sheet.
        attendeesSplitBinding4.bottomSheetScreenOverlay.setVisibility(0);
        AttendeesSplitBinding attendeesSplitBinding5 = this$0.mBinding;
        if (attendeesSplitBinding5 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        // Selects the first tab and then sets the autocomplete type to "user", so the visible tab
        // and the list type agree.
        TabLayout.Tab tab = attendeesSplitBinding5.autocompleteBottom.attendeeTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        this$0.selectAutocompleteType("user");
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void setClickListeners$lambda$8(ZFMileageGPS this$0, View view) {
        int i = ZFMileageGPS.DEFAULT_VALUE;
        NullChecks.checkParameter(this$0, "this$0");
        // Routes the click through the screen's normal back handling.
        this$0.onBackPressed();
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void setUpItems$lambda$19(RecordAdvancePayment this$0, View it) {
        int i = RecordAdvancePayment.DEFAULT_INDEX;
        NullChecks.checkParameter(this$0, "this$0");
        // Opens the screen's selection list with the fixed code 1023.
        this$0.openSelectionList(1023);
    }

    /** @noinspection StaticMethodOnlyUsedInOneClass*/
    private static void trialButtonClickListener$lambda$0(DashboardFragment this$0, View view) {
        NullChecks.checkParameter(this$0, "this$0");
        // The event is sent only when an app delegate exists and its diagnostics flag is on. The
        // try/catch keeps a tracking failure from stopping the dialog below.
        try {
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate baseAppDelegateInstanceAccess = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (baseAppDelegateInstanceAccess != null && baseAppDelegateInstanceAccess.diagnosticsEnabled) {
                ZennonixTracker.trackEvent("trial_expiry_banner-ZE_IN_APP_BANNER", null);
            }
        } catch (Exception e2) {
            e2.getMessage();
            AppLogger appLogger2 = BaseAppDelegate.logger;
            BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        }
        // Only the constructor is called and the object is not kept, so all of its effect happens
        // during construction, with the host context and a callback bound to this fragment.
        new TrialExpiryDialogHandler(this$0.getHostContext(), new ActionCallback(2, this$0));
    }
}
