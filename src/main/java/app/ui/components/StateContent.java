package app.ui.components;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda for SwipeEditItem. It keeps the constructor's argument order, which differs from
 * the field order.
 */
public final class StateContent implements st.Function2 {
    public final float $bottomPadding;
    public final g3.a_2 $content;
    public final long $containerColor;
    public final st.Function2 $background;
    public final st.Function2 $content1;
    public final boolean $enabled;
    public final st.Function1 $previousStateHandling;
    public final e2.y_2 $state;
    public final float $topPadding;
    public final long $value;
    public final int $$changed;
    public final int $$changed1;

    public StateContent(e2.y_2 state, float topPadding, float bottomPadding, st.Function2 background, st.Function2 content1, g3.a_2 content, long containerColor, long value, boolean enabled, st.Function1 previousStateHandling, int changed, int changed1) {
        this.$state = state;
        this.$topPadding = topPadding;
        this.$bottomPadding = bottomPadding;
        this.$background = background;
        this.$content1 = content1;
        this.$content = content;
        this.$containerColor = containerColor;
        this.$value = value;
        this.$enabled = enabled;
        this.$previousStateHandling = previousStateHandling;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        e2.y_2 state = this.$state;
        float topPadding = this.$topPadding;
        float bottomPadding = this.$bottomPadding;
        st.Function2 background = this.$background;
        st.Function2 content1 = this.$content1;
        g3.a_2 content = this.$content;
        long containerColor = this.$containerColor;
        long value = this.$value;
        boolean enabled = this.$enabled;
        st.Function1 previousStateHandling = this.$previousStateHandling;
        // The force bit is set so the restarted composition is not skipped. The second mask passes
        // through as is.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changed1 = this.$$changed1;
        SwipeSheets.SwipeEditItem(state, topPadding, bottomPadding, background, content1, content, containerColor, value, enabled, previousStateHandling, composer, updatedChanged, changed1);
        return dt.Unit.INSTANCE;
    }
}
