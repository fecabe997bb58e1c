/*
 * Records timing and context for network calls. beginApiTracking stores an Api under its start
 * timestamp and returns that timestamp as an ID. endApiTracking completes it and queues it in
 * apiList. The background job later takes a copy with getApiList, stores it, and removes exactly
 * that copy with clearApiList. Every method holds the same lock, so queued calls and snapshots
 * never interleave.
 */
package com.zoho.janalytics;

import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

class ApiProcessor {
    /**
     * Completed calls waiting to be stored; read and changed only under lock.
     */
    static ArrayList<Api> apiList = new ArrayList<>();
    /**
     * Calls in progress, keyed by the start time in milliseconds as a string.
     */
    static ConcurrentHashMap<String, Api> apiMap = new ConcurrentHashMap<>();
    static final Object lock = new Object();

    static ArrayList<Api> getApiList() {
        synchronized (lock) {
            // A copy taken under the lock, so callers can walk it while calls keep ending.
            return new ArrayList<>(apiList);
        }
    }

    /**
     * Removes only the snapshotted entries, so calls completed after getApiList stay queued for
     * the next pass.
     */
    static void clearApiList(ArrayList<Api> stored) {
        synchronized (lock) {
            apiList.removeAll(stored);
        }
    }

    /**
     * Returns null when tracking is off or parsing fails; endApiTracking then finds nothing for
     * that ID.
     */
    static String beginApiTracking(String url, String reqType) {
        synchronized (lock) {
            String apiId = null;
            if (Singleton.engine != null && Singleton.engine.trackingEnabled) {
                Api api = new Api();
                long timestamp = Utils.getCurrentTimeMillis();
                try {
                    Uri uri = Uri.parse(url);
                    api.setHost(uri.getAuthority());
                    api.setPath(uri.getPath());
                    api.setScheme(uri.getScheme());
                    api.setStartTime(timestamp);
                    api.setActivityName(
                            Utils.getActivity() == null ? "" : Utils.getActivity().getClass().getCanonicalName());
                    api.setRequestType(reqType);
                    api.setNetworkType(Utils.getNetworkGeneration());
                    // Two calls begun in the same millisecond share one key, and the later Api
                    // replaces the earlier one.
                    apiMap.put(timestamp + "", api);
                    apiId = timestamp + "";

                } catch (Exception ignore) {

                }
            }

            return apiId;
        }
    }

    static void endApiTracking(String apiId, String response) {
        synchronized (lock) {
            if (Singleton.engine != null && Singleton.engine.trackingEnabled) {
                try {
                    // A null apiId makes ConcurrentHashMap.get throw, and the catch below silently
                    // drops it.
                    Api api = apiMap.get(apiId);
                    if (api != null) {
                        api.setEndTime(Utils.getCurrentTimeMillis());
                        api.setResponse(response);
                        // An empty string marks a call that completed with a response rather than
                        // an error.
                        api.setErrorMessage("");
                        api.setUserIdString(UInfoProcessor.getUserIdString());
                        if (UInfoProcessor.getUInfo() != null) {
                            api.setEmail(UInfoProcessor.getUInfo().getEmail());
                            api.setUniqueId(UInfoProcessor.getUInfo().getUniqueId());
                        }
                        apiList.add(api);
                    }
                } catch (Exception exception) {

                }
            }
        }
    }
}
