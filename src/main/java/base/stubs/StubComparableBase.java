package base.stubs;

/**
 * Placeholder class implementing Comparable; it cannot be instantiated.
 */
public abstract class StubComparableBase implements Comparable {
    
    /**
     * Always throws.
     */
    public StubComparableBase() {
        // Throws a NullPointerException, so no instance can exist.
        throw null;
    }
}
