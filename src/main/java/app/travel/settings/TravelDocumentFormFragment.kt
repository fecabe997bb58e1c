/*
 * Adapts a Kotlin function to a lifecycle Observer. equals and hashCode come from the wrapped
 * function, so two wrappers around the same function compare equal as observers.
 */
package app.travel.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function.
class FunctionObserver(@JvmField val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) function.equals(other.functionDelegate) else false
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
