package base.stubs;

/**
 * Placeholder subclass of ComparableStub; it cannot be instantiated.
 */
public abstract class StubSubclass extends ComparableStub {

    /**
     * Always throws.
     */
    public StubSubclass() {
        // Construction never completes, since the superclass constructor already throws.
        super();
        throw null;
    }
}
