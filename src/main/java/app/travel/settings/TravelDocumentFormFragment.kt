package app.travel.settings

import androidx.lifecycle.Observer

// Observer that forwards every change to the wrapped function.
class FunctionObserver(@JvmField val function: st.l_2<Any?, Any?>) : Observer<Any?>, tt.h_2 {

    override fun a(): dt.d_2<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is tt.h_2) function.equals(other.a()) else false
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.q(value)
    }
}
