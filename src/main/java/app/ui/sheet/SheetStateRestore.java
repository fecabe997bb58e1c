package app.ui.sheet;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

/** Restores a swipe row's state from its saved value, with the row's density, confirmation and threshold. */
public final class SheetStateRestore implements Function1<SwipeToDismissBoxValue, SwipeToDismissBoxState> {
    private final Density density;
    private final Function1<SwipeToDismissBoxValue, Boolean> confirmValueChange;
    private final Function1<Float, Float> positionalThreshold;

    public SheetStateRestore(Density density, Function1<SwipeToDismissBoxValue, Boolean> confirmValueChange,
            Function1<Float, Float> positionalThreshold) {
        this.density = density;
        this.confirmValueChange = confirmValueChange;
        this.positionalThreshold = positionalThreshold;
    }

    @Override
    public SwipeToDismissBoxState invoke(SwipeToDismissBoxValue value) {
        return new SwipeToDismissBoxState(value, density, confirmValueChange, positionalThreshold);
    }
}
