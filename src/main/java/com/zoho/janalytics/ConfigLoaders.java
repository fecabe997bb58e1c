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
}
