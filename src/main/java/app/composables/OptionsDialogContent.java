package app.composables;

import app.kotlin.l_2;

import y2.l1_2;

/**
 * Restart lambda re-invoking DropdownField with the captured label, value, open-state holder and
 * style.
 */
public final class OptionsDialogContent implements st.p_2 {
    public final String label;
    public final String selectedValue;
    public final l1_2 showOptions;
    public final g3.a_2 style;
    public final int changedFlags;

    public OptionsDialogContent(String label, String selectedValue, l1_2 showOptions, g3.a_2 style, int changedFlags) {
        this.label = label;
        this.selectedValue = selectedValue;
        this.showOptions = showOptions;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object obj, Object o2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) o2).getClass();
        String label = this.label;
        l_2.g(label, "$label");
        String selectedValue = this.selectedValue;
        l1_2 showOptions = this.showOptions;
        l_2.g(showOptions, "$showOptions");
        // The changed flags get bit 1 set so the restarted call always recomposes.
        FilterComponents.DropdownField(label, selectedValue, showOptions, style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
