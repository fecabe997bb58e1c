package activities;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The dismiss action of an options sheet (index 2): the sheet's shown flag turns false. */
public final class IndexedStateLambda implements Function0<Unit> {
    private final int index;
    private final MutableState<Boolean> showOptions;

    public IndexedStateLambda(int index, MutableState<Boolean> showOptions) {
        this.index = index;
        this.showOptions = showOptions;
    }

    @Override
    public Unit invoke() {
        showOptions.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
