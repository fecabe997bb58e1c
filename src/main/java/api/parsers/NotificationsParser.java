/*
 * Parses push-notification responses into PushNotification lists and, through the same object,
 * reads a hex-encoded keyset from SharedPreferences. The zsid field drives both: during parse it
 * selects this account's unread count from badge_count, and in readKeysetBytes it is the
 * preference key. holder must be a ResponseHolder before parse and a SharedPreferences before
 * readKeysetBytes. zsid must be set before either, and nothing in the class assigns holder or
 * zsid.
 */
package api.parsers;

import android.content.SharedPreferences;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import com.google.crypto.tink.subtle.Hex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import parser.ResponseParser;

/**
 * Parser Class for Push Notification
 */
public final class NotificationsParser implements ResponseParser {
    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        // A holder of any other type throws ClassCastException here, outside the try.
        ResponseHolder responseHolder = (ResponseHolder) holder;
        try {
            String code = jsonObject.getString("code");

            if (code.equals("0")) {
                // The list stays null when the response has no notifications key, and null is then
                // what gets stored.
                ArrayList<PushNotification> notifications = null;
                if (jsonObject.has("notifications")) {
                    JSONArray jsonNotificationArray = jsonObject.getJSONArray("notifications");
                    int length = jsonNotificationArray.length();

                    notifications = new ArrayList<>(length);
                    // badge_count is required whenever notifications are present, and a missing
                    // array fails the response with code 1.
                    int count = getBadgeCount(jsonObject.getJSONArray("badge_count"));

                    // With a badge count of 2 and four notifications, entries 0 and 1 are marked
                    // unread and entries 2 and 3 read. A count of 0 marks them all read.
                    for (int index = 0; index < length; index++) {
                        JSONObject jsonNotificationObject = jsonNotificationArray.getJSONObject(index);

                        PushNotification notification = new PushNotification();
                        notification.id = jsonNotificationObject.getString("notification_id");
                        notification.message = jsonNotificationObject.getString("message");
                        notification.entityId = jsonNotificationObject.getString("entity_id");
                        notification.entityType = jsonNotificationObject.getString("entity_type");
                        notification.type = jsonNotificationObject.getString("type");
                        notification.refId = jsonNotificationObject.getString("ref_id");
                        notification.refType = jsonNotificationObject.getString("ref_type");
                        notification.date = jsonNotificationObject.getString("date");
                        notification.dateFormatted = jsonNotificationObject.getString("date_formatted");
                        // the first badge-count notifications are the unread ones
                        notification.unread = count-- > 0;
                        notification.url = jsonNotificationObject.getString("url");
                        notifications.add(notification);
                    }
                }
                responseHolder.setPushNotifications(notifications);
            }

            String message = jsonObject.getString("message");
            int result = Integer.parseInt(jsonObject.getString("code"));

            responseHolder.setMessage(message);
            responseHolder.setCode(result);

        } catch (NumberFormatException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setCode(1);
        } catch (JSONException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setCode(1);
        }
        return responseHolder;
    }

    /**
     * Returns the count of the first badge_count entry whose zsid matches this.zsid, or 0 when
     * none matches, which includes the case where zsid is null. Each entry scanned up to the match
     * must have a zsid, and the matching entry must have a count.
     */
    public int getBadgeCount(JSONArray badgeContainer)
            throws JSONException {
        for (int i = 0, length = badgeContainer.length(); i < length; ++i) {
            JSONObject obj = badgeContainer.getJSONObject(i);
            if (obj.getString("zsid").equals(this.zsid)) {
                return obj.getInt("count");
            }
        }
        return 0;
    }

    public String zsid;
    /**
     * The ResponseHolder when parsing, the SharedPreferences when reading a keyset.
     */
    public Object holder;

    public byte[] readKeysetBytes()
            throws CharConversionException, FileNotFoundException {
        try {
            // A ClassCastException arises when holder is not a SharedPreferences or the stored
            // value is not a string. That case and invalid hex from Hex.decode both surface as
            // CharConversionException.
            String storedValue = ((SharedPreferences) holder).getString(this.zsid, null);
            if (storedValue != null) {
                return Hex.decode(storedValue);
            }
            // A missing preference is reported as FileNotFoundException.
            throw new FileNotFoundException("can't read keyset; the pref value " + this.zsid + " does not exist");
        } catch (ClassCastException | IllegalArgumentException cce) {
            throw new CharConversionException("can't read keyset; the pref value " + this.zsid + " is not a valid hex string");
        }
    }
}
