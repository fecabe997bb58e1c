package b2;

/**
 * The hash step the state classes' hashCode methods call under this shrunk name: adds a flag's
 * hash to the running hash and multiplies by the factor. Written from its callers.
 */
public final class q2_2 {
    private q2_2() {
    }

    public static int b(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
