package app.geofence;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import app.expense.managepayments.AdvanceActionDispatcher;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * target decides the role: an AdvanceActionDispatcher for success, an ActivityResultLauncher for
 * failure; the wrong role throws ClassCastException.
 */
public final class LocationSettingsFailureHandler implements OnSuccessListener, OnFailureListener {

    public final Object target;

    public LocationSettingsFailureHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        AdvanceActionDispatcher advanceActionDispatcher = (AdvanceActionDispatcher) target;

        advanceActionDispatcher.invoke(obj);
    }

    @Override
    public void onFailure(Exception exc) {
        ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) this.target;
        Intrinsics.checkNotNullParameter(activityResultLauncher, "$locationSettingsLauncher");
        // Only a resolvable error is handled, by launching its resolution so the user can change
        // location settings; other failures are silently ignored.
        ResolvableApiException apiException = exc instanceof ResolvableApiException ? (ResolvableApiException) exc : null;
        if (apiException != null) {
            PendingIntent pendingIntent = apiException.getResolution();
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "getResolution(...)");
            IntentSender sender = pendingIntent.getIntentSender();
            Intrinsics.checkNotNullExpressionValue(sender, "pendingIntent.intentSender");
            activityResultLauncher.launch(new IntentSenderRequest.Builder(sender).build());
        }
    }
}
