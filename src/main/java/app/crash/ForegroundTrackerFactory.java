package app.crash;

/**
 * Factory responsible for creating instances of {@link ForegroundTracker}.
 * A new {@link ForegroundTracker} is returned each time the factory method is invoked.
 */
public final class ForegroundTrackerFactory extends kotlin.jvm.internal.Lambda<ForegroundTracker> implements kotlin.jvm.functions.Function0<ForegroundTracker> {

    /**
     * Shared instance of the {@link ForegroundTrackerFactory}.
     */
    public static final ForegroundTrackerFactory INSTANCE = new ForegroundTrackerFactory(0);

    /**
     * Creates a new {@link ForegroundTracker}.
     *
     * @return A new instance of {@link ForegroundTracker}.
     */
    @Override
    public ForegroundTracker invoke() {
        // Each call builds a new tracker; how often it is created is up to the lazy holder that
        // uses this factory.
        return new ForegroundTracker();
    }

    /**
     * The arity is passed to the base class; the shared instance uses 0, matching a function with
     * no arguments.
     */
    public ForegroundTrackerFactory(int arity) {
        super(arity);
    }
}
