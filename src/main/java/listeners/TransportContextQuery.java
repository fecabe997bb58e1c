/*
 * Query function for the datatransport SQLite event store: apply runs a raw query for each
 * distinct transport context that still has at least one row in the events table and maps the
 * cursor to a list through TransportCursorMapper. The class also carries small arithmetic, string
 * and null-check helpers.
 */
package listeners;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.List;

public final class TransportContextQuery implements SQLiteEventStore.Function {
    public static double multiplyAddDivide(double d, double d1, double d2, double d3) {
        // For example (2 * 3 + 4) / 5 gives 2.0; a d3 of 0 yields infinity or NaN, not an
        // exception.
        return (d * d1 + d2) / d3;
    }

    public static float subtractProductDivide(float f1, float f2, float f3, float f4) {
        return (f3 - f1 * f2) / f4;
    }

    public static String concat(String s, String s1, String s2, String s3) {
        return s + s1 + s2 + s3;
    }

    // Throws the Kotlin parameter-null exception for paramName when present is 0
    public static void throwIfParameterMissing(int present, String paramName) {
        // Any nonzero present value returns without doing anything.
        if (present == 0) {
            NullPointerException e = new NullPointerException(Intrinsics.createParameterIsNullExceptionMessage(paramName));
            Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
            throw e;
        }
    }

    @Override
    public Object apply(Object obj) {
        return (List) SQLiteEventStore.tryWithCursor(((SQLiteDatabase) obj)
                .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), new TransportCursorMapper());
    }
}
