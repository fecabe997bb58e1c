/*
 * Intercepts the back gesture on the distance map screen. If a view has focus, it first hides the
 * soft keyboard. It then shows a yes/no leaving-page warning, whose yes button
 * (DialogClickListener mode 0) dismisses the dialog and finishes the activity. The dialog is built
 * before the listener can hold it, so the listener gets an ItineraryHolder that is filled in once
 * the dialog exists.
 */
package app.expense.callbacks;

import activities.base.RootActivity;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import androidx.activity.OnBackPressedCallback;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.common.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import json.AppLogger;

public final class BackPressCallback extends OnBackPressedCallback {
    public final CalculateDistanceMapFragment fragment;

    public BackPressCallback(CalculateDistanceMapFragment calculateDistanceMapFragment) {
        // Passing true registers the callback as enabled, so every back press reaches
        // handleOnBackPressed instead of the default back handling.
        super(true);
        this.fragment = calculateDistanceMapFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        // The keyboard steps run only while some view has focus. Focus is read again below because
        // hideSoftInputFromWindow needs that view's window token; a null token is passed if focus
        // was lost in between.
        if (calculateDistanceMapFragment.requireRootActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) calculateDistanceMapFragment.requireRootActivity().getSystemService("input_method");
            if (inputMethodManager != null) {
                View currentFocus = calculateDistanceMapFragment.requireRootActivity().getCurrentFocus();
                inputMethodManager.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : null, 0);
            }
            // Mode 2 is SOFT_INPUT_STATE_HIDDEN, which keeps the keyboard hidden when the window
            // regains focus behind the dialog.
            calculateDistanceMapFragment.requireRootActivity().getWindow().setSoftInputMode(2);
        }
        // Empty holder shared with the yes listener. It gets the dialog only after
        // showWarningWithoutTitle returns, which is what lets a yes tap dismiss the dialog.
        ItineraryHolder itineraryHolder = new ItineraryHolder();
        DialogHelper dialogHelper = DialogHelper.instance;
        RootActivity requireRootActivity = calculateDistanceMapFragment.requireRootActivity();
        String string = calculateDistanceMapFragment.getResources().getString(R.string.zb_common_leavingpagewarning);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = calculateDistanceMapFragment.getString(R.string.zohoinvoice_android_common_yes);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = calculateDistanceMapFragment.getString(R.string.zohoinvoice_android_common_no);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        Dialog showWarningWithoutTitle = dialogHelper.showWarningWithoutTitle(requireRootActivity, string, string2, string3, new DialogClickListener(0, itineraryHolder, calculateDistanceMapFragment), null);
        itineraryHolder.value = showWarningWithoutTitle;
        // show throws BadTokenException when the activity's window token is no longer valid. The
        // exception is then swallowed, and passed to the non-fatals reporter only when an app
        // delegate exists with diagnosticsEnabled set.
        try {
            showWarningWithoutTitle.show();
        } catch (WindowManager.BadTokenException e) {
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (instanceOrNull != null && instanceOrNull.diagnosticsEnabled) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
            }
        }
    }
}
