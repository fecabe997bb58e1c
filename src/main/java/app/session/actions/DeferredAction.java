/*
 * Bundles three deferred jobs behind one Function0, with kind choosing the job and arg holding the
 * captured object. Kind 0 clears app data and returns Unit; kind 1 builds a
 * GeofenceLocationListener for the given manager. Any other kind builds an OkHttpClient whose
 * application interceptors include a RequestHeaderInterceptor bound to the AppDelegate.
 */
package app.session.actions;

import android.content.Context;

import common.AppDelegate;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.geofence.GeofenceLocationListener;
import app.geofence.GeofenceManager;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import app.di2.RequestHeaderInterceptor;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object arg;

    public DeferredAction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Object arg = this.arg;

        switch (kind) {
            case 0: {
                // showErrorDialog passes this branch to showAuthDialog as the success callback, so
                // a completed revoke wipes local data.
                Context sessionClear = (Context) arg;
                Intrinsics.checkNotNullParameter(sessionClear, "$mContext");
                SessionDialogsKt.clearAppData(sessionClear);
                return Unit.INSTANCE;
            }
            case 1: {
                GeofenceManager geofence = (GeofenceManager) arg;
                Intrinsics.checkNotNullParameter(geofence, "this$0");
                return new GeofenceLocationListener(geofence);
            }
            default: {
                AppDelegate instance = AppDelegate.mInstance;
                AppDelegate follow = (AppDelegate) arg;
                Intrinsics.checkNotNullParameter(follow, "this$0");
                // Each call returns a new client with its own interceptor, so callers that want
                // one shared client must keep the result.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                RequestHeaderInterceptor requestHeaderInterceptor = new RequestHeaderInterceptor(follow);
                builder.interceptors().add(requestHeaderInterceptor);
                return new OkHttpClient(builder);
            }
        }
    }

}
