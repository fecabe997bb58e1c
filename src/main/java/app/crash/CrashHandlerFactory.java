package app.crash;

import com.zoho.zennonix.crash.ZennonixCrashTracker;

/**
 * Factory responsible for creating instances of {@link CoroutineErrorHandler}.
 */
public final class CrashHandlerFactory extends kotlin.jvm.internal.Lambda<CoroutineErrorHandler> implements kotlin.jvm.functions.Function0<CoroutineErrorHandler> {

    /**
     * Shared instance of the {@link CrashHandlerFactory}.
     */
    public static final CrashHandlerFactory INSTANCE = new CrashHandlerFactory(0);

    /**
     * Creates a new {@link CoroutineErrorHandler}.
     *
     * @return {@link CoroutineErrorHandler}
     */
    @Override
    public CoroutineErrorHandler invoke() {
        // These calls' results are discarded; only the returned handler is used.
        ZennonixCrashTracker.INSTANCE.getClass();
        analytics.AnalyticsManager.getAppContext();
        return new CoroutineErrorHandler();
    }

    /**
     * The arity is passed to the base class; the shared instance uses 0, matching a function with
     * no arguments.
     */
    public CrashHandlerFactory(int arity) {
        super(arity);
    }
}
