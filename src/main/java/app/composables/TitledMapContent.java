/*
 * Composable body that shows FilterComponents.FilterOptionsDialog for a map of options, but only
 * when a title is present. A null title renders nothing.
 */
package app.composables;

import java.util.Map;

import androidx.compose.runtime.MutableState;

public final class TitledMapContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final MutableState<Boolean> showDialog;
    public final Map<String, String> options;
    public final kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onSelect;

    /**
     * Parameter order differs from field order: title, options, onSelect, then showDialog.
     */
    public TitledMapContent(String title, Map options, kotlin.jvm.functions.Function2 onSelect, MutableState showDialog) {
        this.title = title;
        this.showDialog = showDialog;
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = this.title;
            // The title goes in the third argument position, the one FilterDialogRunner fills with
            // its selected filter, and the dialog is always enabled here.
            if (title != null) {
                Map<String, String> options = this.options;
                kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onSelect = this.onSelect;
                FilterComponents.FilterOptionsDialog(showDialog, options, title, true, onSelect, composer, 3142);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
