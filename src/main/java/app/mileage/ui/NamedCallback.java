/*
 * Adapts a one-argument callback so that it always receives the stored name. The incoming argument
 * is ignored, so a toggle reports its label rather than its new state.
 */
package app.mileage.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NamedCallback implements Function1 {
    public final Function1 callback;
    public final String name;

    public NamedCallback(String str, Function1 callback) {
        this.callback = callback;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.name;
        this.callback.invoke(str);
        return Unit.INSTANCE;
    }
}
