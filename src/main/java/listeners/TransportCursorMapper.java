package listeners;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.util.PriorityMapping;

/**
 * Turns each cursor row into a TransportContext; column 0, the id, is not read.
 */
public final class TransportCursorMapper {
    public static String concat(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    /** The same join under the name the time and distance listeners call. */
    public static String concatThree(String s, String s1, String s2) {
        return concat(s, s1, s2);
    }

    /** Maps the rows for the event store's context query (SQLiteEventStore.Function is not public outside its package). */
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();

            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A null extras column stays null instead of decoding; flag 0 is Base64.DEFAULT.
            builder.setExtras(string == null ? null : Base64.decode(string, 0));
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
