/*
 * Supplies the composable body of the transaction detail destination. It reads
 * "card_transaction_id" and "transaction_status" from the back stack entry, replacing each missing
 * value with an empty string. It then runs the navigation callback and draws the detail screen.
 */
package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.TransactionScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class TransactionDetailRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final NavHostController $navController;

   public TransactionDetailRoute(Function0<Unit> navHandler, NavHostController navController) {
      this.$navHandler = navHandler;
      this.$navController = navController;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
      NavBackStackEntry it = (NavBackStackEntry) entry;
      Composer $composer = (Composer) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(it, "it");
      // One shared default serves both arguments, so the screen always receives non-null strings.
      String fallback = "";
      BaseBundle arguments = it.getArguments();
      String transactionId;
      if (arguments == null || (transactionId = arguments.getString("card_transaction_id")) == null) {
         transactionId = fallback;
      }

      String transaction_status;
      // The labeled block exits as soon as a non-null status is found. Falling out of it means the
      // bundle or key was missing, so the empty default is used.
      label29: {

         BaseBundle statusArguments = it.getArguments();
         if (statusArguments != null) {
            String status = statusArguments.getString("transaction_status");
            if (status != null) {
               transaction_status = status;
               break label29;
            }
         }

         transaction_status = fallback;
      }

      // Both values are settled before the callback runs.
      this.$navHandler.invoke();
      TransactionScreensKt.TransactionDetailScreen(64, this.$navController, transactionId, transaction_status, $composer);

      return Unit.INSTANCE;
   }
}
