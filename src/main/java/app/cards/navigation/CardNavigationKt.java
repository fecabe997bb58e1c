/*
 * Hosts the card feature's navigation. cardNavGraph remembers a nav controller, obtains one
 * CardViewModel through a Hilt factory scoped to the current ViewModelStoreOwner, and builds a
 * NavHost that starts on the card list route. CardNavGraph hands the same view model, controller,
 * fragment manager and callbacks to the destinations. The Compose group calls must stay balanced
 * and nested in the order shown. navigateUnlessCurrent is a controller helper that navigates only
 * when the current route does not already begin with the given one.
 */
package app.cards.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;

import androidx.navigation.NavHostController;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

import androidx.navigation.compose.NavHostControllerKt;

import androidx.navigation.compose.NavHostKt;

import androidx.compose.runtime.ScopeUpdateScope;

public final class CardNavigationKt {
   public static final void cardNavGraph(
         FragmentManager fragmentManager,
         Function0<Unit> navHandler,
         Function0<Unit> onBackPress,
         Function0<Unit> onUnlockDrawer,
         Function0<Unit> onLockDrawer,
         Composer $composer,
         int $changed
   ) {
      tt.l_2.g(navHandler, "navHandler");
      tt.l_2.g(onBackPress, "onBackPress");
      tt.l_2.g(onUnlockDrawer, "onUnlockDrawer");
      tt.l_2.g(onLockDrawer, "onLockDrawer");
      // Opens the restart group that endRestartGroup closes at the end of the method; every later
      // Compose call must use the composer returned here.
      Composer composerImpl = $composer.startRestartGroup(1791003198);
      NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl, 0);
      composerImpl.startReplaceableGroup(1890788296);
      // View models are scoped to the nearest store owner in the composition. Without one there is
      // nowhere to keep the view model, so the method fails at once.
      ViewModelStoreOwner current = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
      if (current == null) {
         throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
      }
      androidx.lifecycle.ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(current, composerImpl, 8);
      // This group is nested inside the one opened just above, so it must close first, which the
      // two end calls below do in that order.
      composerImpl.startReplaceableGroup(1729797275);
      // Owners that supply default creation extras pass them to the factory; any other owner gets
      // the empty extras.
      androidx.lifecycle.viewmodel.CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      ViewModel viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(CardViewModel.class, current, null, factory, extras, composerImpl, 4168, 0);
      composerImpl.endReplaceableGroup();
      composerImpl.endReplaceableGroup();
      CardViewModel cardViewModel = (CardViewModel) viewModel;
      NavHostKt.NavHost(
            navController,
            CardScreen.CardListScreen.INSTANCE.route,
            null,
            null,
            null,
            new InitialDestinationBuilder(),
            null,
            new DelayedFadeBuilder(),
            new SecondDestinationBuilder(),
            null,
            new CardNavGraph(cardViewModel, navController, navHandler, onBackPress, onUnlockDrawer, onLockDrawer, fragmentManager),
            composerImpl,
            0,
            0,
            // the defaults: modifier, content alignment, route, exit and size transitions
            604
      );

      // Lets the runtime re-invoke this composable when it recomposes.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The scope keeps every argument of this call, including $changed, so a recomposition
         // replays the same call.
         scope.updateScope(new CardNavHost(fragmentManager, navHandler, onBackPress, onUnlockDrawer, onLockDrawer, $changed));
      }

   }

   public static final void navigateUnlessCurrent(androidx.navigation.NavController $this$navigateUnlessCurrent, String route, String fallbackRoute) {
      tt.l_2.g($this$navigateUnlessCurrent, "<this>");
      tt.l_2.g(route, "route");
      // With no current entry, destination or route, the check is skipped and the fallback route
      // is navigated to.
      NavBackStackEntry currentEntry = $this$navigateUnlessCurrent.getCurrentBackStackEntry();
      if (currentEntry != null) {
         androidx.navigation.NavDestination currentDestination = currentEntry.getDestination();
         if (currentDestination != null) {
            String currentRoute = currentDestination.getRoute();
            // Already on a destination matching the route: nothing to do.
            if (currentRoute != null && kotlin.text.StringsKt.startsWith(currentRoute, route, false)) {
               return;
            }
         }
      }

      // The target is fallbackRoute, not route. The prefix test is case-sensitive: a current route
      // of "card_details/42" with route "card_details" stays put, while a current route of
      // "card_list" with the same route navigates.
      $this$navigateUnlessCurrent.navigate(fallbackRoute, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);

   }
}
