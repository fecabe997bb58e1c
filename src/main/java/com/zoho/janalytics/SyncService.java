/*
 * Android bound service that lazily builds one SyncAdapter, shared by every instance through a
 * static field and lock, and returns its binder to binding clients.
 */
package com.zoho.janalytics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {
    private static SyncAdapter syncAdapter = null;
    private static final Object syncLock = new Object();
    @Override
    public void onCreate() {
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(),true);
            }
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Assumes onCreate has already created the adapter.
        return syncAdapter.getSyncAdapterBinder();
    }
}
