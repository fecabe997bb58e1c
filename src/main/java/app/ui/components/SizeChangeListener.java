package app.ui.components;

/**
 * Stores each new measured size in the state, which restarts the shimmer animation with the new
 * bounds.
 */
public final class SizeChangeListener implements st.Function1 {
    public final y2.MutableState stateHolder;

    public SizeChangeListener(y2.MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // st.Function1
    public final Object invoke(Object obj) {
        d4.q_2 coordinates = (d4.q_2) obj;
        y2.MutableState mutableState = this.stateHolder;
        long size = coordinates.a();
        // The packed long from the coordinates is wrapped without change. Width sits in the high
        // 32 bits and height in the low 32 bits.
        mutableState.setValue(new z4.l_2(size));
        return dt.Unit.INSTANCE;
    }
}
