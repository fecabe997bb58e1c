/*
 * Supplies the composable body of a destination that shows the cards screen with no card id. It
 * ignores the entry's arguments, remembers a back action built around the back-press callback, and
 * passes both the unlock-drawer and lock-drawer callbacks to the screen.
 */
package app.cards.navigation;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardsScreenKt;
import app.customModule.ui.ExpenseNavigationAction;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class CardOptionsRoute implements Function4 {
   public final Function0<Unit> $onUnlockDrawer;
   public final Function0<Unit> $onLockDrawer;
   public final CardViewModel $viewModel;
   public final NavHostController $navController;
   public final Function0<Unit> $onBackPress;

   public CardOptionsRoute(NavHostController navController, Function0<Unit> onBackPress, Function0<Unit> onUnlockDrawer, Function0<Unit> onLockDrawer, CardViewModel viewModel) {
      this.$viewModel = viewModel;
      this.$navController = navController;
      this.$onBackPress = onBackPress;
      this.$onUnlockDrawer = onUnlockDrawer;
      this.$onLockDrawer = onLockDrawer;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
      NavBackStackEntry it = (NavBackStackEntry) entry;
      Composer $composer = (Composer) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(it, "it");

      // The replace group brackets the remembered slot so its position in the slot table stays
      // stable. It must close before the screen is drawn.
      $composer.startReplaceGroup(1025444931);
      Function0<Unit> onBackPress = this.$onBackPress;
      boolean invalid = $composer.changed(onBackPress);
      Object remembered = $composer.rememberedValue();
      // A new back action is built only when onBackPress differs from the previous composition or
      // nothing is stored yet. Otherwise the stored instance is reused, so the screen receives the
      // same object on each recomposition.
      if (invalid || remembered == Composer.Companion.getEmpty()) {
         remembered = new ExpenseNavigationAction(5, onBackPress);
         $composer.updateRememberedValue(remembered);
      }

      Function0 backAction = (Function0) remembered;
      $composer.endReplaceGroup();
      // Passing null in the card-id position marks this as the argument-free variant of the cards
      // screen.
      CardsScreenKt.CardsScreen(this.$viewModel, this.$navController, null, backAction, this.$onUnlockDrawer, this.$onLockDrawer, $composer, 72, 4);

      return Unit.INSTANCE;
   }
}
