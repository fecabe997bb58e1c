package app.cards.navigation;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardsScreenKt;
import app.customModule.ui.ExpenseNavigationAction;

import card.ui.state.CardViewModel;

import dt.u_2;

import f7.w_2;

import st.r_2;

/**
 * Destination body for the card list: shows CardsScreen with no card id and both drawer callbacks.
 */
public final class CardOptionsRoute implements r_2 {
   public final st.a_2<u_2> $onUnlockDrawer;
   public final st.a_2<u_2> $onLockDrawer;
   public final CardViewModel $viewModel;
   public final w_2 $navController;
   public final st.a_2<u_2> $onBackPress;

   public CardOptionsRoute(w_2 navController, st.a_2<u_2> onBackPress, st.a_2<u_2> onUnlockDrawer, st.a_2<u_2> onLockDrawer, CardViewModel viewModel) {
      this.$viewModel = viewModel;
      this.$navController = navController;
      this.$onBackPress = onBackPress;
      this.$onUnlockDrawer = onUnlockDrawer;
      this.$onLockDrawer = onLockDrawer;
   }

   @Override
   public final Object u(Object scope, Object entry, Object composer, Object changed) {
      b2.r_2 $this$composable = (b2.r_2) scope;
      NavBackStackEntry it = (NavBackStackEntry) entry;
      y2.j_2 $composer = (y2.j_2) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(it, "it");

      $composer.J(1025444931);
      st.a_2<u_2> onBackPress = this.$onBackPress;
      // The back action is remembered and only rebuilt when onBackPress changes, so CardsScreen
      // gets a stable lambda across recompositions.
      boolean invalid = $composer.I(onBackPress);
      Object remembered = $composer.f();
      // The empty sentinel means nothing is cached yet, which also forces creation on first
      // composition.
      if (invalid || remembered == y2.j_2.a_2.a) {
         remembered = new ExpenseNavigationAction(5, onBackPress);
         $composer.B(remembered);
      }

      st.a_2 backAction = (st.a_2) remembered;
      // Closes the group opened above; must stay paired with it.
      $composer.A();
      CardsScreenKt.CardsScreen(this.$viewModel, this.$navController, null, backAction, this.$onUnlockDrawer, this.$onLockDrawer, $composer, 72, 4);

      return u_2.a;
   }
}
