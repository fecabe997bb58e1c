package app.ui.components;

/**
 * Offset lambda placing content horizontally opposite the scroll position, shifted by $offset.
 */
public final class ScrollOffsetLambda implements st.l_2 {
    public final float $offset;
    public final boolean $reverseData;
    public final e2.y_2 $state;

    public ScrollOffsetLambda(boolean reverseData, e2.y_2 state, float offset) {
        this.$reverseData = reverseData;
        this.$state = state;
        this.$offset = offset;
    }

    @Override
    public final Object q(Object o) {
        z4.c_2 offset = (z4.c_2) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offset, "$this$offset");
        if (this.$reverseData) {
            // For reversed data the offset is subtracted instead of added, e.g. scroll 100 and
            // offset 20 gives -120 rather than -80; the vertical offset is always 0.
            return new z4.j_2(fw.a_2.b(vt.a_2.b(-this.$state.e() - this.$offset), 0));
        }
        return new z4.j_2(fw.a_2.b(vt.a_2.b(-this.$state.e() + this.$offset), 0));
    }
}
