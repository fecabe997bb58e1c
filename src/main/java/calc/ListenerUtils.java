package calc;

import java.math.BigDecimal;

/** Arithmetic the form listeners share. */
public final class ListenerUtils {

    private ListenerUtils() {
    }

    /** The distance between two odometer readings: end minus start, as plain decimal text. */
    public static String subtractReadings(String start, String end) {
        return new BigDecimal(end.trim()).subtract(new BigDecimal(start.trim())).toPlainString();
    }
}
