/*
 * Re-runs FilterComponents.FilterOptionsDialog with the captured visibility state, filter map,
 * current selection, enabled flag and callback, so the dialog can recompose on its own.
 */
package app.composables;

import java.util.Map;

import app.kotlin.l_2;

import androidx.compose.runtime.MutableState;

public final class FilterDialogRunner implements kotlin.jvm.functions.Function2 {
    /**
     * Visibility state handed to the dialog. The dialog receives this same MutableState object,
     * not a snapshot of its value.
     */
    public final MutableState<Boolean> showDialog;
    public final Map<String, String> filterList;
    public final String selectedFilter;
    public final boolean enabled;
    /**
     * Two-string callback passed to the dialog without wrapping.
     */
    public final kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onSelect;
    public final int changedFlags;

    public FilterDialogRunner(MutableState<Boolean> showDialog, Map<String, String> filterList, String selectedFilter, boolean enabled, kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onSelect, int changedFlags) {
        this.showDialog = showDialog;
        this.filterList = filterList;
        this.selectedFilter = selectedFilter;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        MutableState<Boolean> showDialog =  this.showDialog;
        l_2.g(showDialog, "$showDialog");
        Map<String, String> filterList = this.filterList;
        l_2.g(filterList, "$filterList");
        String selectedFilter = this.selectedFilter;
        l_2.g(selectedFilter, "$selectedFilter");
        kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onSelect = this.onSelect;
        // Setting bit 0 keeps the other bits of changedFlags; for example, 8 becomes 9 and 9 stays
        // 9.
        int c2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilterComponents.FilterOptionsDialog(showDialog, filterList, selectedFilter, enabled, onSelect, composer, c2);
        return kotlin.Unit.INSTANCE;
    }
}
