/*
 * Implements a(long) from sc_2 to accept a millisecond date only when it is not after today. It
 * uses java.time on API 26 and later, and the stored Calendar below that.
 */
package app.composables;

import android.os.Build;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Calendar;

import u2.sc_2;

public final class SelectableDatePredicate implements sc_2 {
    public final Calendar today;

    public SelectableDatePredicate(Calendar today) {
        this.today = today;
    }

    // Dates after today cannot be picked
    @Override
    public final boolean a(long utcTimeMillis) {
        int i = Build.VERSION.SDK_INT;
        // On API 26 and later, calendar dates are compared, in the zone from l3.q_2.b(), against
        // LocalDate.now(), so any time today passes. Below that, full Calendar instants are
        // compared with the stored today, so the time of day counts.
        if (i >= 26) {
            return !Instant.ofEpochMilli(utcTimeMillis).atZone(l3.q_2.b()).toLocalDate().isAfter(LocalDate.now());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(utcTimeMillis);
        return !calendar.after(today);
    }
}
