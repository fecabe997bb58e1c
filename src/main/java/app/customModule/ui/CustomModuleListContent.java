/*
 * Captures the arguments of a ModuleErrorDialog call and replays them when B is called. The dialog
 * is recomposed with the same view model, module, paging items and enabled flag. The second
 * argument to B is unboxed but never used.
 */
package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import customModule.CustomModule;

import customModule.CustomModuleViewModel;

import kotlin.Unit;

import st.p_2;

import y2.j_2;

public final class CustomModuleListContent implements p_2 {
    public final CustomModule $customModule;
    public final androidx.paging.compose.d_2 $customModuleList;
    public final boolean $enabled;
    public final CustomModuleViewModel $viewModel;
    public final int $$changed;

    public CustomModuleListContent(CustomModuleViewModel viewModel, CustomModule customModule, androidx.paging.compose.d_2 lazyPagingItems, boolean z, int i) {
        this.$viewModel = viewModel;
        this.$customModule = customModule;
        this.$customModuleList = lazyPagingItems;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        CustomModuleViewModel viewModel = this.$viewModel;
        CustomModule customModule = this.$customModule;
        androidx.paging.compose.d_2 lazyPagingItems = this.$customModuleList;
        // Only the paging items are null-checked; the view model and the module pass through
        // unchecked.
        Intrinsics.checkNotNullParameter(lazyPagingItems, "$customModuleList");

        // The changed value comes from the stored $$changed with bit 1 forced on, not from the
        // Integer passed to B.
        CustomModuleListScreenKt.ModuleErrorDialog(viewModel, customModule, lazyPagingItems, this.$enabled, composer, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
