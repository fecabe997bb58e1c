/*
 * Turns a JSON reply about supported app versions into a ResponseHolder, and also holds two static
 * helpers: one maps a location granularity code to its constant name, and one builds a US-locale
 * SimpleDateFormat from a date style and a time style. parse follows one fixed path through the
 * JSON. It fills a SectionData with the minimum-support numbers and adds one Section per store,
 * then sets code 0 on success. Any failure along the way gives code 1 instead, so callers must
 * check the code before reading the details.
 */
package app.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import api.parsers.KeyValue;
import api.parsers.Section;
import api.parsers.SectionData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

import response.ResponseHolder;

import app.receipt.ui.CountFormatter;

public final class AppVersionResponseParser implements ResponseParser {
    public static q3.t_2 requestQueue;
    public static s3.a_2 responseStore;
    public static q3.v_2 responseCache;

    /**
     * Accepts only 0, 1 and 2; any other value, such as 3 or -1, throws IllegalArgumentException
     * with no message.
     */
    public static String granularityName(int n) {
        String name;

        if (n == 0) {
            name = "GRANULARITY_PERMISSION_LEVEL";
        } else if (n == 1) {
            name = "GRANULARITY_COARSE";
        } else {
            if (n != 2) {
                throw new IllegalArgumentException();
            }

            name = "GRANULARITY_FINE";
        }

        return name;
    }

    @Override
    public ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder baseResponse = new ResponseHolder();
        try {
            SectionData appVersionData = new SectionData();
            // Reads the first element of the "android" array and the app object inside it; a
            // missing key, an empty array or a wrong type throws JSONException, which ends in code
            // 1 with that exception's message.
            JSONObject jsonObject = jSONObject.getJSONArray("android").getJSONObject(0).getJSONObject("zoho_expense");
            // count and page are reused here to carry the lowest unsupported API level and the
            // unsupported version code.
            appVersionData.count = jsonObject.getInt("unsupported_android_api_level");
            appVersionData.page = jsonObject.getInt("unsupported_version_code");
            ArrayList<Section> sections = new ArrayList<Section>();

            // Builds exactly four sections in the order of androidApp, so sections index 0 belongs
            // to the first store key; every store object must be present or the whole parse fails.
            for (int i = 0; i < 4; i++) {
                String[] androidApp = {"google_play", "samsung", "amazon", "mi"};
                JSONObject jsonObject2 = jsonObject.getJSONObject(androidApp[0]);

                if (i == 1) {
                    jsonObject2 = jsonObject.getJSONObject(androidApp[1]);
                } else if (i == 2) {
                    jsonObject2 = jsonObject.getJSONObject(androidApp[2]);
                } else if (i == 3) {
                    jsonObject2 = jsonObject.getJSONObject(androidApp[3]);
                }

                Section section = new Section();
                section.count = jsonObject2.getInt("current_version_code");
                section.name = jsonObject2.getString("current_version_name");
                jsonObject2.getString("last_relase_date");
                HashMap<String, KeyValue> noteMessage = new HashMap<String, KeyValue>();
                JSONArray jsonArray = jsonObject2.getJSONArray("message");

                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                    // Each message element is expected to hold one object keyed by a version code;
                    // only the first key the iterator yields is used, and an element with no keys
                    // throws NoSuchElementException, which falls to the generic catch.
                    String versionCode = jsonObject1.keys().next();
                    KeyValue keyValue = new KeyValue();
                    keyValue.key = jsonObject1.getJSONObject(versionCode).getString("current_release_notes");
                    keyValue.value = jsonObject1.getJSONObject(versionCode).getString("unsupported_version_message");
                    // A repeated version code replaces the earlier notes in the map.
                    noteMessage.put(versionCode, keyValue);
                }

                section.entries = noteMessage;
                sections.add(section);
            }

            appVersionData.sections = sections;
            baseResponse.setAppVersionDetails(appVersionData);
            baseResponse.setCode(0);
        } catch (JSONException e) {
            baseResponse.setCode(1);
            baseResponse.setMessage(e.getMessage());
        } catch (Exception e2) {
            baseResponse.setCode(1);
            baseResponse.setMessage("Exception occur");
        }
        return baseResponse;
    }

    /**
     * Joins a date pattern chosen by i and a time pattern chosen by i2 with one space; for
     * example, i = 2 and i2 = 3 give "MMM d, yyyy h:mm a". Time styles 0 and 1 both add the zone
     * letter z, and a style outside 0 to 3 on either side throws IllegalArgumentException.
     */
    public static SimpleDateFormat createDateFormat(int i, int i2) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        if (i == 0) {
            datePattern = "EEEE, MMMM d, yyyy";
        } else if (i == 1) {
            datePattern = "MMMM d, yyyy";
        } else if (i == 2) {
            datePattern = "MMM d, yyyy";
        } else if (i == 3) {
            datePattern = "M/d/yy";
        } else {
            throw new IllegalArgumentException(CountFormatter.format(i, "Unknown DateFormat style: "));
        }
        builder.append(datePattern).append(" ");
        String timePattern;
        if (i2 == 0 || i2 == 1) {
            timePattern = "h:mm:ss a z";
        } else if (i2 == 2) {
            timePattern = "h:mm:ss a";
        } else if (i2 == 3) {
            timePattern = "h:mm a";
        } else {
            throw new IllegalArgumentException(CountFormatter.format(i2, "Unknown DateFormat style: "));
        }
        String format = builder.append(timePattern).toString();
        return new SimpleDateFormat(format, Locale.US);
    }
}
