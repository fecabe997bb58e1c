// Analytics SDK stand-in: hands a throwable to an exception handler a module registered
// (manager.AnalyticsManager.listenerRegistry), waiting for its suspending call to finish.
package manager;

import app.exceptions.ThrowableLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ExceptionHandlerCalls {
    private ExceptionHandlerCalls() {
    }

    public static void log(ThrowableLogger logger, Throwable error) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> logger.log(error, continuation));
    }
}
