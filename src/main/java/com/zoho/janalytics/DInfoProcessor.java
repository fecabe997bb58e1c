package com.zoho.janalytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONObject;

/**
 * The device info of this run: built once from the device and the app's package, kept in the
 * dinfo table (a new row when the OS, app or library version changes) and cached with its row id.
 */
class DInfoProcessor {
    private static final Object lock = new Object();
    private static DInfo cached;

    private static DInfo current() {
        DInfo d = new DInfo();
        Context context = Utils.getContext();
        d.udid = Utils.getDeviceId2();
        d.osVersion = Build.VERSION.RELEASE;
        d.libVersion = Utils.getVersion();
        d.serviceProvider = Utils.getNetworkOperatorName2();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            d.appVersion = info.versionName;
            d.appRelease = String.valueOf(info.versionCode);
        } catch (Exception e) {
            d.appVersion = "";
            d.appRelease = "";
        }
        return d;
    }

    /** The dinfo row id of this device, stored first if needed; -1 when it can't be stored. */
    static int getCachedId() {
        synchronized (lock) {
            if (cached == null) {
                DInfo d = current();
                d.id = DataWrapper.storeDeviceInfo(d);
                cached = d;
            }
            return cached.id;
        }
    }

    static JSONObject getCachedJson() {
        synchronized (lock) {
            getCachedId();
            return cached == null ? null : cached.toJson();
        }
    }

    /** Forgets the cached row (the store was opened anew). */
    static void reset() {
        synchronized (lock) {
            cached = null;
        }
    }
}
