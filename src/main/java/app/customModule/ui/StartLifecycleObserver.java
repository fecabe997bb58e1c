/*
 * Lifecycle observer that, on each ON_START event, marks the view model as loading and asks the
 * paging items to refresh; all other events are ignored.
 */
package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import customModule.CustomModuleViewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.compose.LazyPagingItems;

public final class StartLifecycleObserver implements LifecycleEventObserver {
    public final LazyPagingItems $customModuleList;
    public final CustomModuleViewModel $viewModel;

    public StartLifecycleObserver(CustomModuleViewModel viewModel, LazyPagingItems lazyPagingItems) {
        this.$viewModel = viewModel;
        this.$customModuleList = lazyPagingItems;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        CustomModuleViewModel viewModel = this.$viewModel;
        LazyPagingItems lazyPagingItems = this.$customModuleList;
        // This check runs on every event, so a null list throws even for events that would
        // otherwise be ignored.
        Intrinsics.checkNotNullParameter(lazyPagingItems, "$customModuleList");
        if (event == Lifecycle.Event.ON_START) {
            // The flag is set to true here; nothing in this observer sets it back to false.
            viewModel.isLoading.setValue(Boolean.TRUE);
            lazyPagingItems.refresh();
        }
    }
}
