/*
 * Two static helpers: computeAmount returns d * d2 + d3 + d4, and concat appends two strings to a
 * builder and returns its text.
 */
package app.dratania;

public final class NumberStringUtils {
    public static double computeAmount(double d, double d2, double d3, double d4) {
        return (d * d2) + d3 + d4;
    }

    public static String concat(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
}
