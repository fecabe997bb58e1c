package util;

import java.util.Hashtable;

/** Reads numbers out of parsed JSON tables. */
public final class HashtableReader {

    /** The value under key as an int; 0 when it is missing or no number. */
    public static int readInt(String key, Hashtable table) {
        Object value = table.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
