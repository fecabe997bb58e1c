/*
 * Builds map entries that describe time zones, with the zone ID, a short city name, a localized
 * GMT offset label, the raw offset in milliseconds and the zone's display name. currentZoneInfo
 * describes the device's default zone. searchTimeZones walks every available zone ID with a region
 * prefix, keeps those whose city or GMT label contains the query, and sorts the result by raw
 * offset. Both paths build the label through formatGmtOffset and the entry through
 * createZoneEntry.
 */
package app.chat;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class TimeZoneHelper {
    /**
     * The "offset" value is the zone's offset in milliseconds at the moment the caller measured
     * it, stored as an Integer, and the search sorts on it.
     */
    public static HashMap createZoneEntry(TimeZone timeZone, String gmtOffset, String name, int offset) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", timeZone.getID());
        hashMap.put("name", name);
        hashMap.put("gmt", gmtOffset);
        hashMap.put("offset", offset);
        hashMap.put("tz_name", timeZone.getDisplayName());
        return hashMap;
    }

    public static HashMap currentZoneInfo() {
        Locale locale = Locale.getDefault();
        Date date = new Date();
        TimeZone timeZone = TimeZone.getDefault();
        // The name is the ID after its last slash with underscores turned into spaces, so
        // "America/New_York" becomes "New York"; an ID without a slash stays unchanged.
        return createZoneEntry(timeZone, formatGmtOffset(locale, timeZone, date), timeZone.getID().replaceAll(".*/", "").replaceAll("_", " "), timeZone.getOffset(date.getTime()));
    }

    public static String formatGmtOffset(Locale locale, TimeZone timeZone, Date date) {
        // The "ZZZZ" pattern produces a localized GMT label such as "GMT+05:30" for the given
        // instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ZZZZ", locale);
        simpleDateFormat.setTimeZone(timeZone);
        String format = simpleDateFormat.format(date);
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        // Wrapping the label with the locale's text direction keeps the sign and digits in order
        // when it is shown inside right-to-left text; a layout direction of 1 selects the RTL
        // heuristic.
        return bidiFormatter.unicodeWrap(format, TextUtils.getLayoutDirectionFromLocale(locale) == 1 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
    }

    public static ArrayList<Map<String, Object>> searchTimeZones(String query) {
        Locale locale = Locale.getDefault();
        Date date = new Date();
        String[] availableIDs = TimeZone.getAvailableIDs();
        ArrayList arrayList = new ArrayList();
        for (String zoneId : availableIDs) {
            TimeZone timeZone = TimeZone.getTimeZone(zoneId);
            // Only IDs with a slash are listed, so IDs without a region prefix are skipped.
            if (zoneId.matches(".*/.*")) {
                String city = zoneId.replaceAll(".*/", "").replaceAll("_", " ");
                String formatGmtOffset = formatGmtOffset(locale, timeZone, date);
                // The query is matched as given against lowercased text, so only a lowercase query
                // can match; for example, "york" matches "New York" and "gmt+05:30" matches
                // "GMT+05:30". A null query keeps every zone.
                if (query == null || city.toLowerCase().contains(query) || formatGmtOffset.toLowerCase().contains(query)) {
                    arrayList.add(createZoneEntry(timeZone, formatGmtOffset, city, timeZone.getOffset(date.getTime())));
                }
            }
        }
        // Sorting is ascending by offset, and because Collections.sort is stable, zones with equal
        // offsets keep their ID order.
        if (arrayList.size() > 0) {
            MapKeyComparator mapKeyComparator = new MapKeyComparator();
            mapKeyComparator.sortKey = "offset";
            Collections.sort(arrayList, mapKeyComparator);
        }
        return arrayList;
    }

    public static final class MapKeyComparator implements Comparator {
        public String sortKey;

        @Override // java.util.Comparator
        public final int compare(Object first, Object second) {
            Map map = (Map) first;
            Map map2 = (Map) second;
            Object firstValue = map.get(this.sortKey);
            Object secondValue = map2.get(this.sortKey);
            return (firstValue == null || !(firstValue instanceof Comparable)) ? (secondValue == null || !(secondValue instanceof Comparable)) ? 0 : 1 : (secondValue == null || !(secondValue instanceof Comparable)) ? -1 : ((Comparable) firstValue).compareTo(secondValue);
        }
    }
}
