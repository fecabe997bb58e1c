package mileage.ui;

/**
 * Recomposition entry that re-renders the logs screen with the changed mask captured when it was
 * first composed.
 */
public final class ScreenRecomposer implements st.p_2 {
    public final int $$changed;

    public ScreenRecomposer(int i2) {
        this.$$changed = i2;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 on the stored mask tells the callee this call is forced, so it must not
        // skip.
        LogsScreen.render(com.google.android.material.internal.e_2.c(this.$$changed | 1), composer);
        return kotlin.Unit.INSTANCE;
    }
}
