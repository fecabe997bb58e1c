/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so the fragment can pass its handler objects
 * to observe().
 */
package app.travel.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

public final class ChangeObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ChangeObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object change) {
        function.invoke(change);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another Observer that is also a FunctionAdapter and wraps an equal
        // function. Two wrappers around the same function therefore compare equal.
        return (object instanceof Observer) && (object instanceof FunctionAdapter) ? function.equals(((FunctionAdapter) object).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function, matching equals.
        return function.hashCode();
    }
}
