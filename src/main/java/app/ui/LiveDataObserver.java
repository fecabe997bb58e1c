/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by handing each changed value to
 * that function. Equality and hash code follow the wrapped function, so two adapters around equal
 * functions compare equal.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserver
        implements Observer,
        FunctionAdapter {
    public final Function1 function;
    public LiveDataObserver(Function1 func1) {
        super();
        this.function = func1;
    }
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
    @Override
    public final boolean equals(Object object) {
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate,
        // not only instances of this class.
        if (object instanceof Observer ^ true || object instanceof FunctionAdapter ^ true) return false;
        return this.function.equals(((FunctionAdapter)object).getFunctionDelegate());
    }
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }
    
}
