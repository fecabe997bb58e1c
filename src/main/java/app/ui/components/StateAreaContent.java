package app.ui.components;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda that re-invokes SwipeBackgroundLayers with the arguments it captured.
 */
public final class StateAreaContent implements st.Function2 {
    public final st.Function3 $content;
    public final st.Function3 $content1;
    public final g3.a_2 $background;
    public final boolean $enabled;
    public final e2.y_2 $state;
    public final int $$changed;

    public StateAreaContent(e2.y_2 state, g3.a_2 background, st.Function3 content, st.Function3 content1, boolean enabled, int changed) {
        this.$state = state;
        this.$background = background;
        this.$content = content;
        this.$content1 = content1;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        e2.y_2 state = this.$state;
        // ORing in 1 sets the force bit so the restart is not skipped.
        SwipeSheets.SwipeBackgroundLayers(state, this.$background, this.$content, this.$content1, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return dt.Unit.INSTANCE;
    }
}
