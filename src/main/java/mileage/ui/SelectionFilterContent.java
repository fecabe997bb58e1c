/*
 * Restart callback that calls RalnoNiaScreenKt3.SelectionActionBar again with the captured view
 * model, selected ids and status filter. It first wraps the raw composer in ComposerAliases.
 */
package mileage.ui;

import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;

import java.util.List;

public final class SelectionFilterContent implements kotlin.jvm.functions.Function2 {
    public final RalnoNiaVM ralnoNiaVm;
    public final List selectedIds;
    public final RalnoNiaStatusFilter selectedFilter;
    public final int flags;

    public SelectionFilterContent(RalnoNiaVM ralnoNiaVM, List list, RalnoNiaStatusFilter ralnoNiaStatusFilter, int i) {
        this.ralnoNiaVm = ralnoNiaVM;
        this.selectedIds = list;
        this.selectedFilter = ralnoNiaStatusFilter;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        ((Integer) obj2).intValue();

        RalnoNiaVM viewModel = this.ralnoNiaVm;
        // All three captured values are null-checked before the call, so a missing one fails here
        // rather than inside the action bar.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$ralnoNiaVm");
        List<String> selectedIds = this.selectedIds;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
        RalnoNiaStatusFilter filter = this.selectedFilter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "$selectedFilter");
        // The stored flags, with the lowest bit set and passed through e_2.c, replace the incoming
        // mask.
        int changed = com.google.android.material.internal.e_2.c(flags | 1);

        RalnoNiaScreenKt3.SelectionActionBar(
                viewModel,
                selectedIds,
                filter,
                composer,
                changed
        );

        return kotlin.Unit.INSTANCE;
    }
}
