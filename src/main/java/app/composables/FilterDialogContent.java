/*
 * Re-runs FilterComponents.FilterSection with the filter map, label map, selected filter, title
 * and selection callback it captured, so that section can recompose by itself.
 */
package app.composables;

import java.util.Map;

import app.kotlin.l_2;

public final class FilterDialogContent implements kotlin.jvm.functions.Function2 {
    public final Map filterList;
    public final Map filterLabels;
    public final String selectedFilter;
    public final String title;
    public final kotlin.jvm.functions.Function2 onSelect;
    public final int changedFlags;
    /**
     * Second flags word, forwarded unchanged as the last FilterSection argument.
     */
    public final int stateFlags;

    public FilterDialogContent(Map filterList, Map filterLabels, String selectedFilter, String title, kotlin.jvm.functions.Function2 onSelect, int changedFlags, int stateFlags) {
        this.filterList = filterList;
        this.filterLabels = filterLabels;
        this.selectedFilter = selectedFilter;
        this.title = title;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.stateFlags = stateFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        Map filterList = this.filterList;
        l_2.g(filterList, "$filterList");

        String selectedFilter = this.selectedFilter;
        l_2.g(selectedFilter, "$selectedFilter");
        kotlin.jvm.functions.Function2 onSelect = this.onSelect;
        // Only changedFlags gets bit 0 set before the call; for example, 4 becomes 5. stateFlags
        // passes through as captured.
        int c2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String title = this.title;
        int stateFlags = this.stateFlags;
        FilterComponents.FilterSection(filterList, filterLabels, selectedFilter, title, onSelect, composer, c2, stateFlags);
        return kotlin.Unit.INSTANCE;
    }
}
