/*
 * Handles a pull-to-refresh on the expense list: online it keeps the spinner running and reloads
 * the list; offline it stops the spinner and shows a toast.
 */
package app.expense.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.expense.R;

import app.binding.RecordListBinding;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import ui.ToastHelper;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ExpenseListFragment fragment;

    public RefreshListener(ExpenseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ExpenseListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (ExpenseUtil.isNetworkConnected(fragment.requireContext())) {
            RecordListBinding recordListBinding = fragment.binding;
            // An unset binding ends in the uninitialized-property exception named mBinding rather
            // than a plain null pointer error.
            if (recordListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            recordListBinding.swipeRefreshLayout.setRefreshing(true);
            // List type 1001 reloads unreported expenses; any other type applies the current
            // filterModel again with true as the second argument.
            if (fragment.listType == 1001) {
                fragment.fetchUnreportedExpenses();
            } else {
                fragment.applyFilter(fragment.filterModel, true);
            }
        } else {
            RecordListBinding recordListBinding2 = fragment.binding;
            if (recordListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The swipe itself starts the spinner, so it must be turned off here or it would keep
            // spinning with no request running.
            recordListBinding2.swipeRefreshLayout.setRefreshing(false);
            ToastHelper.showToast(fragment, R.string.need_internet_perform_action, fragment.requireContext(), 0);
        }
    }
}
