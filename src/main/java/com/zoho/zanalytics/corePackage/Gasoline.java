/*
 * Collects app and device metadata into a shared static map, and holds the current context and
 * activity that the lifecycle callbacks update. getAppMetaData builds the map at start with the
 * helper getters, then has Inspector validate it. updateAppMeta later refreshes only the country,
 * carrier and time zone. Most helpers catch their failures and return an empty string or null, so
 * one unreadable value does not stop the collection.
 */
package com.zoho.zanalytics.corePackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class Gasoline
{
	public static Context          jAppContext;
	@SuppressLint ("StaticFieldLeak")
	public static Activity         jAppCurrentActivity;
	/**
	 * Stays null until getAppMetaData runs, so getConfig needs that call first.
	 */
	public static ConcurrentHashMap<String, Object> configs;

	public static void setCurrentContext(Context context)
	{
		jAppContext = context;
	}

	public static void setCurrentActivity(Activity mActivity)
	{
		jAppCurrentActivity = mActivity;
	}

	public static Activity getCurrentActivity()
	{
		return jAppCurrentActivity;
	}

	public static Context getCurrentContext()
	{
		return jAppContext;
	}

	public static void getAppMetaData() throws EngineFailure
	{
		try
		{
			// A fresh map replaces any earlier one; it is assigned before validation, so the
			// entries stay in place even if validation fails.
			configs = new ConcurrentHashMap<>();
			configs.put("app_name", getAppName());
			// Resource lookups return null when the resource is missing, so they go through
			// putConfig.
			putConfig("zanal_config_api_token", getStringResource("zanal_config_api_token"));
			putConfig("zanal_config_mode", getStringResource("zanal_config_mode"));
			putConfig("zanal_config_baseurl", getStringResource("zanal_config_baseurl"));
			putConfig("zanal_config_appid", getStringResource("zanal_config_appid"));
			putConfig("version_name", getAppVersionName());
			configs.put("release_version", getAppReleaseVersion());
			configs.put("country", getCountryName());
			configs.put("os_version", getAndroidVersion());
			configs.put("device_name", getDeviceName());
			configs.put("zanal_config_show_logs", getBooleanResource("zanal_config_show_logs"));
			configs.put("zanal_config_sync_adapter", getBooleanResource("zanal_config_sync_adapter"));
			putConfig("device_udid", getDeviceUDID());
			configs.put("service_provider", getServiceProvider());
			configs.put("time_zone", getTimeZone());
			// Validation throws on a bad value; the catch below rewraps that, or any lookup error,
			// as EngineFailure with the same message.
			Inspector.INSTANCE.validate(configs);
		}
		catch (Exception e)
		{
			throw new EngineFailure(e.getMessage());
		}
	}

	private static void putConfig(String key, Object value)
	{
		// ConcurrentHashMap rejects null, so a missing value is kept as "", which the validator
		// refuses for the mandatory keys.
		configs.put(key, value != null ? value : "");
	}

	/**
	 * The cast is unchecked, so the caller's expected type must match what was stored: Boolean for
	 * the two flag keys and String for the rest.
	 */
	public static <T> T getConfig(String key)
	{
		return (T) configs.get(key);
	}

	public static String getAppName()
	{
		try
		{
			ApplicationInfo app = getCurrentContext().getApplicationInfo();
			final PackageManager info = getCurrentContext().getPackageManager();
			return app.loadLabel(info).toString();
		}
		catch (Exception e)
		{
			return "";
		}
	}

	public static String getAppReleaseVersion()
	{
		String appVersion = "";
		try
		{
			Context mContext = getCurrentContext();
			// Appending the int versionCode to an empty string turns 42 into "42"; on any failure
			// the empty string is returned.
			appVersion = appVersion + mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{ /* Don't handle */ }
		return appVersion;
	}

	public static String getAppVersionName()
	{
		try
		{
			Context mContext = getCurrentContext();
			// Only a missing package is caught; a null versionName passes through, putConfig
			// stores it as empty, and the validator then rejects it.
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}

	public static String getStringResource(String name)
	{
		String var = null;
		try
		{
			// getIdentifier returns 0 for a missing resource, and getString(0) then throws, so a
			// missing resource yields null.
			int identifier = getCurrentContext().getResources().getIdentifier(name, "string", getCurrentContext().getPackageName());
			var = getCurrentContext().getString(identifier);
		}
		catch (Exception e)
		{ /* Do nothing */ }
		return var;
	}

	public static Boolean getBooleanResource(String name)
	{
		String booleanFlag = getStringResource(name);
		if (booleanFlag == null)
			return false;
		// Only the exact text true yields true; null, false or any other text yields false.
		if (booleanFlag.equals("true"))
			return true;
		if (booleanFlag.equals("false"))
			return false;

		return false;
	}

	public static String getAndroidVersion()
	{
		return Build.VERSION.RELEASE;
	}

	public static String getCountryName()
	{
		String country = "";
		try
		{
			TelephonyManager manager = (TelephonyManager) getCurrentContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null)
			{
				String countryCode = manager.getNetworkCountryIso();
				// The network ISO code becomes a display name in the default locale; an empty code
				// gives an empty name.
				Locale locale = new Locale("", countryCode);
				country = locale.getDisplayName();
			}
		}
		catch (Exception e)
		{ /* Do nothing */ }
		return country;
	}

	public static String getDeviceName()
	{
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids repeating the maker: maker X with model "X 10" gives "X 10", while model "Y2"
		// gives "X Y2"; the check is case-sensitive.
		if (model.startsWith(manufacturer))
			return model;
		return manufacturer + " " + model;
	}

	public static String getServiceProvider()
	{
		String serviceProvider = "";
		try
		{
			TelephonyManager manager = (TelephonyManager) getCurrentContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null)
				serviceProvider = manager.getNetworkOperatorName().trim();
		}
		catch (Exception e)
		{ /* Do Nothing */ }

		return serviceProvider;
	}

	public static String getJAnalyticVersion()
	{
		return "1.4.6";
	}

	public static void updateAppMeta()
	{
		try
		{
			// The new values are checked in a separate map first, so invalid ones leave the stored
			// values unchanged.
			ConcurrentHashMap<String, Object> configUpdates = new ConcurrentHashMap<>();
			configUpdates.put("country", getCountryName());
			configUpdates.put("service_provider", getServiceProvider());
			configUpdates.put("time_zone", getTimeZone());
			Inspector.INSTANCE.validate(configUpdates);
			configs.put("country", getCountryName());
			configs.put("service_provider", getServiceProvider());
			configs.put("time_zone", getTimeZone());
		}
		catch (Exception e)
		{
			// The flag is stored as a Boolean
			if (Boolean.FALSE.equals(configs.get("zanal_config_show_logs")))
				return;
			// Errors are logged unless the show-logs flag is stored as false; this also runs on
			// each activity resume, so failures are logged rather than thrown.
			Log.e("ZAnalytics V" + getJAnalyticVersion(), e.getMessage());
		}
	}

	@SuppressLint ({"HardwareIds", "MissingPermission"})
	public static String getDeviceUDID()
	{
		try
		{
			// Prefers the hardware serial, then the Android ID, then the telephony device ID; any
			// exception gives an empty string, and putConfig stores a null result as empty.
			String androidId = Settings.Secure.getString(getCurrentContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			String serialId = Build.SERIAL;
			if (serialId == null || serialId.equals(Build.UNKNOWN))
				if (androidId == null)
				{
					TelephonyManager tm = (TelephonyManager) getCurrentContext().getSystemService(Context.TELEPHONY_SERVICE);
					return tm != null ? tm.getDeviceId() : null;
				}
				else
					return androidId;
			else
				return serialId;
		}
		catch (Exception e)
		{
			return "";
		}
	}

	public static String getTimeZone()
	{
		return TimeZone.getDefault().getID();
	}
}
