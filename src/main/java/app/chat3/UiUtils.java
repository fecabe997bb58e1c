package app.chat3;

import android.content.SharedPreferences;

import com.zoho.livechat.android.config.DeviceConfig;

/** Screen helpers of the chat classes. */
public final class UiUtils {

    /** The chat session's preferences; null before the chat library is set up. */
    public static SharedPreferences getPreferences() {
        return DeviceConfig.getPreferences();
    }
}
