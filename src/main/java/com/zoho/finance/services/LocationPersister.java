/*
 * Turns each location result into one row with "lat" and "lng" values, inserted through the
 * content resolver at the given URI. Building the object starts this at once: the constructor gets
 * a request from FinanceUtil and wraps onLocationChanged in an anonymous c subclass. It then
 * passes both to the object that e.a returns. stopLocationUpdates later passes that same callback
 * object back.
 */
package com.zoho.finance.services;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
import android.net.Uri;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.zoho.finance.util.FinanceUtil;

import x0.e.a.b.g.b;
import x0.e.a.b.g.c;
import x0.e.a.b.g.e;

public class LocationPersister {
    public Context mContext;

    public Uri mUri;

    public LocationRequest mLocationRequest;

    public c mLocationCallback;

    public b mFusedLocationProviderClient;

    @SuppressLint("MissingPermission")
    public LocationPersister(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
        mFusedLocationProviderClient = e.a(mContext);
        mLocationRequest = FinanceUtil.generateLocationRequest();
        mLocationCallback = new c() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // The super call runs first, then the Location from C() is stored.
                onLocationChanged(locationResult.C());
            }
        };
        mFusedLocationProviderClient.a(mLocationRequest, mLocationCallback, null);
    }

    public void onLocationChanged(Location location) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("lat", location.getLatitude());
        contentValues.put("lng", location.getLongitude());
        // Each call inserts a fresh row; earlier rows are never updated.
        mContext.getContentResolver().insert(mUri, contentValues);
    }

    public void stopLocationUpdates() {
        // Skipped only if the field was cleared after construction.
        if(mFusedLocationProviderClient != null) {
            mFusedLocationProviderClient.a(mLocationCallback);
        }
    }
}
