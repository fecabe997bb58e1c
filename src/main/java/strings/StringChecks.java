package strings;

/**
 * String comparisons the models use.
 */
public final class StringChecks {

    /**
     * Whether both are equal; two nulls match.
     */
    public static boolean matches(String value, String other) {
        return value == null ? other == null : value.equals(other);
    }
}
