package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import customModule.CustomModuleViewModel;

import y2.k0_2;

public final class LifecycleObserverEffect implements st.l_2 {
    public final androidx.lifecycle.s_2 $lifecycleOwner;
    public final androidx.paging.compose.d_2 $customModuleList;
    public final CustomModuleViewModel $viewModel;

    public LifecycleObserverEffect(androidx.lifecycle.s_2 lifecycleOwner, CustomModuleViewModel viewModel, androidx.paging.compose.d_2 lazyPagingItems) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$viewModel = viewModel;
        this.$customModuleList = lazyPagingItems;
    }

    @Override
    public final Object q(Object obj) {
        k0_2 effectScope = (k0_2) obj;
        androidx.lifecycle.s_2 lifecycleOwner = this.$lifecycleOwner;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        CustomModuleViewModel viewModel = this.$viewModel;
        androidx.paging.compose.d_2 lazyPagingItems = this.$customModuleList;
        Intrinsics.checkNotNullParameter(lazyPagingItems, "$customModuleList");
        Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");

        // The observer is added on entering the effect, and the returned remover detaches the same
        // instance, so no observer outlives the effect.
        StartLifecycleObserver startLifecycleObserver = new StartLifecycleObserver(viewModel, lazyPagingItems);
        lifecycleOwner.getLifecycle().a(startLifecycleObserver);
        // Returning the remover ties cleanup to the effect's disposal.
        return new CustomModuleListScreenKt.LifecycleObserverRemover(lifecycleOwner, startLifecycleObserver);
    }
}
