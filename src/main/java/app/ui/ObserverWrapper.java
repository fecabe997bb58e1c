/*
 * Adapts a Kotlin Function1 into a LiveData Observer by passing each new value to the function.
 * equals and hashCode follow the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to objects that are both Observer and FunctionAdapter and whose delegates are
        // equal functions.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? this.function.equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
