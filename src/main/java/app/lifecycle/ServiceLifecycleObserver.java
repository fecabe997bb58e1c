/*
 * Forwards the observed owner's lifecycle to the location foreground service: start, stop and
 * destroy each call MileageNotification.runInBackground with the service and a fixed label for the
 * app state. The service given at construction is the only state held.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.finance.gps.service.ZFLocationForegroundService;

import gps.tracking.MileageNotification;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLifecycleObserver implements DefaultLifecycleObserver {

    public final ZFLocationForegroundService service;

    public ServiceLifecycleObserver(ZFLocationForegroundService service) {
        this.service = service;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Only onStart checks its owner, throwing if it is null; no callback otherwise uses the
        // owner.
        Intrinsics.checkNotNullParameter(owner, "owner");
        MileageNotification.runInBackground(service, "App Foreground");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        MileageNotification.runInBackground(service, "App Background");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        MileageNotification.runInBackground(service, "App Destroyed");
    }
}
