/*
 * Content provider used only to start the SDK when the app creates it; its query, type, insert,
 * delete and update methods return null or 0.
 */
package com.zoho.zanalytics;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class ZAnalyticsProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		// Initializes the SDK when the provider is created
		try {
			// If the cast to Application or Utils.init throws, Utils.handleInitError runs and
			// nothing is logged.
			Utils.init((Application) getContext());
			Utils.log("ZAnalytics Initialized");
		} catch (Exception e) {
			e.getMessage();
			Utils.handleInitError();
		}
		// Returns true even after a failed init, so the provider still counts as loaded.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
