package activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The remembered click of a filter option row (index 4): it runs the row's own click. */
public final class IndexedCallbackLambda implements Function0<Unit> {
    private final int index;
    private final Function0<?> onClick;

    public IndexedCallbackLambda(int index, Function0<?> onClick) {
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
