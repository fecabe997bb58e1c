package app.exceptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An exception handler the crash module registers with the SDK: it logs a throwable a coroutine
 * failed with (a suspending call).
 */
public interface ThrowableLogger {
    Object log(Throwable throwable, Continuation<? super Unit> continuation);
}
