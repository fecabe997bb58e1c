/*
 * Composes FilterComponents.FilterOptionsDialog from the captured visibility state, params map,
 * key and onSelect callback. It skips the body when the masked changed bits equal 2 and the
 * composer is skipping.
 */
package app.composables;

import java.util.Map;

import androidx.compose.runtime.MutableState;

public final class PickerDialogContent implements kotlin.jvm.functions.Function2 {
    public final MutableState<Boolean> visibleState;
    public final Map<String, String> params;
    public final String key;
    public final kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onSelect;

    /**
     * The parameter order is key, params, onSelect, visibleState, unlike the field order. A raw
     * Map and Function2 are accepted and assigned to the generic fields without checks.
     */
    public PickerDialogContent(String key, Map params, kotlin.jvm.functions.Function2 onSelect, MutableState visibleState) {
        this.visibleState = visibleState;
        this.params = params;
        this.key = key;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        String key = this.key;
        // The fourth argument is fixed at false and the changed value at 3142; neither comes from
        // the incoming int.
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
