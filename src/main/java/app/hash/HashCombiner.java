package app.hash;

/**
 * The hash step BaseUiState's hashCode calls: adds a flag's hash to the running hash and multiplies
 * by the factor. Written from its caller.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** The same step for a field that may be null (its hash is then 0). */
    public static int combine(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
