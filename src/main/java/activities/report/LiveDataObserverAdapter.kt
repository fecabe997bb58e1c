/*
 * Wraps a ScreenActionHandler as a LiveData Observer and forwards each changed value to it.
 * Equality and hash follow the wrapped handler, so two adapters around the same handler count as
 * the same observer.
 */
package activities.report

import androidx.lifecycle.Observer
import app.forms.ScreenActionHandler
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val handler: ScreenActionHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = handler

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && handler == other.getFunctionDelegate()

    override fun hashCode(): Int = handler.hashCode()

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
}
