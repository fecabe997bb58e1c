/*
 * Listens to lifecycle events and acts on two of them. On resume it stores
 * PermissionChecker.isTrackingReady(context) into a shared BooleanRef. On pause, if the
 * snackbar-shown state is true, it hands a DismissSheetEffect for the snackbar host to
 * CoroutineLauncher.launch in the given scope. The BooleanRef is only written here and the
 * MutableState only read; all other events change nothing.
 */
package mileage.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.compose.material3.SnackbarHostState;
import mileage.tracking.PermissionChecker;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SnackbarLifecycleObserver implements LifecycleEventObserver {
    public final Ref.BooleanRef trackingReadyRef;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final MutableState isSnackbarShown;
    public final SnackbarHostState snackbarHostState;

    public SnackbarLifecycleObserver(Ref.BooleanRef trackingReadyRef, Context context, CoroutineScope coroutineScope, MutableState isSnackbarShown, SnackbarHostState snackbarHostState) {
        this.trackingReadyRef = trackingReadyRef;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.isSnackbarShown = isSnackbarShown;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Ref.BooleanRef trackingReadyRef = this.trackingReadyRef;
        Context context = this.context;
        CoroutineScope coroutineScope = this.coroutineScope;
        State isSnackbarShown = this.isSnackbarShown;
        // This check runs on every event before the event type is tested, so a null state fails
        // even for events that are otherwise ignored.
        Intrinsics.checkNotNullParameter(isSnackbarShown, "$isSnackbarShown$delegate");
        if (event == Lifecycle.Event.ON_RESUME) {
            // Worked out again on each resume, so a change made while the screen was paused is
            // picked up when it returns.
            trackingReadyRef.element = PermissionChecker.isTrackingReady(context);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // No launch happens on pause when the shown state is false, so an already hidden
            // snackbar causes no extra work.
            if (((Boolean) isSnackbarShown.getValue()).booleanValue()) {
                CoroutineLauncher.launch(coroutineScope, null, null, new DismissSheetEffect(this.snackbarHostState), 3);
            }
        }
    }
}
