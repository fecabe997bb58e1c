package com.google.android.play.core.appupdate;

import com.zoho.livechat.android.constants.UrlUtil;

/** The chat service's address under the name the article fetch calls (the shrunk service-address helper of this package). */
public final class ChatIdFormatter {
    private ChatIdFormatter() {
    }

    public static String getBaseUrl() {
        return UrlUtil.getServiceUrl();
    }
}
