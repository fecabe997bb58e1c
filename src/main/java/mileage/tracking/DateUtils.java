package mileage.tracking;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils{

    /**
     * Formats in the device's default zone with a numeric offset, as in
     * "2024-01-05T09:30:00+0530".
     */
    public static String getDesiredDateFormat(android.content.Context context, String date) {
        // A yyyy-MM-dd date in the organisation's date format (ServicePrefs "date_format").
        String format = context.getSharedPreferences("ServicePrefs", 0).getString("date_format", "MM/dd/yyyy");
        return com.zoho.finance.util.FinanceUtil.convertToDesiredDateFormat(date, format);
    }

    public static String formatIsoDate(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String str = sdf.format(new Date(milliseconds));
        return str;
    }

    /**
     * Returns null for any unparsable or null input instead of throwing.
     */
    public static Long parseDateToMillis(String dateStr) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(dateStr));
            // Fields 11 to 14 are hour of day, minute, second and millisecond, all cleared to
            // local midnight.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            // Local midnight shifted by the zone and DST offsets
            return Long.valueOf(calendar.getTimeInMillis() + calendar.get(15) + calendar.get(16));
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Formats a date picker's selection (UTC midnight of the picked day, as parseDateToMillis gives)
     * with the given pattern, in UTC so the picked day is kept in every zone.
     */
    public static String formatDateWithPattern(String pattern, Long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(millis));
    }
}
