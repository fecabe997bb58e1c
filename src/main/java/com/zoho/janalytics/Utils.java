/*
 * Static helpers that start the analytics engine and answer device and app questions for the rest
 * of the package. initialize sets up EngineImpl and StrokesImpl and starts Singleton.engine. Most
 * other helpers read the Context held by EngineImpl and query Android system services. Many of
 * them catch failures and return an empty, null, false or "Unknown" result instead of throwing.
 * getStringResource resolves a string resource by name in the host package, and readStream drains
 * an InputStream into one String.
 */
package com.zoho.janalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.TimeZone;

public class Utils {

	static String LINE_BREAK = "\r\n";
	static String DASH_PREFIX = "--";
	static String POST_METHOD = "POST";

	static String DEFAULT_MASK = "*****";

	/**
	 * Both implementations are initialized before start receives Singleton.strokes. Any exception
	 * is printed and swallowed, so the caller gets no signal that startup failed.
	 */
	static void initialize(Application application) {
		try {
			EngineImpl.initialize();
			StrokesImpl.initialize();
			Singleton.engine.start(application, Singleton.strokes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * logVersion appends the same "3.1" literal, so changing the version means changing both
	 * places.
	 */
	static String getVersion() {
		return "3.1";
	}

	public static Context getContext() {
		return EngineImpl.getContext();
	}

	public static Activity getActivity() {
		return EngineImpl.getActivity();
	}

	static String getAppIdentifier() {
		return EngineImpl.getAppIdentifier();
	}

	static String getAppName() {
		return EngineImpl.getAppName();
	}

	static String getAppKey() {
		return EngineImpl.getAppKey();
	}

	static String getAppSecret() {
		return EngineImpl.getAppSecret();
	}

	/**
	 * Returns null when EngineImpl.getSafeString throws, so callers must handle null.
	 */
	static String getSafeString() {
		String safeString = null;
		try {
			safeString = EngineImpl.getSafeString();
		} catch (Exception e) {
			e.getMessage();
		}
		return safeString;
	}

	static String getTimeZoneId() {
		return TimeZone.getDefault().getID();
	}

	/**
	 * True for either the LARGE or the XLARGE screen-size bucket. The size bits are isolated with
	 * SCREENLAYOUT_SIZE_MASK before comparing, so other screenLayout flags do not affect the
	 * result.
	 */
	static boolean isTablet() {
		boolean large =
				(EngineImpl.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		boolean xlarge =
				(EngineImpl.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
		return (large || xlarge);
	}

	/**
	 * ROTATION_0 always yields "portrait", whatever the display's natural orientation.
	 * ROTATION_270 and any unexpected value fall to the default "reverse landscape".
	 */
	static String getScreenOrientation() {
		String orientation = "";
		WindowManager windowManager = (WindowManager) EngineImpl.getContext().getSystemService(Context.WINDOW_SERVICE);
		int rotation = windowManager.getDefaultDisplay().getRotation();
		switch (rotation) {
			case Surface.ROTATION_0:
				orientation = "portrait";
				break;
			case Surface.ROTATION_90:
				orientation = "landscape";
				break;
			case Surface.ROTATION_180:
				orientation = "reverse portrait";
				break;
			default:
				orientation = "reverse landscape";
				break;
		}
		return orientation;
	}

	static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Returns "" if the telephony service cannot be obtained or the call throws; otherwise it
	 * returns whatever name the system reports.
	 */
	static String getNetworkOperatorName2() {
		String networkOperatorName = "";
		try {
			TelephonyManager telephonyManager =
					(TelephonyManager) EngineImpl.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			networkOperatorName = telephonyManager.getNetworkOperatorName();
		} catch (Exception e) {
		}
		return networkOperatorName;
	}

	/**
	 * Groups radio types into generations; for example, NETWORK_TYPE_HSPAP gives "3G". Types not
	 * listed give "Unknown". Unlike the operator-name helper, failures here are not caught.
	 */
	static String getNetworkGeneration() {
		String networkType = "Unknown";
		TelephonyManager telephonyManager = (TelephonyManager) EngineImpl.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		switch (telephonyManager.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_LTE:
				networkType = "4G";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				networkType = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				networkType = "2G";
				break;
			default:
				networkType = "Unknown";
				break;
		}
		return networkType;
	}

	/**
	 * Picks the first usable identifier: Build.SERIAL unless it is null or "unknown", then
	 * ANDROID_ID, then the telephony device id. Any exception, such as a SecurityException from
	 * the last source, yields "". ANDROID_ID is read first even when the serial wins.
	 */
	static String getDeviceId2() {
		String deviceId;
		try {
			String androidId = Settings.Secure.getString(EngineImpl.getContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (Build.SERIAL == null || Build.SERIAL.equals("unknown")) {
				if (androidId == null) {
					TelephonyManager telephonyManager =
							(TelephonyManager) EngineImpl.getContext().getSystemService(Context.TELEPHONY_SERVICE);
					deviceId = telephonyManager.getDeviceId();
				} else {
					deviceId = androidId;
				}
			} else {
				deviceId = Build.SERIAL;
			}
		} catch (Exception e) {
			deviceId = "";
			e.getMessage();
		}
		return deviceId;
	}

	/**
	 * Acts only when the "janal_config_show_logs" config is enabled and tag is non-null. A failing
	 * config lookup is printed, not thrown.
	 */
	static void logVersion(String tag) {
		try {
			if (ConfigLoaders.isConfigEnabled("janal_config_show_logs") && tag != null) {
				final StringBuilder messageBuilder = new StringBuilder("JAnalytics V");
				messageBuilder.append("3.1");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Registering a null receiver returns the sticky ACTION_BATTERY_CHANGED broadcast, whose level
	 * is scaled to a percentage. For example, level 45 with scale 50 gives 45*100/50.0 = "90.0".
	 * Missing or invalid extras leave "-1.0".
	 */
	static String getBatteryLevel(Context context) {
		Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		double batteryValue = -1;
		if (level >= 0 && scale > 0) {
			batteryValue = (level * 100) / (double) scale;
		}
		return "" + batteryValue;
	}

	/**
	 * False when there is no active network, when it is not connected, or when the service lookup
	 * throws.
	 */
	static boolean isNetworkConnected() {
		boolean isConnected = false;
		try {
			ConnectivityManager connectivityManager =
					(ConnectivityManager) EngineImpl.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			isConnected = activeNetwork != null && activeNetwork.isConnected();
		} catch (Exception e) {
		}
		return isConnected;
	}

	/**
	 * An unknown name gives resource id 0. getString then throws Resources.NotFoundException,
	 * which is caught, and the method returns null.
	 */
	static String getStringResource(String resourceName) {
		String string = null;
		try {
			int resourceId = EngineImpl.getContext().getResources().getIdentifier(resourceName, "string",
					EngineImpl.getContext().getPackageName());
			string = EngineImpl.getContext().getString(resourceId);
		} catch (Exception e) {
		}
		return string;
	}

	/**
	 * With no active network, getType is called on null, and the caught exception leaves false.
	 * Wi-Fi and any other non-mobile type are allowed unconditionally.
	 */
	static boolean isSyncAllowed() {
		boolean isAllowed = false;
		try {
			ConnectivityManager connectivityManager =
					(ConnectivityManager) EngineImpl.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			boolean isWifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
			boolean isMobile = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
			// only a mobile connection depends on the sync-with-data setting
			isAllowed =
					!isWifi && isMobile ? ConfigLoaders.isConfigEnabled("janal_config_sync_with_data") : true;
		} catch (Exception e) {
		}
		return isAllowed;
	}

	/**
	 * Lines are joined without separators, so "a\nb" becomes "ab"; available() only sizes the
	 * builder's initial capacity. A read error ends the loop and returns the text gathered so far.
	 * Closing the reader also closes the underlying stream.
	 */
	static String readStream(final InputStream inputStream) throws IOException {
		final StringBuilder builder = new StringBuilder(inputStream.available());
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(inputStream));
			String data;
			while ((data = reader.readLine()) != null) {
				builder.append(data);
			}
		} catch (final Exception e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (final IOException e) {
					e.getMessage();
				}
			}
		}
		return builder.toString();
	}

}
