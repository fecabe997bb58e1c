/*
 * Retry handler for the matching-expense list. When connected, it starts a
 * FetchMatchingExpensesCoroutine in the view model's scope; otherwise it shows the no-internet
 * toast.
 */
package app.card.ui;

import android.content.Context;

import card.ui.state.FetchMatchingExpensesCoroutine;
import card.ui.state.MatchExpenseViewModel;
import androidx.lifecycle.ViewModelKt;

import app.common.ExpenseUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.listeners.ViewUtils;

public final class RetryLoadAction implements Function0 {
   public final Context context;
   public final MatchExpenseViewModel viewModel;

   public RetryLoadAction(Context context, MatchExpenseViewModel viewModel) {
      this.context = context;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Context context = this.context;
      Intrinsics.checkNotNullParameter(context, "$context");
      MatchExpenseViewModel viewModel = this.viewModel;
      if (ExpenseUtil.isNetworkConnected(context)) {
         // Started with the scope from ViewModelKt.getViewModelScope, which the library cancels
         // when the view model is cleared; false is the coroutine's second constructor argument.
         new FetchMatchingExpensesCoroutine(viewModel, false).launchIn(ViewModelKt.getViewModelScope(viewModel));
      } else {
         ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
      }

      return Unit.INSTANCE;
   }
}
