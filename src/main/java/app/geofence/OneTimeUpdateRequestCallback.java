/*
 * Invoked with a Void result, it launches an AppendDebugLogLambda with the text "ReqOneTimeUpdate"
 * for the tracker's context through ApplicationScope and returns Unit.
 */
package app.geofence;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;

import kotlin.jvm.internal.Intrinsics;

public final class OneTimeUpdateRequestCallback implements Function1 {
    public final LocationTracker manager;

    public OneTimeUpdateRequestCallback(LocationTracker locationTracker) {
        this.manager = locationTracker;
    }

    @Override
    public final Object invoke(Object obj) {
        Void voidResult = (Void) obj;
        LocationTracker locationTracker = this.manager;

        // These checks throw NullPointerException when the tracker, or the tracker's context, is
        // null.
        Intrinsics.checkNotNullParameter(locationTracker, "this$0");
        Context context = locationTracker.context;

        Intrinsics.checkNotNullParameter(context, "context");

        AppendDebugLogLambda appendDebugLogLambda = new AppendDebugLogLambda(context, null, "ReqOneTimeUpdate");
        ApplicationScope.launch(appendDebugLogLambda);
        return Unit.INSTANCE;
    }
}
