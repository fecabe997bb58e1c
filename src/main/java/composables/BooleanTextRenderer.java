/*
 * Repeats a PlaceholderViews.ErrorStateView call with the fallback, text, enabled flag, action and
 * changed value captured at construction, so only a composer is needed to run it again.
 */
package composables;

import androidx.compose.runtime.Composer;

public final class BooleanTextRenderer implements st.Function2 {
    public final String fallback;
    public final String text;
    public final boolean enabled;
    public final st.Function0 onClickAction;
    public final int changed;

    public BooleanTextRenderer(String fallback, String text, boolean enabled, st.Function0 onClickAction, int changed) {
        this.fallback = fallback;
        this.text = text;
        this.enabled = enabled;
        this.onClickAction = onClickAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on before e_2.c, so a changed value of 6 is passed in as 7.
        int changedFlags = com.google.android.material.internal.e_2.c(this.changed | 1);
        boolean enabled = this.enabled;
        st.Function0 function0 = this.onClickAction;
        PlaceholderViews.ErrorStateView(this.fallback, this.text, enabled, function0, composer, changedFlags);
        return dt.Unit.INSTANCE;
    }
}
