/*
 * Appends the decimal form of a long to a string, so "id" and 42 give "id42".
 */
package listeners;

public final class StringConcatUtils {
        public static String appendLong(String str, long j) {
            return new StringBuilder(str).append(j).toString();
        }
}
