package base.stubs;

/**
 * Placeholder class implementing Comparable; it cannot be instantiated.
 */
public abstract class ComparableStub implements Comparable {
    
    /**
     * Always throws.
     */
    public ComparableStub() {
        // Throws a NullPointerException, so no instance can exist.
        throw null;
    }
}
