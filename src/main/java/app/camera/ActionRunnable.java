/*
 * Runs one of four unrelated actions chosen by kind on target, whose runtime type must match that
 * kind. Kind 0 stops camera capture on a CameraFragment. Kind 1 may show a crash-report consent
 * dialog on the main activity. Kind 2 clears an autocomplete field. Any other kind releases a c1_2
 * once. Both fields are final, so an instance repeats the same action on every run, and a target
 * of the wrong type fails with ClassCastException at the cast in run().
 */
package app.camera;

import android.content.ContextWrapper;
import android.util.Log;

import com.zoho.zennonix.core.ZennonixModule;
import com.zoho.zennonix.crash.ZennonixCrashTracker;
import com.zoho.expense.R;
import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.scanner.ZCameraViewManager;

import java.util.LinkedHashSet;

import app.crash.CrashDialogCancelListener;
import app.crash.CrashDialogDismissListener;
import app.crash.DontShowAgainClickListener;
import app.crash.ReportSendClickListener;
import app.stats.StatsContext;
import main.MainNavigationActivity;
import org.json.JSONObject;
import manager.AnalyticsManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import z0.c1_2;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0, 1 and 2 have their own cases, and every other value
     * falls to the default case.
     */
    public final int kind;
    /**
     * Cast in run() to the type the chosen kind expects: CameraFragment, MainNavigationActivity,
     * ZFAutocompleteTextview or c1_2.
     */
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                // Throws straight away if the fragment is null, rather than failing later at the
                // field read.
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                ZCameraViewManager zCameraViewManager = cameraFragment.cameraManager;
                // A fragment whose camera manager is not set makes this case a no-op.
                if (zCameraViewManager != null) {
                    zCameraViewManager.stopCapture();
                    return;
                }
                return;
            case 1:
                MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) this.target;
                int i = MainNavigationActivity.NO_REQUEST;
                ZennonixModule zennonixCrashTracker = ZennonixCrashTracker.INSTANCE;
                // A stored true ends the case before any dialog work. A missing value reads as
                // false, so the dialog stays possible by default.
                boolean dontShowAgain = zennonixCrashTracker.getPrefs("zennonix_crash_settings").getBoolean("dontShowPopupAgain", false);
                LinkedHashSet registeredModules = ZennonixModule.registeredModules;
                if (dontShowAgain) {
                    ZennonixModule.ModuleUtils.isFeatureEnabled();
                    return;
                } else if (!AnalyticsManager.getPreferences().getBoolean("is_version_archived", false) && AnalyticsManager.getPreferences().getBoolean("error_tracking_status", true)) {
                    // A popup disabled in the tracker config ends the case without reading any
                    // crash data.
                    if (zennonixCrashTracker.getConfig().isPopupDisabled()) {
                        ZennonixModule.ModuleUtils.isFeatureEnabled();
                        return;
                    }
                    Object result = null;
                    // Parse errors are captured as a Kotlin Result failure rather than thrown, so
                    // malformed crash JSON cannot escape run(). A null crash string yields null,
                    // not a failure.
                    try {
                        String crashJson = zennonixCrashTracker.getConfig().getCrashJson();
                        result = crashJson != null ? new JSONObject(crashJson) : null;
                    } catch (Throwable th) {
                        result = kotlin.ResultKt.createFailure(th);
                    }
                    Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                    // The failure's stack trace is logged only while the feature check returns
                    // true, and the case carries on either way.
                    if (failure != null) {
                        String concat = "ZennonixCrashTracker:\n".concat(kotlin.ExceptionsKt.stackTraceToString(failure));
                        Intrinsics.checkNotNullParameter(concat, "message");
                        if (ZennonixModule.ModuleUtils.isFeatureEnabled()) {
                            Log.e("Zennonix Debug", concat, null);
                        }
                    }
                    // Replaces a failure with null, so the cast below cannot throw and a bad
                    // payload is treated like no payload.
                    if (result instanceof kotlin.Result.Failure) {
                        result = null;
                    }
                    JSONObject jSONObject = (JSONObject) result;
                    // Without a crash payload there is nothing to send, so no dialog is shown.
                    if (jSONObject == null) {
                        ZennonixModule.ModuleUtils.isFeatureEnabled();
                        return;
                    } else {
                        LinkedHashSet currentModules = ZennonixModule.registeredModules;
                        CharSequence charSequence;
                        // Dialog strings are read through this wrapper rather than through the
                        // activity directly.
                        ContextWrapper statsContext = new StatsContext(mainNavigationActivity);
                        androidx.appcompat.app.AlertDialog.Builder builder;
                        // Falls back to the plain dialog builder when the Material one is not available
                        try {
                            builder = new MaterialAlertDialogBuilder(mainNavigationActivity, ZennonixModule.pendingCount);
                        } catch (NoClassDefFoundError e) {
                            builder = new androidx.appcompat.app.AlertDialog.Builder(mainNavigationActivity, ZennonixModule.pendingCount);
                        }
                        builder.setCancelable(true);
                        Object[] objArr = new Object[1];
                        CharSequence applicationLabel = mainNavigationActivity.getApplicationInfo().loadLabel(mainNavigationActivity.getPackageManager());
                        // Falls back to the literal "App", so the title format always receives an
                        // argument.
                        if (applicationLabel == null) {
                            charSequence = "App";
                        } else {
                            charSequence = applicationLabel;
                        }
                        objArr[0] = charSequence;
                        builder.setTitle(statsContext.getResources().getString(R.string.zennonix_crash_consent_title, objArr));
                        builder.setMessage(statsContext.getResources().getString(R.string.zennonix_crash_consent_desc));
                        // Only the positive button's listener gets the parsed payload. The
                        // negative and neutral buttons and cancelling use listeners without it.
                        builder.setPositiveButton(statsContext.getResources().getString(R.string.zennonix_crash_consent_opt1), new ReportSendClickListener(jSONObject));
                        builder.setNegativeButton(statsContext.getResources().getString(R.string.zennonix_crash_consent_opt2), new CrashDialogDismissListener());
                        builder.setNeutralButton(statsContext.getResources().getString(R.string.zennonix_crash_consent_opt3), new DontShowAgainClickListener());
                        builder.setOnCancelListener(new CrashDialogCancelListener());
                        builder.create().show();
                        ZennonixModule.ModuleUtils.isFeatureEnabled();
                        return;
                    }
                } else {
                    ZennonixModule.ModuleUtils.isFeatureEnabled();
                    return;
                }
            case 2:
                ZFAutocompleteTextview zFAutocompleteTextview = (ZFAutocompleteTextview) this.target;
                Intrinsics.checkNotNullParameter(zFAutocompleteTextview, "$autoCompleteTextView");
                // isTextChanged is set to false for the length of the programmatic clear and then
                // back to true, so anything reading the flag while setText runs sees false.
                zFAutocompleteTextview.isTextChanged = false;
                zFAutocompleteTextview.setText("");
                zFAutocompleteTextview.isTextChanged = true;
                return;
            default:
                // Reached for any kind other than 0, 1 or 2.
                c1_2 processingSurface = (c1_2) this.target;
                // Checking and setting n while holding the lock on m means the four release calls
                // run at most once for a given c1_2, even when several runnables race.
                synchronized (processingSurface.m) {
                    if (!processingSurface.n) {
                        processingSurface.o.c();
                        processingSurface.o.close();
                        processingSurface.p.release();
                        processingSurface.t.a();
                        processingSurface.n = true;
                    }
                }
                return;
        }
    }
}
