package app.composables;

import app.kotlin.l_2;

/**
 * Restart lambda re-invoking OptionItem with the captured value, enabled state and click handler.
 */
public final class ClickableTextContent implements st.p_2 {
    public final String value;
    public final boolean enabled;
    public final st.a_2 onClick;
    public final int changedFlags;

    public ClickableTextContent(String value, boolean enabled, st.a_2 onClick, int changedFlags) {
        this.value = value;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object o, Object o2) {
        y2.j_2 composer = (y2.j_2) o;
        ((Number) o2).intValue();
        String value = this.value;
        l_2.g(value, "$value");
        st.a_2 onClick = this.onClick;
        l_2.g(onClick, "$onClick");
        // Bit 1 forces recomposition of the restarted call.
        int c2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilterComponents.OptionItem(value, enabled, onClick, composer, c2);
        return kotlin.Unit.INSTANCE;
    }
}
