package core;

/** Kotlin's Result check a coroutine body makes on resuming (ResultKt.throwOnFailure). */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
