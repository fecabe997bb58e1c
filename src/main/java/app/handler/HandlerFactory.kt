package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous [Handler] for [looper]: through "createAsync" on API 28+, otherwise
     * through the hidden (Looper, Callback, Boolean) constructor when it exists.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler = when {
        // On API 28+ the public static Handler.createAsync returns a handler whose messages are
        // not held back by sync barriers.
        Build.VERSION.SDK_INT >= 28 -> Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        else -> try {
            // The hidden constructor's third argument true marks the handler async; if reflection
            // fails with anything other than NoSuchMethodException, the error propagates.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (t: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(looper)
        }
    }
    const val DEFAULT_FLAGS = 0

    /**
     * The wrapper is built once when the object is first touched and kept nowhere, so a later
     * failure here never reaches the caller.
     */
    init {
        // Any failure while wrapping the main looper's handler is swallowed
        val mainHandlerWrapper = runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
    }
}
