package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardsScreenKt;

import listeners.CallbackProvider;

import card.ui.state.CardViewModel;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body showing CardsScreen for one card id; the drawer lock callback is not passed
 * here.
 */
public final class CardTransactionsRoute implements r_2 {
   public final st.a_2<u_2> $navHandler;
   public final CardViewModel $viewModel;
   public final st.a_2<u_2> $onUnlockDrawer;
   public final w_2 $navController;
   public final st.a_2<u_2> $onBackPress;

   public CardTransactionsRoute(w_2 navController, st.a_2<u_2> navHandler, st.a_2<u_2> onBackPress, st.a_2<u_2> onUnlockDrawer, CardViewModel viewModel) {
      this.$navHandler = navHandler;
      this.$viewModel = viewModel;
      this.$navController = navController;
      this.$onBackPress = onBackPress;
      this.$onUnlockDrawer = onUnlockDrawer;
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
      // cardId stays null when absent and is passed to CardsScreen as-is.
      String cardId = arguments != null ? arguments.getString("card_id") : null;

      // Unlike the card list route, this route calls the nav handler before composing.
      this.$navHandler.a();
      $composer.J(1025457187);
      st.a_2<u_2> onBackPress = this.$onBackPress;
      // The back action is cached and only rebuilt when onBackPress changes, keeping the lambda
      // stable across recompositions.
      boolean invalid = $composer.I(onBackPress);
      Object remembered = $composer.f();
      if (invalid || remembered == y2.j_2.a_2.a) {
         remembered = new CallbackProvider(3, onBackPress);
         $composer.B(remembered);
      }

      st.a_2 backAction = (st.a_2) remembered;
      // Closes the group opened above; must stay paired with it.
      $composer.A();
      CardsScreenKt.CardsScreen(this.$viewModel, this.$navController, cardId, backAction, this.$onUnlockDrawer, null, $composer, 72, 32);

      return u_2.a;
   }
}
