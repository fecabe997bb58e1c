/*
 * Builds the collector endpoint URLs for the analytics library. Each URL is a base URL plus an API
 * path plus apitoken and mode query parameters, with some endpoints adding more. The base URL
 * comes from a configured override if there is one. Otherwise it comes from the build type and the
 * user info fields. Builders that take a UInfo use it for the host; the others use the current
 * UInfoProcessor value. Any exception while building yields null instead of a URL.
 */
package com.zoho.janalytics;

class ApiBuilder {
    private static String getBaseUrl() {
        return getBaseUrl(UInfoProcessor.getUInfo());
    }

    /**
     * Result always ends with "/", so the API paths can be appended without a separator.
     */
    private static String getBaseUrl(UInfo uInfo) {
        String prefix = null, dc = null;
        // A configured base URL wins outright and skips all the rules below; ConfigLoaders already
        // gives it a trailing slash.
        if (ConfigLoaders.getBaseUrl() != null) return ConfigLoaders.getBaseUrl();

        String buildType = ConfigLoaders.getBuildType();

        // A null build type throws on equalsIgnoreCase and is caught, giving the same default
        // hosts as "live" and as unknown types.
        try {
            if (buildType.equalsIgnoreCase("pre")) {
                prefix = "pre-collector.";
                dc = "analytics.example/";
            } else if (buildType.equalsIgnoreCase("local")) {
                prefix = "collector.";
                dc = "local-analytics.example/";
            } else if (buildType.equalsIgnoreCase("localv2")) {
                prefix = "collector-v2.";
                dc = "local-analytics.example/";
            } else if (buildType.equalsIgnoreCase("live")) {
                prefix = "collector.";
                dc = "analytics.example/";
            } else {
                prefix = "collector.";
                dc = "analytics.example/";
            }
        } catch (Exception ex) {
            prefix = "collector.";
            dc = "analytics.example/";
        }

        if (uInfo != null && uInfo.getFirstName() != null && !uInfo.getFirstName().equals("")) {
            if (uInfo.getFirstName().equals("true"))
                prefix = "https://" + uInfo.getLastName() + "-" + prefix;
            else
                prefix = "https://" + prefix;

            if (uInfo.getPhoneNumber() != null && !uInfo.getPhoneNumber().equals(""))
                prefix = prefix + uInfo.getPhoneNumber() + "/";
            else
                prefix = prefix + dc;
        } else {
            prefix = "https://" + prefix + dc;
        }

        return prefix;
    }

    /**
     * Passing null makes the overload below fall back to the current UInfoProcessor value.
     */
    static String getAddSessionsUrl() {
        return getAddSessionsUrl(null);
    }

    static String getAddSessionsUrl(UInfo uInfo) {
        String ret = null;
        try {
            String url;
            // Getting base url
            if (uInfo == null)
                url = getBaseUrl();
            else
                url = getBaseUrl(uInfo);

            // Adding addsessions api name
            url = url + "api/janalytic/v2/addsessions?";

            // Adding api token
            url = url + "apitoken=" + EngineImpl.getApiToken();

            // Adding mode
            url = url + "&mode=" + EngineImpl.getMode();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    static String getAddEventsUrl() {
        return getAddEventsUrl(null);
    }

    static String getAddEventsUrl(UInfo uInfo) {
        String ret = null;
        try {
            String url;
            // Getting base url
            if (uInfo == null)
                url = getBaseUrl();
            else
                url = getBaseUrl(uInfo);

            // Adding addevents api name
            url = url + "api/janalytic/v2/addevents?";

            // Adding api token
            url = url + "apitoken=" + EngineImpl.getApiToken();

            // Adding mode
            url = url + "&mode=" + EngineImpl.getMode();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    static String getAddScreenViewsUrl() {
        return getAddScreenViewsUrl(null);
    }

    static String getAddScreenViewsUrl(UInfo uInfo) {
        String ret = null;
        try {
            String url;
            // Getting base url
            if (uInfo == null)
                url = getBaseUrl();
            else
                url = getBaseUrl(uInfo);

            // Adding addscreenviews api name
            url = url + "api/janalytic/v2/addscreenviews?";

            // Adding api token
            url = url + "apitoken=" + EngineImpl.getApiToken();

            // Adding mode
            url = url + "&mode=" + EngineImpl.getMode();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    static String getAddApiStatsUrl() {
        return getAddApiStatsUrl(null);
    }

    static String getAddApiStatsUrl(UInfo uInfo) {
        String ret = null;
        try {
            String url;
            // Getting base url
            if (uInfo == null)
                url = getBaseUrl();
            else
                url = getBaseUrl(uInfo);

            // Same pattern as the builders above; callers must handle a null return.
            url += "api/janalytic/v2/addapistats?";
            url += "apitoken=" + EngineImpl.getApiToken();
            url += "&mode=" + EngineImpl.getMode();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * Has no no-argument overload; pass null to use the current user info.
     */
    static String getAddAndroidCrashReportUrl(UInfo uInfo) {
        String ret = null;

        try {
            String url;
            // Getting base url
            if (uInfo == null)
                url = getBaseUrl();
            else
                url = getBaseUrl(uInfo);

            url += "api/janalytic/v2/addandroidcrashreport?";
            url += "apitoken=" + EngineImpl.getApiToken();
            url += "&mode=" + EngineImpl.getMode();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    static String getAddAndroidNonFatalUrl(UInfo uInfo) {
        String ret = null;

        try {
            String url;
            // Getting base url
            if (uInfo == null)
                url = getBaseUrl();
            else
                url = getBaseUrl(uInfo);

            url += "api/janalytic/v2/addandroidnonfatal?";
            url += "apitoken=" + EngineImpl.getApiToken();
            url += "&mode=" + EngineImpl.getMode();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * Always uses the current user info for the base URL; there is no UInfo overload.
     */
    static String getAddFeedbackUrl() {
        String ret = null;
        try {
            // Getting base url
            String url = getBaseUrl();

            url += "api/janalytic/v2/addfeedback?";
            url += "apitoken=" + EngineImpl.getApiToken();
            url += "&mode=" + EngineImpl.getMode();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    static String getUpdateInfoUrl() {
        String ret = null;
        try {
            // Getting base url
            String url = getBaseUrl();

            url += "api/janalytic/getupdateinfo?";
            url += "apitoken=" + EngineImpl.getApiToken();
            url += "&mode=" + EngineImpl.getMode();
            // Only this endpoint adds a version parameter, taken from Utils.getAppKey().
            url += "&version=" + Utils.getAppKey();

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * action and id are appended as given, so callers supply values that are valid in a query
     * string.
     */
    static String getAppUpdateStatUrl(String action, String id) {
        String ret = null;
        try {
            // Getting base url
            String url = getBaseUrl();

            url += "api/janalytic/appupdatestat?";
            url += "apitoken=" + EngineImpl.getApiToken();
            url += "&mode=" + EngineImpl.getMode();
            url += "&action=" + action;
            url += "&updateId=" + id;

            ret = url;
        } catch (Exception ex) {
        }

        return ret;
    }

}
