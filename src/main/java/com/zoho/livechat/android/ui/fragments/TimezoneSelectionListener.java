/*
 * Result callback for the timezone picker; it updates the WidgetDetailFragment reached through the
 * click listener.
 */
package com.zoho.livechat.android.ui.fragments;

import java.util.Map;

import app.callbacks.MapResultCallback;
import app.chat.ChatUtils;

public final class TimezoneSelectionListener implements MapResultCallback {
    public final TimezoneClickListener clickListener;

    public TimezoneSelectionListener(TimezoneClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onMapResult(Map<String, Object> result) {
        // The stored map replaces the seeded device zone, so submit later reads this zone's "gmt"
        // and "tz_name". The row text is built the same way as the initial one.
        clickListener.fragment.timezoneInfo = result;
        String timezoneValue = ChatUtils.toStringValue(result.get("gmt")) + " " + ChatUtils.toStringValue(result.get("name"));
        clickListener.fragment.timezoneText.setText(timezoneValue);
    }
}
