package app.composables;

import java.util.Map;

import y2.l1_2;

/**
 * Composable body that shows the filter options dialog for one key, forwarding selections to
 * onSelect.
 */
public final class PickerDialogContent implements st.p_2 {
    public final l1_2<Boolean> visibleState;
    public final Map<String, String> params;
    public final String key;
    public final st.p_2<String, String, kotlin.Unit> onSelect;

    public PickerDialogContent(String key, Map params, st.p_2 onSelect, l1_2 visibleState) {
        this.visibleState = visibleState;
        this.params = params;
        this.key = key;
        this.onSelect = onSelect;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        // Skips recomposition when the changed bits report no change and the composer allows
        // skipping.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
            return kotlin.Unit.INSTANCE;
        }
        String key = this.key;
        FilterComponents.FilterOptionsDialog(
                this.visibleState,
                this.params,
                key,
                false,
                this.onSelect,
                composer, 3142);
        return kotlin.Unit.INSTANCE;
    }
}
