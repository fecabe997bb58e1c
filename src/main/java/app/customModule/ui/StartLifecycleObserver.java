package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import customModule.CustomModuleViewModel;

public final class StartLifecycleObserver implements androidx.lifecycle.q_2 {
    public final androidx.paging.compose.d_2 $customModuleList;
    public final CustomModuleViewModel $viewModel;

    public StartLifecycleObserver(CustomModuleViewModel viewModel, androidx.paging.compose.d_2 lazyPagingItems) {
        this.$viewModel = viewModel;
        this.$customModuleList = lazyPagingItems;
    }

    @Override
    public final void h(androidx.lifecycle.s_2 source, androidx.lifecycle.l_2.a_2 event) {
        CustomModuleViewModel viewModel = this.$viewModel;
        androidx.paging.compose.d_2 lazyPagingItems = this.$customModuleList;
        Intrinsics.checkNotNullParameter(lazyPagingItems, "$customModuleList");
        if (event == androidx.lifecycle.l_2.a_2.ON_START) {
            // Loading is set true before the refresh so the UI shows progress while the paging
            // items reload.
            viewModel.isLoading.setValue(Boolean.TRUE);
            lazyPagingItems.f();
        }
    }
}
