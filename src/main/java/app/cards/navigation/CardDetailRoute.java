package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardScreenKt;

import card.ui.state.CardViewModel;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for the card detail scaffold; id, name and web view action each default to ""
 * when missing.
 */
public final class CardDetailRoute implements r_2 {
   public final CardViewModel $viewModel;
   public final w_2 $navController;

   public CardDetailRoute(CardViewModel viewModel, w_2 navController) {
      this.$viewModel = viewModel;
      this.$navController = navController;
   }

   @Override
   public final Object u(Object scope, Object entry, Object composer, Object changed) {
      b2.r_2 $this$composable = (b2.r_2) scope;
      NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
      y2.j_2 $composer = (y2.j_2) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(backStackEntry, "backStackEntry");

      BaseBundle arguments = backStackEntry.a();
      String webViewAction = null;
      String cardId;
      // Each argument is read from a fresh bundle lookup, so a null bundle leaves all three values
      // null before defaulting.
      if (arguments != null) {
         cardId = arguments.getString("card_id");
      } else {
         cardId = null;
      }

      BaseBundle nameArguments = backStackEntry.a();
      String cardName;
      if (nameArguments != null) {
         cardName = nameArguments.getString("card_name");
      } else {
         cardName = null;
      }

      BaseBundle actionArguments = backStackEntry.a();
      if (actionArguments != null) {
         webViewAction = actionArguments.getString("web_view_action");
      }

      // Defaulting happens in one place so CardScaffold never receives null strings.
      String nameOrEmpty = cardName == null ? "" : cardName;
      String idOrEmpty = cardId == null ? "" : cardId;
      String actionOrEmpty = webViewAction == null ? "" : webViewAction;
      CardScreenKt.CardScaffold(this.$viewModel, this.$navController, nameOrEmpty, idOrEmpty, actionOrEmpty, $composer, 72);

      return u_2.a;
   }
}
