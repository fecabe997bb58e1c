/*
 * Acts as a DisposableEffect body. It registers a StartLifecycleObserver on the lifecycle owner's
 * lifecycle, so the paging list refreshes on each start. It returns a LifecycleObserverRemover
 * holding the same owner and observer. Compose runs that result when the effect leaves composition
 * or restarts, so each add is paired with its own removal.
 */
package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import customModule.CustomModuleViewModel;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.compose.LazyPagingItems;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserverEffect implements Function1 {
    public final LifecycleOwner $lifecycleOwner;
    public final LazyPagingItems $customModuleList;
    public final CustomModuleViewModel $viewModel;

    public LifecycleObserverEffect(LifecycleOwner lifecycleOwner, CustomModuleViewModel viewModel, LazyPagingItems lazyPagingItems) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$viewModel = viewModel;
        this.$customModuleList = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope effectScope = (DisposableEffectScope) obj;
        LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        CustomModuleViewModel viewModel = this.$viewModel;
        LazyPagingItems lazyPagingItems = this.$customModuleList;
        Intrinsics.checkNotNullParameter(lazyPagingItems, "$customModuleList");
        Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");

        // A new observer is made on each run, and the same instance goes to the remover below, so
        // adding and removing refer to one object.
        StartLifecycleObserver startLifecycleObserver = new StartLifecycleObserver(viewModel, lazyPagingItems);
        // A lifecycle that is already started brings a new observer up to its current state, so
        // ON_START can be delivered right away.
        lifecycleOwner.getLifecycle().addObserver(startLifecycleObserver);
        return new LifecycleObserverRemover(lifecycleOwner, startLifecycleObserver);
    }
}
