/*
 * Package-private holder that GetAlertInfoThread fills and that the AppUpdateAlert$2 handler and
 * its button listeners read.
 */
package com.zoho.zanalytics;

import java.util.HashMap;

public class AppUpdateAlertData {
    String featureTitle;
    String featureDescription;
    String updateId;
    String option;
    String currentVersion;
    String storeUrl;
    String metadata;
    String reminder;
    /**
     * Keyed by a locale string such as "en_US", then by featureTitle, feature, remindLaterText,
     * updateNowText and neverAgainText; it stays empty when the response lists no extra languages.
     */
    HashMap<String,HashMap<String,String>> translations = new HashMap<>();
    String remindLaterText = "";
    String updateNowText = "";
    String ignoreText = "";
}
