/*
 * A no-argument action with two outcomes. If the UI state already has multi-select on, it selects
 * every item currently in the paging snapshot; otherwise it only turns selection mode on. The
 * state is read when the action runs, so the choice follows the latest UI state.
 */
package mileage.ui;

import androidx.paging.compose.LazyPagingItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.MutableState;

public final class PagingRefreshAction implements Function0 {
    public final RalnoNiaVM viewModel;
    public final LazyPagingItems pagingItems;
    public final MutableState uiState;

    public PagingRefreshAction(LazyPagingItems pagingItems, RalnoNiaVM ralnoNiaVM, MutableState mutableState) {
        this.viewModel = ralnoNiaVM;
        this.pagingItems = pagingItems;
        this.uiState = mutableState;
    }

    @Override
    public final Object invoke() {
        LazyPagingItems lazyPagingItems = pagingItems;
        if (((RalnoNiaUiState) uiState.getValue()).isMultiSelectEnabled) {
            // Only the items loaded into the snapshot at this moment are passed, so pages that are
            // not yet loaded are not selected.
            viewModel.setSelectedLogs(lazyPagingItems.getItemSnapshotList().getItems(), true);
        } else {
            viewModel.setSelectionMode(true);
        }
        return Unit.INSTANCE;
    }
}
