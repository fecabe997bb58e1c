/*
 * Re-runs FilterComponents.DropdownField with the captured label, selected value,
 * options-visibility state and style lambda, so the dropdown field can recompose alone.
 */
package app.composables;

import app.kotlin.l_2;

import androidx.compose.runtime.MutableState;

public final class OptionsDialogContent implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String selectedValue;
    /**
     * Untyped state object shared with DropdownField. The same instance is passed along, so
     * changes made through it are seen by every holder.
     */
    public final MutableState showOptions;
    public final androidx.compose.runtime.internal.ComposableLambda style;
    public final int changedFlags;

    public OptionsDialogContent(String label, String selectedValue, MutableState showOptions, androidx.compose.runtime.internal.ComposableLambda style, int changedFlags) {
        this.label = label;
        this.selectedValue = selectedValue;
        this.showOptions = showOptions;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) o2).getClass();
        String label = this.label;
        l_2.g(label, "$label");
        String selectedValue = this.selectedValue;
        MutableState showOptions = this.showOptions;
        l_2.g(showOptions, "$showOptions");
        // The flags passed on are changedFlags with bit 0 set; for example, 0 becomes 1.
        FilterComponents.DropdownField(label, selectedValue, showOptions, style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
