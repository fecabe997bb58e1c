package app.cards.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.o_2;

import bu.t_2;

import card.ui.state.CardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

import f7.w_2;

import g7.e0_2;

import y2.y1_2;

/**
 * Composable entry for the card section: builds one nav controller and one shared CardViewModel,
 * then hosts every card destination under a single nav host.
 */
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
      y2.k_2 composerImpl = $composer.o(1791003198);
      w_2 navController = f7.c_2.m(new o_2[0], composerImpl);
      composerImpl.e(1890788296);
      ViewModelStoreOwner current = z6.a_2.a(composerImpl);
      // A ViewModelStoreOwner must be in scope; without one no CardViewModel can be created, so
      // this fails fast.
      if (current == null) {
         throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
      }
      tr.b_2 factory = v6.a_2.a(current, composerImpl);
      composerImpl.e(1729797275);
      // Owners with a default factory supply their own creation extras; others get the empty
      // default extras.
      y6.a_2 extras = current instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : y6.a_2.a_3.b;
      // One CardViewModel instance is created here and handed to every route, so all card screens
      // share its state.
      ViewModel viewModel = z6.b_2.a(CardViewModel.class, current, factory, extras, composerImpl);
      // These two calls close the two groups opened above and must stay paired with them, or the
      // composer's group structure breaks.
      composerImpl.U(false);
      composerImpl.U(false);
      CardViewModel cardViewModel = (CardViewModel) viewModel;
      // The start destination is the card list; the builder objects supply the enter, exit and
      // destination transitions.
      e0_2.b(
            navController,
            CardScreen.CardListScreen.INSTANCE.route,
            null,
            null,
            null,
            new InitialDestinationBuilder(),
            null,
            new DelayedFadeBuilder(),
            new SecondDestinationBuilder(),
            new CardNavGraph(cardViewModel, navController, navHandler, onBackPress, onUnlockDrawer, onLockDrawer, fragmentManager),
            composerImpl,
            113442824,
            92
      );

      // Lets the runtime re-invoke this composable when it recomposes.
      y1_2 scope = composerImpl.W();
      if (scope != null) {
         // The restart lambda captures the same arguments so recomposition rebuilds the graph with
         // identical inputs.
         scope.d = new CardNavHost(fragmentManager, navHandler, onBackPress, onUnlockDrawer, onLockDrawer, $changed);
      }

   }

   /**
    * Navigates to fallbackRoute unless the current destination's route already matches route;
    * route is checked for null, fallbackRoute is not.
    */
   public static final void navigateUnlessCurrent(androidx.navigation.NavController $this$navigateUnlessCurrent, String route, String fallbackRoute) {
      tt.l_2.g($this$navigateUnlessCurrent, "<this>");
      tt.l_2.g(route, "route");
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

      $this$navigateUnlessCurrent.navigate(fallbackRoute, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);

   }
}
