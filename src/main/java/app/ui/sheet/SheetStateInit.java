package app.ui.sheet;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Creates a swipe row's state at its initial value the first time the row is composed. */
public final class SheetStateInit implements Function0<SwipeToDismissBoxState> {
    private final SwipeToDismissBoxValue initialValue;
    private final Density density;
    private final Function1<SwipeToDismissBoxValue, Boolean> confirmValueChange;
    private final Function1<Float, Float> positionalThreshold;

    public SheetStateInit(SwipeToDismissBoxValue initialValue, Density density,
            Function1<SwipeToDismissBoxValue, Boolean> confirmValueChange, Function1<Float, Float> positionalThreshold) {
        this.initialValue = initialValue;
        this.density = density;
        this.confirmValueChange = confirmValueChange;
        this.positionalThreshold = positionalThreshold;
    }

    @Override
    public SwipeToDismissBoxState invoke() {
        return new SwipeToDismissBoxState(initialValue, density, confirmValueChange, positionalThreshold);
    }
}
