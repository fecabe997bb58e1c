/*
 * The factory function behind AppUpdateModuleImpl's lazy Play AppUpdateManager. On first use it
 * creates one from the application context through AppUpdateManagerFactory.create.
 */
package com.zoho.zennonix.appupdates;

import android.content.Context;

import analytics.AnalyticsManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayUpdateManagerFactory extends Lambda<AppUpdateManager> implements Function0<AppUpdateManager> {
    public static final PlayUpdateManagerFactory INSTANCE = new PlayUpdateManagerFactory(0);

    @Override
    public AppUpdateManager invoke() {
        // Reading INSTANCE makes the JVM initialize AppUpdateModuleImpl before the context is
        // fetched.
        AppUpdateModuleImpl.INSTANCE.getClass();
        Context context = AnalyticsManager.INSTANCE.appContext();
        Object manager = AppUpdateManagerFactory.create(context);
        // Throws if create returned null, so the lazy can never cache null.
        Intrinsics.checkNotNullExpressionValue(manager, "create(getContext())");
        return (AppUpdateManager) manager;
    }

    public PlayUpdateManagerFactory(int i) {
        super(i);
    }
}
