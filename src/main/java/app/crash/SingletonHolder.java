package app.crash;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Holds lazily created, app-wide components of the crash module
 * together with the foreground state of the application.
 */
public final class SingletonHolder {

    /**
     * Lazily created {@link CoroutineErrorHandler}, built by {@link CrashHandlerFactory}.
     */
    public static final Lazy<CoroutineErrorHandler> coroutineExceptionHandler = LazyKt.lazy(CrashHandlerFactory.INSTANCE);

    /**
     * Lazily created {@link ForegroundTracker}, built by {@link ForegroundTrackerFactory}.
     * This listener updates the {@link #isForeground} state based on lifecycle events.
     *
     * @see #isForeground
     */
    public static final Lazy<ForegroundTracker> lifecycleListener = LazyKt.lazy(ForegroundTrackerFactory.INSTANCE);

    /**
     * Indicates whether the application is currently in the foreground or background.
     * This state is updated by {@link ForegroundTracker}.
     */
    public static boolean isForeground = false;
}
