package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.TransactionScreensKt;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for the transaction detail screen; missing arguments become empty strings,
 * never null.
 */
public final class TransactionDetailRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final w_2 $navController;

   public TransactionDetailRoute(st.a_2<u_2> navHandler, w_2 navController) {
      this.$navHandler = navHandler;
      this.$navController = navController;
   }

   @Override
   public final Object u(Object scope, Object entry, Object composer, Object changed) {
      b2.r_2 $this$composable = (b2.r_2) scope;
      NavBackStackEntry it = (NavBackStackEntry) entry;
      y2.j_2 $composer = (y2.j_2) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(it, "it");
      String fallback = "";
      BaseBundle arguments = it.a();
      String transactionId;
      // Either a missing bundle or a missing key yields the empty fallback.
      if (arguments == null || (transactionId = arguments.getString("card_transaction_id")) == null) {
         transactionId = fallback;
      }

      String transaction_status;
      // The status lookup mirrors the id lookup: absent bundle or key falls back to "".
      label29: {

         BaseBundle statusArguments = it.a();
         if (statusArguments != null) {
            String status = statusArguments.getString("transaction_status");
            if (status != null) {
               transaction_status = status;
               break label29;
            }
         }

         transaction_status = fallback;
      }

      // The nav handler runs on every composition of this destination, before the screen is drawn.
      this.$navHandler.a();
      TransactionScreensKt.TransactionDetailScreen(64, this.$navController, transactionId, transaction_status, $composer);

      return u_2.a;
   }
}
