/*
 * Guards a click callback with a connectivity check. The wrapped function runs only when the
 * network is connected; otherwise a short toast asks for an internet connection.
 */
package app.card.ui;

import android.content.Context;

import app.common.ExpenseUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.listeners.ViewUtils;

public final class NetworkCheckClickAction implements Function0 {
   public final Context context;
   public final Function0 onClick;

   public NetworkCheckClickAction(Context context, Function0 onClick) {
      this.context = context;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke() {
      Context context = this.context;
      Intrinsics.checkNotNullParameter(context, "$context");
      Function0 onClick = this.onClick;
      Intrinsics.checkNotNullParameter(onClick, "$onClick");
      if (ExpenseUtil.isNetworkConnected(context)) {
         onClick.invoke();
      } else {
         // The wrapped callback is not invoked at all on this path, and nothing here retries it
         // later.
         ViewUtils.showToast(context, com.zoho.expense.R.string.need_internet_perform_action, context, 0);
      }

      return Unit.INSTANCE;
   }
}
