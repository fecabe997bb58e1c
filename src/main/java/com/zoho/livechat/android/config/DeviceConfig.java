package com.zoho.livechat.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;

/**
 * Device facts the chat library reads: its preferences ("siq_session"), screen size, fonts and
 * network state. initialize keeps the application context they come from.
 */
public class DeviceConfig {
    public static Context context;

    public static void initialize(Context ctx, Object config) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static SharedPreferences getPreferences() {
        return context == null ? null : context.getSharedPreferences("siq_session", Context.MODE_PRIVATE);
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static Typeface getRegularFont() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getMediumFont() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static String getLogName() {
        return "Mobilisten";
    }

    public static String getUserAgentDetails() {
        return "Android/" + Build.VERSION.RELEASE + " (" + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    public static boolean isConnectedToInternet() {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
