/*
 * Shared callback whose role depends on which interface calls it and, for activity results, on the
 * type code. As a task success listener it passes the result on to a Function1 held as the target.
 * As an activity result callback, type 0 handles the storage-permission result for a pending
 * attachment download in the record more-details fragment, and any other type handles the
 * location-permission result on the distance map fragment. As a task completion listener it reads
 * app update info and, when an update is available and allowed, starts the in-app update flow from
 * the activity held as the target. The target's class must suit the callback being used.
 */
package app.customfields;

import activities.base.RootActivity;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.AppUpdateModule;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.core.ZennonixModule;
import com.zoho.expense.R;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import app.common.DialogHelper;
import androidx.core.content.ContextCompat;
import app.expense.attachment.AttachmentPickerFragment;
import app.expense.attachments.AttachmentFieldController;
import app.expense.callbacks.OptionClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ExceptionsKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class AppUpdateListener implements ActivityResultCallback, OnSuccessListener, OnCompleteListener {
    public final int type;
    public final Object target;

    /**
     * The type code matters only to onActivityResult; onSuccess and onComplete cast the target
     * without reading it.
     */
    public AppUpdateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Forwards the task result unchanged; when used as a success listener, the target must be a
     * Function1.
     */
    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                CMRecordMoreDetailsFragment fragment = (CMRecordMoreDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AttachmentFieldController customFieldsAdapter = fragment.customFieldsAdapter;
                if (customFieldsAdapter != null) {
                    AttachmentPickerFragment downloadTask = customFieldsAdapter.downloadTask;
                    if (downloadTask != null) {
                        Context context = downloadTask.context;
                        Intrinsics.checkNotNull(context);
                        // Write permission to storage is required only below API 30; from API 30
                        // on, the download goes ahead even without it.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                                && Build.VERSION.SDK_INT < 30) {
                            Integer maxFiles = downloadTask.maxFiles;
                            ActivityResultLauncher<Intent> cameraLauncher = downloadTask.cameraLauncher;
                            // Without the permission, the denial alert is shown, receiving the
                            // picker's file limit and camera launcher, and no download starts.
                            downloadTask.showPermissionDeniedAlert(downloadTask.getFragmentActivity(), R.string.storage_permission_not_granted, maxFiles, cameraLauncher);
                        } else {
                            // When the permission is held or not needed, the adapter downloads the
                            // attachment named by the picker's title.
                            AttachmentFieldController adapter = downloadTask.adapter;
                            if (adapter != null) {
                                adapter.downloadAttachment(downloadTask.title);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                Map map = (Map) obj;
                CalculateDistanceMapFragment fragment = (CalculateDistanceMapFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "it");
                // Only an explicit false for fine location counts as a denial; a missing entry
                // (null) goes on to the location fetch.
                if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.FALSE)) {
                    // The reference is created before the dialog exists so the option listener can
                    // reach the dialog, which is stored in it right after creation.
                    ObjectRef dialogRef = new ObjectRef<>();
                    RootActivity activity = fragment.requireRootActivity();
                    String title = fragment.getString(R.string.ze_permission_required);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = fragment.getString(R.string.ze_precise_permission);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    String settings = fragment.getString(R.string.settings);
                    Intrinsics.checkNotNullExpressionValue(settings, "getString(...)");
                    Dialog dialog = DialogHelper.showCustomWarningDialog(activity, title, message, settings, false, new OptionClickListener(0, dialogRef, fragment), 16);
                    dialogRef.element = dialog;
                    dialog.show();
                } else {
                    // With permission granted, fetching resumes for the location index that was
                    // waiting on it.
                    fragment.fetchCurrentLocation(fragment.getPendingLocationIndex());
                }
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Here the target must be a FragmentActivity, because the update flow is launched from it.
        FragmentActivity activity = (FragmentActivity) this.target;
        Intrinsics.checkNotNullParameter(task, "it");
        boolean successful = task.isSuccessful();
        if (successful) {
            AppUpdateInfo updateInfo = (AppUpdateInfo) task.getResult();
            if (updateInfo != null) {
                int availability = updateInfo.updateAvailability();
                // The update flow starts only for availability 2 or 3 when an immediate update is allowed
                if (availability != 2 && availability != 3 || !updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                    ZennonixModule.Companion.isDebugLoggingEnabled();
                } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        AppUpdateModule updateModule = AppUpdateHelper.appUpdateModule;
                        // Starts the flow with the same update type that the allowance check used,
                        // under request code 500.
                        updateModule.getAppUpdateManager().startUpdateFlowForResult(updateInfo, 1, activity, 500);
                        ZennonixAppUpdateAlertData alertData = updateModule.getAlertData();
                        if (alertData != null) {
                            // An impression event is sent after the flow starts unless the alert's
                            // option is "3"; with no alert data, no event is sent.
                            if (!Intrinsics.areEqual(alertData.option, "3")) {
                                String updateId = alertData.updateId;
                                AppUpdateHelper.UpdateAction action = AppUpdateHelper.UpdateAction.IMPRESSION;
                                AppUpdateHelper.sendUpdateEvent(updateId, action);
                            }
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch is printed and, when debug logging is on, also logged
                        // with its full stack trace; the update is not retried.
                        e.printStackTrace();
                        String logMessage = "ZennonixAppUpdate: \n ".concat(ExceptionsKt.stackTraceToString(e));
                        Intrinsics.checkNotNullParameter(logMessage, "message");
                        if (ZennonixModule.Companion.isDebugLoggingEnabled()) {
                            Log.e("Zennonix Debug", logMessage, null);
                        }
                    }
                } else {
                    ZennonixModule.Companion.isDebugLoggingEnabled();
                }
            }
        } else {
            // A failed request for update info is dropped; only the debug-logging flag is read.
            ZennonixModule.Companion.isDebugLoggingEnabled();
        }
    }
}
