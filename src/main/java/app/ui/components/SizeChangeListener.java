/*
 * Layout callback that wraps the measured size of the given LayoutCoordinates with
 * ComposeValues.intSize and stores it in the shared MutableState. ShimmerModifier reads that state
 * back for the band's width and height.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeChangeListener implements Function1 {
    public final MutableState stateHolder;

    public SizeChangeListener(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // st.Function1
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        MutableState mutableState = this.stateHolder;
        long size = ComposeValues.sizeOf(coordinates);
        mutableState.setValue(ComposeValues.intSize(size));
        return Unit.INSTANCE;
    }
}
