package events;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click of a dropdown field (index 3): its options sheet's shown flag turns true. */
public final class IndexedLambda implements Function0<Unit> {
    private final int index;
    private final MutableState<Boolean> showOptions;

    public IndexedLambda(int index, MutableState<Boolean> showOptions) {
        this.index = index;
        this.showOptions = showOptions;
    }

    @Override
    public Unit invoke() {
        showOptions.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
