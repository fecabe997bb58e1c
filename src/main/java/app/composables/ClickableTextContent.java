/*
 * Re-runs FilterComponents.OptionItem with the value, enabled flag and click handler captured at
 * construction, so the option row can be recomposed on its own.
 */
package app.composables;

import app.kotlin.l_2;

public final class ClickableTextContent implements kotlin.jvm.functions.Function2 {
    /**
     * Text shown for the option, passed through unchanged.
     */
    public final String value;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public ClickableTextContent(String value, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.value = value;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Number) o2).intValue();
        String value = this.value;
        l_2.g(value, "$value");
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        l_2.g(onClick, "$onClick");
        // Bit 0 is set before the flags are passed on; for example, a captured 6 becomes 7.
        int c2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilterComponents.OptionItem(value, enabled, onClick, composer, c2);
        return kotlin.Unit.INSTANCE;
    }
}
