package com.zoho.livechat.android.constants;

import android.content.SharedPreferences;
import android.net.Uri;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;

/**
 * Addresses of the chat service. The service is the stand-in on 127.0.0.1 (stubs/livechat):
 * its base URL is the "salesiq_server_url" preference, else the default below. The data center
 * chosen from the app key is kept; every data center is served by the same setting.
 */
public class UrlUtil {
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";

    public enum DataCenter { US, EU, CN, IN, AU, FUJI_STAGE, FUJI_PRODUCTION }

    public static DataCenter dataCenter = DataCenter.US;

    public static void setDataCenter(DataCenter center) {
        dataCenter = center;
    }

    public static DataCenter getDataCenter() {
        return dataCenter;
    }

    public static String getServerDomain() {
        SharedPreferences pref = DeviceConfig.getPreferences();
        String url = pref == null ? null : pref.getString("salesiq_server_url", null);
        return url == null ? DEFAULT_SERVER_URL : url;
    }

    public static String getServiceUrl() {
        return getServerDomain();
    }

    public static String getSearchArticlesUrl(String query) {
        return getServiceUrl() + String.format("/visitor/v2/%1$s/articles/search?query=%2$s", LiveChatUtil.getScreenName(), Uri.encode(query));
    }

    public static String getOperatorImageUrl(String operatorId) {
        return getServiceUrl() + String.format("/visitor/v2/%1$s/operators/%2$s/image", LiveChatUtil.getScreenName(), operatorId);
    }
}
