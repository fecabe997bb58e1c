package com.zoho.zennonix.appupdates;

import android.content.Context;

import appticsbase.AnalyticsManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.h_2;
import com.google.android.play.core.appupdate.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the Play in-app update manager.
 */
public final class PlayUpdateManagerFactory extends Lambda<AppUpdateManager> implements Function0<AppUpdateManager> {
    public static final PlayUpdateManagerFactory INSTANCE = new PlayUpdateManagerFactory(0);

    @Override
    public AppUpdateManager invoke() {
        AppUpdateModuleImpl.INSTANCE.getClass();
        Context context = AnalyticsManager.getAppContext();
        t_2 playUpdateManager;
        // Class-level lock so concurrent first calls build only one shared component.
        synchronized (com.google.android.play.core.appupdate.d_2.class) {
            if (com.google.android.play.core.appupdate.d_2.a == null) {
                // Prefers the application context so the cached component does not hold an
                // activity.
                h_2 contextModule = new h_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                com.google.android.play.core.appupdate.d_2.a = new t_2(contextModule);
            }
            playUpdateManager = com.google.android.play.core.appupdate.d_2.a;
        }
        Object manager = ((kg.c_2) playUpdateManager.r).zza();
        Intrinsics.checkNotNullExpressionValue(manager, "create(getContext())");
        return (AppUpdateManager) manager;
    }

    public PlayUpdateManagerFactory(int i) {
        super(i);
    }
}
