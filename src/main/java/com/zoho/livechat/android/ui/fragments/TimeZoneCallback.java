/*
 * Takes the zone map delivered to the TimeZoneCallback that TimeZoneClickListener gives a
 * CategoryFragment. It stores the map as the fragment's timezone, whose "gmt", "id" and "tz_name"
 * the submit handler reads, and shows it as "gmt name".
 */
package com.zoho.livechat.android.ui.fragments;

import java.util.Map;

import app.callbacks.MapResultCallback;
import app.chat.ChatUtils;

public final class TimeZoneCallback implements MapResultCallback {
    public final TimeZoneClickListener parent;

    public TimeZoneCallback(TimeZoneClickListener timeZoneClickListener) {
        parent = timeZoneClickListener;
    }

    @Override
    public final void onMapResult(Map<String, Object> zoneMap) {
        parent.fragment.timezone = zoneMap;
        String tz = ChatUtils.asString(zoneMap.get("gmt")) + " " + ChatUtils.asString(zoneMap.get("name"));
        parent.fragment.timezoneText.setText(tz);
    }
}
