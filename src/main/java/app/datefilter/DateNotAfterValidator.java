/*
 * Tells a Material3 date picker which days can be chosen: a day is selectable unless it falls
 * after a limit.
 */
package app.datefilter;

import android.os.Build;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Calendar;

import java.time.ZoneId;
import java.time.ZoneOffset;

import androidx.compose.material3.SelectableDates;

public final class DateNotAfterValidator implements SelectableDates {
    public final Calendar maxDate;

    public DateNotAfterValidator(Calendar calendar) {
        this.maxDate = calendar;
    }

    @Override
    public final boolean isSelectableDate(long j) {
        // From API 26 the limit is today's local date; the millis are read as a UTC day, so 0
        // gives 1 January 1970, which is kept because it is not after today.
        if (Build.VERSION.SDK_INT >= 26) {
            return !Instant.ofEpochMilli(j).atZone(ZoneOffset.UTC).toLocalDate().isAfter(LocalDate.now());
        }
        // Below API 26 the millis are compared as an instant with maxDate, and neither side is cut
        // to a day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        return !calendar.after(this.maxDate);
    }
}
