package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A text field's value action: kind 1 clears the value (the search field's clear icon passes "" to its change callback). */
public final class ValueChangeAction implements Function0<Unit> {
    public final int kind;
    public final Function1<String, Unit> onValueChange;

    public ValueChangeAction(int kind, Function1<String, Unit> onValueChange) {
        this.kind = kind;
        this.onValueChange = onValueChange;
    }

    @Override
    public Unit invoke() {
        onValueChange.invoke("");
        return Unit.INSTANCE;
    }
}
