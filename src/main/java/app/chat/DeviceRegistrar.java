/*
 * Registers or unregisters this device for push with the visitor device endpoint on a background
 * thread, and records the result in shared preferences. Callers go through startRequest, which
 * starts the thread only when both ids are usable. run picks the register or unregister URL, posts
 * the params, and on a 204 sets or removes the "pushstatus" flag.
 */
package app.chat;

import android.content.SharedPreferences;

import com.zoho.livechat.android.constants.UrlUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import streams.StreamUtils;
import app.chat3.UiUtils;

public final class DeviceRegistrar extends Thread {

    public final String deviceId;
    public final String visitorId;
    public final HashMap params;
    /**
     * True selects the register endpoint and stores the flag on success; false selects unregister
     * and clears it.
     */
    public final boolean register;

    public DeviceRegistrar(String deviceId, String visitorId, HashMap params, boolean register) {
        this.deviceId = deviceId;
        this.visitorId = visitorId;
        this.params = params;
        this.register = register;
    }

    /**
     * The thread starts only with a non-empty visitor id and a non-null device id; otherwise
     * nothing is sent and no preference changes.
     */
    public final void startRequest() {
        String visitorId = this.visitorId;
        if (visitorId != null && !visitorId.isEmpty() && this.deviceId != null) {
            start();
        }
    }

    @Override
    public final void run() {
        Object[] formatArgs = new Object[2];
        String deviceId = this.deviceId;
        String visitorId = this.visitorId;
        String url;
        HttpURLConnection connection = null;
        formatArgs[0] = visitorId;
        formatArgs[1] = deviceId;
        // The register URL is built first even when unregistering; if building it throws, run
        // returns without sending any request.
        try {
            url = UrlUtil.getServiceUrl() +
                    String.format("/visitor/v2/%1$s/sdkdevice/%2$s/register", formatArgs);
        } catch (Exception exception) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean logEnabled = LogConfig.enabled;
            return;
        }
        boolean register = this.register;
        try {
            // Build request URL depending on register or unregister
            String requestUrl = !register
                    ? UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/sdkdevice/%2$s/unregister",
                    visitorId, deviceId)
                    : url;
            // Open connection and configure
            URL toSend = new URL(requestUrl);
            connection = (HttpURLConnection) toSend.openConnection();
            // Shared headers come from ChatUtils.applyHeaders before the body is written.
            ChatUtils.applyHeaders(connection);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // Connect and read each wait at most 30 seconds; a timeout lands in the catch and
            // leaves the preference unchanged.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            // params become the POST body; getOutputStream opens the connection.
            StreamUtils.writeParams(connection.getOutputStream(), this.params);

            int responseCode = connection.getResponseCode();
            boolean logEnabled = LogConfig.enabled;

            // Only a 204 changes preferences; any other code leaves them as they were.
            if (responseCode == 204) {
                SharedPreferences preferences = UiUtils.getPreferences();
                SharedPreferences.Editor editor = preferences.edit();
                if (register) {
                    editor.putString("pushstatus", "true");
                } else {
                    editor.remove("pushstatus");
                }
                // apply writes the edit asynchronously.
                editor.apply();
            }
        } catch (Exception exception) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean logEnabled = LogConfig.enabled;
        } finally {
            // Runs in finally so the connection is released on both success and failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
