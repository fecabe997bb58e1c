package app.ui.sheet;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

/** Saves a swipe row's state as its current value. */
public final class SheetStateSave implements Function2<SaverScope, SwipeToDismissBoxState, SwipeToDismissBoxValue> {
    public static final SheetStateSave INSTANCE = new SheetStateSave();

    private SheetStateSave() {
    }

    @Override
    public SwipeToDismissBoxValue invoke(SaverScope scope, SwipeToDismissBoxState state) {
        return state.getCurrentValue();
    }
}
