/*
 * Bundles three unrelated callbacks around one untyped target, and each callback casts that target
 * to its own type, so an instance only serves the callback matching what it was built with; any
 * other use throws ClassCastException. As a future resolver it attaches a still-capture callback
 * to a capture settings builder. As a failure listener it appends an activity-transition failure
 * to the debug log of a location tracker. As a completion listener it reads an app-update check
 * result and, for an activity that is still alive, starts the update flow and reports an
 * impression.
 */
package app.geofence;

import activities.base.RootActivity;

import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import concurrency.ApplicationScope;
import camera.CapturePipeline;
import camera.StillCaptureCallback;
import capture.CaptureSettings;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.listeners.TextHelpers;
import mileage.tracking.AppendDebugLogLambda;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;

import java.util.LinkedHashSet;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateListener implements OnFailureListener, OnCompleteListener, CallbackToFutureAdapter.Resolver {
    public final Object target;

    public AppUpdateListener(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer callback) {
        // The completer is wrapped so the capture callback can resolve the future; the returned
        // string is only used as the future's description label.
        StillCaptureCallback captureCallback = new StillCaptureCallback(callback);
        ((CaptureSettings.Builder) this.target).addCallback(captureCallback);
        return "submitStillCapture";
    }

    @Override
    public void onFailure(Exception exception) {
        LocationTracker locationTracker = (LocationTracker) this.target;
        Intrinsics.checkNotNullParameter(locationTracker, "this$0");
        // A null exception message is passed to concat as is; the finished text, for example
        // "ActTransitionFailed: timeout", is handed to ApplicationScope.launch rather than written
        // on this thread.
        String message = TextHelpers.concat("ActTransitionFailed: ", exception.getMessage());
        Context context = locationTracker.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "data");
        ApplicationScope.launch(new AppendDebugLogLambda(context, null, message));
    }

    @Override
    public void onComplete(Task task) {
        RootActivity rootActivity = (RootActivity) this.target;
        Intrinsics.checkNotNullParameter(task, "it");
        boolean successful = task.isSuccessful();
        com.zoho.zennonix.appupdates.c_2 appUpdateHelper = com.zoho.zennonix.appupdates.c_2.a;
        // A failed task skips this whole block and ends with the trailing calls after it; a
        // successful task with a null result returns with no further calls.
        if (successful) {
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) task.getResult();
            if (appUpdateInfo != null) {
                com.zoho.zennonix.appupdates.a_2 appUpdateModule = com.zoho.zennonix.appupdates.c_2.b_4;
                // Unless both checks on the update info hold, the activity is never used and the
                // method returns after the calls for one of two cases, chosen by whether the
                // info's b field equals 11.
                if (appUpdateInfo.a != 2 || appUpdateInfo.a(AppUpdateOptions.c(0)) == null) {
                    if (appUpdateInfo.b == 11) {
                        appUpdateModule.j().a();
                        LinkedHashSet linkedHashSet = com.zoho.zennonix.core.d_2.e_4;
                        com.zoho.zennonix.core.d_2.a_2.g();
                        return;
                    } else {
                        LinkedHashSet linkedHashSet2 = com.zoho.zennonix.core.d_2.e_4;
                        com.zoho.zennonix.core.d_2.a_2.g();
                        appUpdateHelper.getClass();
                        return;
                    }
                }
                // The activity is checked before anything is launched, so the update flow is never
                // started on a finishing or destroyed activity; that case returns after the same
                // calls as the non-update path.
                if (rootActivity.isFinishing() || rootActivity.isDestroyed()) {
                    LinkedHashSet linkedHashSet3 = com.zoho.zennonix.core.d_2.e_4;
                    com.zoho.zennonix.core.d_2.a_2.g();
                    appUpdateHelper.getClass();
                    return;
                }
                try {
                    appUpdateModule.j().d(com.zoho.zennonix.appupdates.c_2.f);
                    appUpdateModule.j().c(appUpdateInfo, 0, rootActivity, 501);
                    // The impression is reported only when alert data is present; a null result
                    // ends the method after the flow has already been started.
                    ZennonixAppUpdateAlertData alertData = appUpdateModule.i();
                    if (alertData == null) {
                        return;
                    }
                    String str = alertData.r;
                    com.zoho.zennonix.appupdates.c_2.a_2 updateAction = com.zoho.zennonix.appupdates.c_2.a_2.IMPRESSION;
                    appUpdateHelper.getClass();
                    com.zoho.zennonix.appupdates.c_2.g(str, updateAction);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    appUpdateHelper.getClass();
                    String message = "ZennonixAppUpdate: \n " + ExceptionsKt.stackTraceToString(e);
                    Intrinsics.checkNotNullParameter(message, "message");
                    LinkedHashSet linkedHashSet4 = com.zoho.zennonix.core.d_2.e_4;
                    if (com.zoho.zennonix.core.d_2.a_2.g()) {
                        Log.e("Zennonix Debug", message, null);
                    }
                }
            }
            return;
        }
        LinkedHashSet linkedHashSet5 = com.zoho.zennonix.core.d_2.e_4;
        com.zoho.zennonix.core.d_2.a_2.g();
        appUpdateHelper.getClass();
    }

    /**
     * Only the builder is kept as the target, which is the type attachCompleter later casts it to.
     */
    public AppUpdateListener(CapturePipeline.StillCaptureTask stillCaptureTask, CaptureSettings.Builder builder) {
        this.target = builder;
    }
}
