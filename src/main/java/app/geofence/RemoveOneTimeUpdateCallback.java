/*
 * Invoked with a Void result, it launches an AppendDebugLogLambda with the text "RemOneTimeUpdate"
 * for the tracker's context and returns Unit. ResultDispatcher kind 0 is one route that reaches
 * it.
 */
package app.geofence;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveOneTimeUpdateCallback implements Function1 {
    public final LocationTracker manager;

    public RemoveOneTimeUpdateCallback(LocationTracker locationTracker) {
        this.manager = locationTracker;
    }

    @Override
    public final Object invoke(Object obj) {
        Void voidResult = (Void) obj;
        Context context = this.manager.context;

        // Throws NullPointerException when the tracker's context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        AppendDebugLogLambda appendDebugLogLambda = new AppendDebugLogLambda(context, null, "RemOneTimeUpdate");
        ApplicationScope.launch(appendDebugLogLambda);
        return Unit.INSTANCE;
    }
}
