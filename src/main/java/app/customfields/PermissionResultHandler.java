/*
 * Callback used in two ways, depending on which interface calls it. As an activity result callback
 * it handles a permission result for the record more-details fragment: it either shows the
 * storage-denied alert or lets the attachment adapter download the pending file. As a task failure
 * listener it holds a location settings launcher and, when the failure can be resolved, launches
 * the resolution through it. The owner's class must match the role being used.
 */
package app.customfields;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;

import androidx.activity.result.IntentSenderRequest;

import com.zoho.expense.R;

import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import app.expense.attachment.AttachmentPickerFragment;
import app.expense.attachments.AttachmentFieldController;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.common.api.ResolvableApiException;

public final class PermissionResultHandler implements ActivityResultCallback, OnFailureListener {
    public final Object owner;

    public PermissionResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The permission map is not read; the current storage permission is queried again instead.
        Map permissionMap = (Map) obj;
        CMRecordMoreDetailsFragment fragment = (CMRecordMoreDetailsFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AttachmentFieldController customFieldsAdapter = fragment.customFieldsAdapter;
        if (customFieldsAdapter != null) {
            AttachmentPickerFragment downloadTask = customFieldsAdapter.downloadTask;
            if (downloadTask != null) {
                Context context = downloadTask.context;
                Intrinsics.checkNotNull(context);
                // A missing write permission blocks the download only below API 30.
                if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 && Build.VERSION.SDK_INT < 30) {
                    Integer maxFiles = downloadTask.maxFiles;
                    ActivityResultLauncher<Intent> cameraLauncher = downloadTask.cameraLauncher;
                    downloadTask.showPermissionDeniedAlert(downloadTask.getFragmentActivity(), R.string.storage_permission_not_granted, maxFiles, cameraLauncher);
                    // Returning here keeps the download from starting after the denial alert has
                    // been shown.
                    return;
                }
                // With no adapter there is nowhere to deliver the file, so nothing happens.
                AttachmentFieldController adapter = downloadTask.adapter;
                if (adapter != null) {
                    adapter.downloadAttachment(downloadTask.title);
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception obj) {
        ActivityResultLauncher locationSettingsLauncher = (ActivityResultLauncher) owner;
        Intrinsics.checkNotNullParameter(locationSettingsLauncher, "$locationSettingsLauncher");
        // Only resolvable failures, which carry a pending resolution intent, are handled; any
        // other exception is ignored.
        ResolvableApiException e = obj instanceof ResolvableApiException ? (ResolvableApiException) obj : null;
        if (e != null) {
            PendingIntent pendingIntent = e.getResolution();
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "getResolution(...)");
            IntentSender intentSender = pendingIntent.getIntentSender();
            Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
            // Starts the resolution through the launcher, so its outcome arrives at the callback
            // registered with that launcher.
            locationSettingsLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
        }
    }
}
