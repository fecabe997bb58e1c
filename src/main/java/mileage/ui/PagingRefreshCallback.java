/*
 * Takes a Boolean, ignores its value and marks every item currently in the paging snapshot as
 * selected in the view model.
 */
package mileage.ui;

import androidx.paging.compose.LazyPagingItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ralnonia.RalnoNiaVM;
import java.util.ArrayList;

public final class PagingRefreshCallback implements Function1 {
    public final RalnoNiaVM viewModel;
    public final LazyPagingItems pagingItems;

    public PagingRefreshCallback(RalnoNiaVM ralnoNiaVM, LazyPagingItems pagingItems) {
        this.viewModel = ralnoNiaVM;
        this.pagingItems = pagingItems;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        // The Boolean is only checked to be non-null, so true and false lead to the same call. The
        // snapshot is read at call time and includes only items loaded so far.
        java.util.List items = pagingItems.getItemSnapshotList().getItems();
        viewModel.setSelectedLogs(items, true);
        return Unit.INSTANCE;
    }
}
