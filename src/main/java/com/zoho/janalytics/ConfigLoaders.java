package com.zoho.janalytics;

class ConfigLoaders {
    static String getBuildType() {
        return Utils.getStringResource("janal_config_build_type");
    }

    static boolean isConfigEnabled(String name) {
        name = Utils.getStringResource(name);
        // A missing resource counts as enabled; otherwise only the exact string "true" enables the
        // config.
        return name == null || name.equals("true");
    }

    /**
     * The collector's base URL when set: the "janal_config_baseurl" setting in the analytics
     * preferences, else the string resource of that name; null leaves the hosts by build type.
     */
    static String getBaseUrl() {
        String url = null;
        try {
            url = EngineImpl.getAppContext().getSharedPreferences("JProxyHandsetId", 0).getString("janal_config_baseurl", null);
        } catch (Exception e) {
        }
        if (url == null || url.trim().isEmpty()) url = Utils.getStringResource("janal_config_baseurl");
        if (url == null || url.trim().isEmpty()) return null;
        return url.endsWith("/") ? url : url + "/";
    }
}
