package a0;

/**
 * The hash step the state classes' hashCode methods call under this shrunk name: adds a string's
 * hash to the running hash and multiplies by the factor. Written from its callers.
 */
public final class b_2 {
    private b_2() {
    }

    public static int b(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
