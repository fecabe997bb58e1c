/*
 * Pull-to-refresh action for the custom module list. With a network connection it marks the view
 * model as loading and asks the paging items to reload from the start; without one it only shows a
 * toast. The loading flag is set before the refresh is requested.
 */
package app.customModule.ui;

import android.content.Context;

import androidx.paging.compose.LazyPagingItems;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;

import customModule.CustomModuleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshCustomModuleAction implements Function0 {
    public final Context context;
    public final CustomModuleViewModel viewModel;
    public final LazyPagingItems listState;

    public RefreshCustomModuleAction(Context context, CustomModuleViewModel viewModel, LazyPagingItems listState) {
        this.context = context;
        this.viewModel = viewModel;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        CustomModuleViewModel viewModel = this.viewModel;
        LazyPagingItems listState = this.listState;
        Intrinsics.checkNotNullParameter(listState, "$customModuleList");
        if (ExpenseUtil.isNetworkConnected(context)) {
            Boolean isLoading = Boolean.TRUE;
            // The flag is set before refresh() so loading state is already true when the reload
            // begins; nothing here sets it back to false.
            viewModel.isLoading.setValue(isLoading);
            listState.refresh();
        } else {
            // Offline, neither the loading flag nor the list is touched, so the current items stay
            // on screen.
            ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
