/*
 * Supplies the composable body of a destination that shows the cards screen for one card. It reads
 * "card_id", runs the navigation callback, and remembers a back action around onBackPress. It then
 * draws the screen with the unlock-drawer callback but no lock-drawer callback.
 */
package app.cards.navigation;

import android.os.BaseBundle;

import androidx.navigation.NavBackStackEntry;

import app.card.ui.CardsScreenKt;

import listeners.CallbackProvider;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

public final class CardTransactionsRoute implements Function4 {
   public final Function0<Unit> $navHandler;
   public final CardViewModel $viewModel;
   public final Function0<Unit> $onUnlockDrawer;
   public final NavHostController $navController;
   public final Function0<Unit> $onBackPress;

   public CardTransactionsRoute(NavHostController navController, Function0<Unit> navHandler, Function0<Unit> onBackPress, Function0<Unit> onUnlockDrawer, CardViewModel viewModel) {
      this.$navHandler = navHandler;
      this.$viewModel = viewModel;
      this.$navController = navController;
      this.$onBackPress = onBackPress;
      this.$onUnlockDrawer = onUnlockDrawer;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
      NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
      Composer $composer = (Composer) composer;
      ((Number) changed).intValue();
      tt.l_2.g($this$composable, "$this$composable");
      tt.l_2.g(backStackEntry, "backStackEntry");

      BaseBundle arguments = backStackEntry.getArguments();
      // A missing bundle or key leaves the id null, and it reaches the screen as null.
      String cardId = arguments != null ? arguments.getString("card_id") : null;

      // The callback fires on every composition of this entry, before the remembered slot is read.
      this.$navHandler.invoke();
      $composer.startReplaceGroup(1025457187);
      Function0<Unit> onBackPress = this.$onBackPress;
      boolean invalid = $composer.changed(onBackPress);
      Object remembered = $composer.rememberedValue();
      // The back action is rebuilt only when onBackPress changed since the last composition or the
      // slot is still empty, so recompositions hand the screen the same back-action object.
      if (invalid || remembered == Composer.Companion.getEmpty()) {
         remembered = new CallbackProvider(3, onBackPress);
         $composer.updateRememberedValue(remembered);
      }

      Function0 backAction = (Function0) remembered;
      $composer.endReplaceGroup();
      // Unlike the argument-free variant, this passes the card id and leaves the lock-drawer slot
      // null.
      CardsScreenKt.CardsScreen(this.$viewModel, this.$navController, cardId, backAction, this.$onUnlockDrawer, null, $composer, 72, 32);

      return Unit.INSTANCE;
   }
}
