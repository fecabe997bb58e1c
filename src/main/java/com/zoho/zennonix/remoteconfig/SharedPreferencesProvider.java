/*
 * A zero-argument function object that opens the private "rc_settings" SharedPreferences through
 * the application context held by AnalyticsManager.
 */
package com.zoho.zennonix.remoteconfig;

import android.content.Context;

import analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedPreferencesProvider extends Lambda implements Function0 {

    public static final SharedPreferencesProvider instance = new SharedPreferencesProvider(0);

    @Override
    public final Object invoke() {
        Context applicationContext;
        // Reading these static fields forces ZennonixRemoteConfig to initialize before the
        // preferences are opened; mode 0 is Context.MODE_PRIVATE.
        ZennonixRemoteConfig.instance.getClass();
        ZennonixRemoteConfig.config.getClass();
        applicationContext = AnalyticsManager.getAppContext();
        return applicationContext.getSharedPreferences("rc_settings", 0);
    }

    /**
     * The shared instance passes arity 0, matching Function0.
     */
    public SharedPreferencesProvider(int arity) {
        super(arity);
    }
}
