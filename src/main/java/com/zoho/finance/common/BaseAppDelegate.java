package com.zoho.finance.common;

import com.google.gson.Gson;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.lock.AppLifecycleObserver;
import app.lock.LineFitter;
import app.lock.LockActivityCallbacks;
import app.lock.PasscodePrefs;
import app.lock.SharedInstanceHolder;
import app.lock.ThemeConfig;

import c2.PasscodeTheme;

import wrapper.AppWrapper;

import com.android.volley.toolbox.Volley;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import coil3.SingletonImageLoader;
import coil3.ComponentRegistry;
import coil3.Uri;
import coil3.ImageLoader;

import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;


import session.SessionProvider;

import com.android.volley.RequestQueue;

import json.AppLogger;

import app.ui3.ZennonixTracker;
import app.ui3.AuthHeaderInterceptor;

import app.network2.OkHttpStack;

import app.card.ui.CardActionLambda;

import app.ui.components.DispatchAction;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * Application base class holding the process-wide instance, data-centre settings, request queue
 * and image loader setup.
 */
public abstract class BaseAppDelegate extends Application implements SingletonImageLoader.Factory {
    /**
     * Empty strings until loadPreferences runs, so readers never see null for these fields.
     */
    public String orgId = "";
    public String dcBaseDomain = "";
    public String dcPrefix = "";
    public String serviceUrl = "";

    public boolean isPrefix;

    public SharedInstanceHolder appLock;

    public RequestQueue mRequestQueue;

    public StringBuilder userAgent;

    public static BaseAppDelegate mInstance;

    public static AppLogger logger = new AppLogger();

    /** The app's one Gson, for the reply models' own deserializers. */
    public static final Gson gson = new Gson();
    /** The same parser under the names the models and report screens read it by. */
    public static AppLogger jsonParser = logger, jsonConverter = logger;

    public static Object parseJson(Class<?> type, String json) {
        return logger.fromJson(type, json);
    }

    public String apiPath = "api/v3/";

    /**
     * getInstance throws when onCreate has not run yet; getInstanceOrNull returns null instead,
     * for callers such as crash reporting that must not throw.
     */
    public static final class InstanceAccess {
        /** The application object; throws when it has not been created yet. */
        public static BaseAppDelegate requireInstance() {
            return BaseAppDelegate.requireInstance();
        }

        public static BaseAppDelegate getInstance() {
            BaseAppDelegate delegate = mInstance;
            if (delegate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                throw null;
            }
            return delegate;
        }

        public static BaseAppDelegate getInstanceOrNull() {
            return mInstance;
        }

        /** The application object, or null before onCreate (Kotlin's companion getter name). */
        public static BaseAppDelegate get() {
            return mInstance;
        }

        public static Context getAppContext() {
            return getInstance().getApplicationContext();
        }

        /** Whether the installed build is debuggable (debug-only work is skipped otherwise). */
        public static boolean isDebugBuild() {
            return (getInstance().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    /** The same access under the other names callers use; get returns null before onCreate. */
    public static final class Provider {
        public static BaseAppDelegate get() {
            return mInstance;
        }

        public static BaseAppDelegate getInstance() {
            return InstanceAccess.getInstance();
        }
    }

    public static final class Holder {
        public static BaseAppDelegate getInstance() {
            return InstanceAccess.getInstance();
        }
    }

    /** The access above under the name Kotlin gives a companion, which callers use. */
    public static final InstanceAccess Companion = new InstanceAccess();

    /**
     * Only checks that appLock was assigned; it throws when it was not and does nothing otherwise.
     */
    public final void checkAppLock() {
        if (appLock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLock");
            throw null;
        }
    }

    /** The current organisation's id, under the name the screens' queries use. */
    public final String getCompanyId() {
        return orgId;
    }

    /** A screen of another app (camera, picker, browser) is opening: coming back from it does not lock the app. */
    public final void onExternalActivityOpened() {
        app.lock.LockActivityCallbacks.isExternalActivityOpened = true;
    }

    /** The same for a screen of another app started for a result (the account chooser's browser). */
    public final void onExternalActivityLaunched() {
        app.lock.LockActivityCallbacks.isExternalActivityLaunched = true;
    }

    /** The camera listeners' name for onExternalActivityOpened. */
    public final void onExternalActivityStart() {
        onExternalActivityOpened();
    }

    /** The camera listeners' name for onExternalActivityLaunched. */
    public final void markExternalActivityLaunch() {
        onExternalActivityLaunched();
    }

    public Intent getLaunchIntent() {
        return null;
    }

    public int getDefaultIconResId() {
        return R.drawable.mileage_tracking_driving;
    }

    /**
     * Throws until onCreate has built the queue.
     */
    public final RequestQueue getRequestQueue() {
        RequestQueue requestQueue = mRequestQueue;
        if (requestQueue != null)
            return requestQueue;
        Intrinsics.throwUninitializedPropertyAccessException("mRequestQueue");
        throw null;
    }

    /**
     * Throws while userAgent was never assigned.
     */
    public final StringBuilder getUserAgent() {
        StringBuilder builder = userAgent;
        if (builder != null)
            return builder;
        Intrinsics.throwUninitializedPropertyAccessException("userAgent");
        throw null;
    }

    /**
     * A null stored string leaves the current field value unchanged.
     */
    public void loadPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        String orgIdValue = sharedPreferences.getString("org_id", "");
        if (orgIdValue != null) {
            orgId = orgIdValue;
        }
        String dcBaseDomainValue = sharedPreferences.getString("dc_basedomain", "");
        if (dcBaseDomainValue != null) {
            dcBaseDomain = dcBaseDomainValue;
        }
        String dcPrefixValue = sharedPreferences.getString("dc_prefix", "");
        if (dcPrefixValue != null) {
            dcPrefix = dcPrefixValue;
        }
        String serviceUrlValue = sharedPreferences.getString("zf_service_url", "");
        if (serviceUrlValue != null) {
            serviceUrl = serviceUrlValue;
        }
        isPrefix = sharedPreferences.getBoolean("is_prefix", false);
        // The diagnostics permission is stored per user, keyed by the permission name followed by
        // the saved zuid; it defaults to true when absent.
        diagnosticsEnabled = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getBoolean("user_diagnostic_details_permission"+sharedPreferences.getString("zuid", ""),
                        true);
        analyticsEnabled = isAnalyticsEnabled = isDiagnosticsEnabled = trackingEnabled = nonFatalsEnabled = isZennonixEnabled = diagnosticsEnabled;
    }

    public final boolean defaultEnabled = true;
    public boolean diagnosticsEnabled;
    /** Usage events, tracking and crash reports follow the same diagnostics permission; set with it. */
    public boolean analyticsEnabled, isAnalyticsEnabled, isDiagnosticsEnabled, trackingEnabled, nonFatalsEnabled, isZennonixEnabled;

    @Override
    public void onCreate() {

        super.onCreate();

        // Set before anything else so later steps, including the error handler below, can reach
        // the instance.
        mInstance = this;

        // The passcode lock, set up before any activity starts: its preferences, the app's
        // listener, the activity callbacks that bring up the lock screen on return to the app,
        // and the process observer that tells when the app comes back to the foreground.
        PasscodePrefs.appDelegate = this;
        LineFitter.appWrapper = new AppWrapper(this);
        ThemeConfig.DEFAULT.overrides = new PasscodeTheme(this);
        registerActivityLifecycleCallbacks(new LockActivityCallbacks());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
        appLock = SharedInstanceHolder.instance;

        BaseAppDelegate delegate = this;
        Context applicationContext = this;

        DispatchAction action = new DispatchAction(1, delegate);
        IAMOAuth2SDK.Companion.getInstance(delegate);

        IAMOAuth2SDK.sessionProvider = new SessionProvider(action);

        mRequestQueue = Volley.newRequestQueue(applicationContext,
                new OkHttpStack());

        try {
            ZennonixTracker.INSTANCE.initialize(delegate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Preferences are loaded before the image loader setup, so diagnosticsEnabled is current
        // if that setup fails.
        loadPreferences();

        // Builds the shared image loader with an OkHttp client that adds the auth header to image
        // requests.
        try {
            Picasso.Builder build = new Picasso.Builder(delegate);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(delegate);
            builder.addInterceptor(authHeaderInterceptor);
            OkHttpClient okHttpClient = builder.build();
            OkHttp3Downloader downloader = new OkHttp3Downloader(okHttpClient);

            build.downloader(downloader);

            Picasso buildImageLoader = build.build();

            // The singleton may be installed once per process; a second install throws
            // IllegalStateException, which this catch does not handle.
            Picasso.setSingletonInstance(buildImageLoader);

        } catch (IllegalArgumentException e) {
            BaseAppDelegate appDelegate =
            BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (appDelegate != null && appDelegate.diagnosticsEnabled) {
                ZennonixNonFatals.recordNonFatal(e, null);
            }
        }
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        ImageLoader.Builder builder = new ImageLoader.Builder(context);

        ComponentRegistry.Builder diskCacheBuilder = new ComponentRegistry.Builder();
        CardActionLambda cardAction = new CardActionLambda(1, this, context);
        NetworkFetcher.Factory factory = OkHttpNetworkFetcher.factory(cardAction);
        diskCacheBuilder.add(factory, Reflection.getOrCreateKotlinClass(Uri.class));
        ComponentRegistry diskCacheConfig = diskCacheBuilder.build();
        builder.components(diskCacheConfig);

        return builder.build();
    }

    /**
     * Each app supplies its own network engine.
     */
    public abstract Headers createNetworkEngine(Context context);

    public static BaseAppDelegate getInstance() {
        return InstanceAccess.getInstance();
    }

    public static BaseAppDelegate requireInstance() {
        return InstanceAccess.getInstance();
    }

    public static BaseAppDelegate getInstanceOrNull() {
        return mInstance;
    }

    public static BaseAppDelegate get() {
        return mInstance;
    }

    public boolean isUserTrackingEnabled() {
        return diagnosticsEnabled;
    }

    public boolean isDiagnosticsEnabled() {
        return diagnosticsEnabled;
    }

    /** The same setting under the name the launcher and other screens read. */
    public boolean isZennonixEnabled() {
        return diagnosticsEnabled;
    }

    /** The same setting under the name the dashboard's tiles read. */
    public boolean isTrackingEnabled() {
        return diagnosticsEnabled;
    }

    /**
     * The same instance access under the name the Kotlin callers use.
     */
    public static final class AppDelegateHolder {
        public static BaseAppDelegate getInstanceOrNull() {
            return mInstance;
        }
    }
}
