/*
 * Repeats a PlaceholderViews.EmptyStateView call with the seven values captured at construction,
 * so only a composer is needed to run it again.
 */
package composables;

import androidx.compose.runtime.Composer;

public final class IndexedComposableRenderer implements st.Function2 {
    public final int labelResId;
    public final String label;
    public final long contentDescription;
    public final String iconResId;
    public final st.Function0 idProvider;
    public final int changed;
    public final int error;

    public IndexedComposableRenderer(int labelResId, String label, long contentDescription, String iconResId, st.Function0 idProvider, int changed, int error) {
        this.labelResId = labelResId;
        this.label = label;
        this.contentDescription = contentDescription;
        this.iconResId = iconResId;
        this.idProvider = idProvider;
        this.changed = changed;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changed is forced on before e_2.c; for example, changed 0 is passed in
        // as 1.
        int changedFlags = com.google.android.material.internal.e_2.c(this.changed | 1);
        // error is passed after the composer as its own trailing int and is not merged into the
        // flags.
        PlaceholderViews.EmptyStateView(this.labelResId, this.label, this.contentDescription, this.iconResId, this.idProvider, composer, changedFlags, this.error);
        return dt.Unit.INSTANCE;
    }
}
