/*
 * Builds the analytics endpoint URLs as strings: each is the base URL from processBaseUrl, a fixed
 * path, and query parameters from the app-id string resource, the engine's app mode and the
 * caller's arguments. Shorter overloads pass null for what they omit, and a null device id or user
 * id simply leaves that parameter out. Most builders catch any exception, such as a failed
 * resource lookup or an unset engine, and return null, so callers must check for null.
 */
package com.zoho.zanalytics;

public class ApiBuilder {

	/**
	 * Passes no device id, so the mapping URL carries only dc, mode and identifier.
	 */
	public static String dcMapping(String dc) {
		return dcMapping(null, dc);
	}

	public static String getApiTrackApi() {
		return getApiTrackApi(null, null, null);
	}

	public static String getApisToTrackApi() {
		return getBaseUrl() + "api/janalytic/apiconfig/get";
	}

	public static String getAttachmentApi(String feedId) {
		try {
			return getBaseUrl() + "api/janalytic/v3/attachment?" + "&feedid=" + feedId;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * The base URL ends with a slash, so each path appended below starts without one.
	 */
	public static String getBaseUrl() {
		return processBaseUrl(UInfoProcessor.getUInfo());
	}

	public static String getCrashApi() {
		return getCrashApi(null, null, null);
	}

	public static String getCriteriaForRateUs() {
		try {
			// Any exception from the resource lookup or the engine makes this return null.
			return getBaseUrl() + "api/janalytic/v3/rateus/getorcriteria?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getDeviceIdApi() {
		try {
			return getBaseUrl() + "api/janalytic/v3/regdevice?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getEventApi() {
		return getEventApi(null, null, null);
	}

	public static String getFeedbackApi() {
		return getFeedbackApi(null, null);
	}

	public static String getFullConfig() {
		return getFullConfig(null);
	}

	public static String getNonFatalApi() {
		return getNonFatalApi(null, null, null);
	}

	public static String getOptStatusApi(String optStatus) {
		try {
			return getOptStatusApi(null, null, optStatus);
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getScreenApi() {
		return getScreenApi(null, null, null);
	}

	public static String getSessionApi() {
		return getSessionApi(null, null, null);
	}

	public static String getUpdateDeviceApi() {
		try {
			return getBaseUrl() + "api/janalytic/v3/updatedevice?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getUserRegApi() {
		return getUserRegApi(null);
	}

	/**
	 * unRegstatus is sent as the userid parameter. Arguments are concatenated without URL
	 * encoding, and a null one becomes the literal text "null".
	 */
	public static String getUserUnRegApi(String deviceID, String unRegstatus) {
		try {
			return getBaseUrl() + "api/janalytic/v3/unreguser?deviceid=" + deviceID + "&userid=" + unRegstatus + "&identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Differs from isAppUpdateAvailableV3 only by the path lacking the "v3/" segment.
	 */
	public static String isAppUpdateAvailable(String appVersion) {
		try {
			return getBaseUrl() + "api/janalytic/getupdateinfo?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode() + "&version=" + appVersion;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String isAppUpdateAvailableV3(String appVersion) {
		try {
			return getBaseUrl() + "api/janalytic/v3/getupdateinfo?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode() + "&version=" + appVersion;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * The host is a proxy prefix chosen by build type plus a domain. getDCL always returns "US"
	 * and getBD ignores its dc argument, so the result depends only on the build type and uInfo
	 * has no effect. Example: "LocalV2" matches case-insensitively, giving "jproxyv2." with the
	 * local domain; "pre" gives "prejproxy." with the live domain; an unrecognised type falls back
	 * to "jproxy." with the live domain.
	 */
	public static String processBaseUrl(UInfo uInfo) {
		String proxyType = null;
		String domainExt = null;
		String buildType = ConfigLoaders.getBuildType();
		String baseDomain;
		String userDc = getDCL(uInfo);
		String localDomain = getBD(userDc, true);
		String liveDomain = getBD(userDc, false);
		try {
			// A null build type throws NullPointerException here, which the catch turns into the
			// fixed default host.
			if (buildType.equalsIgnoreCase("pre")) {
				proxyType = "prejproxy.";
				domainExt = liveDomain;
			} else if (buildType.equalsIgnoreCase("live")) {
				proxyType = "jproxy.";
				domainExt = liveDomain;
			}else if (buildType.equalsIgnoreCase("localv2")) {
                proxyType = "jproxyv2.";
                domainExt = localDomain;
            }  else if (buildType.equalsIgnoreCase("local")) {
                proxyType = "jproxy.";
                domainExt = localDomain;
            } else {
                proxyType = "jproxy.";
                domainExt = liveDomain;
            }
			// The domain from getBD already ends in a slash, so baseDomain carries the trailing
			// slash the paths rely on.
			baseDomain = proxyType + domainExt;
		} catch (Exception e) {
			baseDomain = "jproxy.zoho.com/";
		}
		return "https://" + baseDomain;
	}

	/**
	 * Numbers are appended as decimal text in the order source, action, impression, criteriaid,
	 * with no range check here.
	 */
	public static String sendRateUsStats(int source, int action, int impressions, long criteriaID) {
		try {
			return getBaseUrl() + "api/janalytic/v3/rateus/new/popup/action?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode() + "&source=" + source + "&action=" + action + "&impression=" + impressions + "&criteriaid=" + criteriaID;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String updateStats(String action, String updateID) {
		try {
			return getBaseUrl() + "api/janalytic/appupdatestat?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode() + "&action=" + action + "&updateId=" + updateID;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Uses a fixed host instead of getBaseUrl, so the build type does not change it; deviceid
	 * comes last and only when non-null.
	 */
	public static String dcMapping(String deviceID, String dc) {
		try {
			String dcMappingAPI = "https://jproxy.zoho.com/api/janalytic/v3/mapdcdeviceid?dc=" + dc + "&mode=" + Singleton.engine.getAppMode() + "&identifier=" + Utils.getStringResource("zanal_config_appid");
			return deviceID != null ? dcMappingAPI + "&deviceid=" + deviceID : dcMappingAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getApiTrackApi(String deviceID, String userEmail) {
		return getApiTrackApi(null, deviceID, userEmail);
	}

	public static String getCrashApi(String deviceID, String userEmail) {
		return getCrashApi(null, deviceID, userEmail);
	}

	public static String getEventApi(String deviceID, String userEmail) {
		return getEventApi(null, deviceID, userEmail);
	}

	/**
	 * Here userid is appended before deviceid, the reverse of the event, screen, session, crash,
	 * non-fatal and API-track builders; deviceID "42" and user "u1" end the URL with
	 * "&userid=u1&deviceid=42".
	 */
	public static String getFeedbackApi(String deviceID, String userEmail) {
		try {
			String feedbackAPI = getBaseUrl() + "api/janalytic/v3/addfeedback?&mode=" + Singleton.engine.getAppMode() + "&identifier=" + Utils.getStringResource("zanal_config_appid");
			if (userEmail != null) {
				feedbackAPI += "&userid=" + userEmail;
			}
			return deviceID != null ? feedbackAPI + "&deviceid=" + deviceID : feedbackAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getFullConfig(String deviceID) {
		try {
			String fullConfigAPI = getBaseUrl() + "api/janalytic/v3/remoteconfig/getapi?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode() + "&os=Android";
			return deviceID != null ? fullConfigAPI + "&deviceid=" + deviceID : fullConfigAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getNonFatalApi(String deviceID, String userEmail) {
		return getNonFatalApi(null, deviceID, userEmail);
	}

	/**
	 * Same userid-then-deviceid order as getFeedbackApi; optstatus is always present, and a null
	 * optStatus appears as "null".
	 */
	public static String getOptStatusApi(String deviceID, String userEmail, String optStatus) {
		try {
			String optStatusAPI = getBaseUrl() + "api/janalytic/v3/setoptinoptout?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode() + "&optstatus=" + optStatus;
			if (userEmail != null) {
				optStatusAPI += "&userid=" + userEmail;
			}
			return deviceID != null ? optStatusAPI + "&deviceid=" + deviceID : optStatusAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getScreenApi(String deviceID, String userEmail) {
		return getScreenApi(null, deviceID, userEmail);
	}

	public static String getSessionApi(String deviceID, String userEmail) {
		return getSessionApi(null, deviceID, userEmail);
	}

	public static String getUserRegApi(String deviceID) {
		try {
			String userRegAPI = getBaseUrl() + "api/janalytic/v3/reguser?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
			return deviceID != null ? userRegAPI + "&deviceid=" + deviceID : userRegAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * A null uInfo takes the no-argument getBaseUrl, otherwise getBaseUrl(uInfo); given
	 * processBaseUrl, both yield the same string. deviceid precedes userid: "42" and "u1" end the
	 * URL with "&deviceid=42&userid=u1".
	 */
	public static String getApiTrackApi(UInfo uInfo, String deviceID, String userEmail) {
		try {
			String baseUrl = uInfo == null ? getBaseUrl() : getBaseUrl(uInfo);
			String apiTrackAPI = baseUrl + "api/janalytic/v3/addapis?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
			if (deviceID != null) {
				apiTrackAPI += "&deviceid=" + deviceID;
			}
			return userEmail != null ? apiTrackAPI + "&userid=" + userEmail : apiTrackAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getBaseUrl(UInfo uInfo) {
		return processBaseUrl(uInfo);
	}

	public static String getCrashApi(UInfo uInfo, String deviceID, String userEmail) {
		try {
			String baseUrl = uInfo == null ? getBaseUrl() : getBaseUrl(uInfo);
			String crashAPI = baseUrl + "api/janalytic/v3/addandroidcrash?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
			if (deviceID != null) {
				crashAPI += "&deviceid=" + deviceID;
			}
			return userEmail != null ? crashAPI + "&userid=" + userEmail : crashAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Ignores uInfo and returns "US" for every caller.
	 */
	public static String getDCL(UInfo uInfo) {
		return "US";
	}

	/**
	 * Passes uInfo through even when null, which processBaseUrl accepts because getDCL never reads
	 * it.
	 */
	public static String getDeviceIdApi(UInfo uInfo) {
		try {
			return getBaseUrl(uInfo) + "api/janalytic/v3/regdevice?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
		} catch (Exception ignored) {
			return null;
		}
	}
	public static String getEventApi(UInfo uInfo, String deviceID, String userEmail) {
		try {
			String baseUrl = uInfo == null ? getBaseUrl() : getBaseUrl(uInfo);
			String eventAPI = baseUrl + "api/janalytic/v3/addevents?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
			if (deviceID != null) {
				eventAPI += "&deviceid=" + deviceID;
			}
			return userEmail != null ? eventAPI + "&userid=" + userEmail : eventAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getNonFatalApi(UInfo uInfo, String deviceID, String userEmail) {
		try {
			String baseUrl = uInfo == null ? getBaseUrl() : getBaseUrl(uInfo);
			String nonFatalAPI = baseUrl + "api/janalytic/v3/addandroidnonfatal?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
			if (deviceID != null) {
				nonFatalAPI += "&deviceid=" + deviceID;
			}
			return userEmail != null ? nonFatalAPI + "&userid=" + userEmail : nonFatalAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getScreenApi(UInfo uInfo, String deviceID, String userEmail) {
		try {
			String baseUrl = uInfo == null ? getBaseUrl() : getBaseUrl(uInfo);
			String screenAPI = baseUrl + "api/janalytic/v3/addscreens?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
			if (deviceID != null) {
				screenAPI += "&deviceid=" + deviceID;
			}
			return userEmail != null ? screenAPI + "&userid=" + userEmail : screenAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String getSessionApi(UInfo uInfo, String deviceID, String userEmail) {
		try {
			String baseUrl = uInfo == null ? getBaseUrl() : getBaseUrl(uInfo);
			String sessionAPI = baseUrl + "api/janalytic/v3/addsessions?identifier=" + Utils.getStringResource("zanal_config_appid") + "&mode=" + Singleton.engine.getAppMode();
			if (deviceID != null) {
				sessionAPI += "&deviceid=" + deviceID;
			}
			return userEmail != null ? sessionAPI + "&userid=" + userEmail : sessionAPI;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * userDc is not read; the flag alone picks the local or live domain, each ending in a slash.
	 */
	public static String getBD(String userDc, boolean localFlag) {
		return localFlag ? "localzoho.com/" : "zoho.com/";
	}
}
