/*
 * Starts analytics tracking by storing the application context in Gasoline, loading and validating
 * the app and device metadata, and then registering an observer with Strokes for activity
 * lifecycle events. The static methods read and write AppFlags fields that every instance shares.
 * The instance getters read the metadata map that startEngine fills, so they need a successful
 * start first.
 */
package com.zoho.zanalytics.corePackage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public abstract class Engine
{
	public Strokes strokes = new Strokes();
	
	public static boolean isAppBackground ()
	{
		return AppFlags.appBackgroundFlag;
	}

	public static boolean isAppFirstStarted ()
	{
		return AppFlags.appFirstStarted;
	}

	public static void setAppBackgroundFlag (boolean tag)
	{
		AppFlags.appBackgroundFlag = tag;
	}

	public static void setAppFirstStartedFlag (boolean tag)
	{
		AppFlags.appFirstStarted = tag;
	}

	public static void setTotalActivityCount (int count)
	{
		AppFlags.totalActivityCount = count;
	}

	public static int getTotalActivityCount ()
	{
		return AppFlags.totalActivityCount;
	}

	/**
	 * The context must be set first because the metadata is read through it; if the metadata fails
	 * validation, EngineFailure is thrown before any lifecycle callbacks are registered.
	 */
	public void startEngine (Application app, Valves pistons) throws EngineFailure
	{
		// Get application context
		Gasoline.setCurrentContext(app);

		// Set flag
		Engine.setAppFirstStartedFlag(true);

		// Get metadata
		Gasoline.getAppMetaData();

		// Init & listen to the strokes
		strokes.startStrokesMonitor(app, pistons);
	}

	/**
	 * Removes this observer; the callbacks are unregistered only once no observers remain.
	 */
	public void stopEngine (Valves pistons)
	{
		strokes.stopMonitoring(pistons);
	}

	public void updateMetaData ()
	{
		Gasoline.updateAppMeta();
	}

	public Activity getActivity ()
	{
		return Gasoline.getCurrentActivity();
	}

	public Context getContext ()
	{
		return Gasoline.getCurrentContext();
	}

	public int getAppMode ()
	{
		// The mode is validated at start as a single digit 0, 1 or 2, so this parses to that
		// range.
		return Integer.parseInt(String.valueOf((Object) Gasoline.getConfig("zanal_config_mode")));
	}

	public String getApiToken ()
	{
		return Gasoline.getConfig("zanal_config_api_token");
	}

	public String getAppName ()
	{
		return Gasoline.getConfig("app_name");
	}

	public String getAppVersionCode ()
	{
		return Gasoline.getConfig("release_version");
	}

	public String getAppVersionName ()
	{
		return Gasoline.getConfig("version_name");
	}
	
	public String getBaseUrl ()
	{
		return Gasoline.getConfig("zanal_config_baseurl");
	}

	/**
	 * Stored as a Boolean by getBooleanResource, and false unless the resource text is exactly
	 * true.
	 */
	public Boolean allowBgSync() { return Gasoline.getConfig("zanal_config_sync_adapter"); }

	public String getIdentifier() { return Gasoline.getConfig("zanal_config_appid"); }

	public String getAndroidVersion ()
	{
		return Gasoline.getConfig("os_version");
	}

	public String getCountryName ()
	{
		return Gasoline.getConfig("country");
	}

	public String getDeviceName ()
	{
		return Gasoline.getConfig("device_name");
	}

	public String getServiceProvider ()
	{
		return Gasoline.getConfig("service_provider");
	}

	public String getDeviceUUID() { return Gasoline.getConfig("device_udid"); }

	public Boolean showLogs() { return Gasoline.getConfig("zanal_config_show_logs"); }

	public String getTimeZone() { return Gasoline.getConfig("time_zone"); }
}
