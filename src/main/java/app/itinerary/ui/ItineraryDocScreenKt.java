/*
 * Compose screen for an itinerary's documents. It remembers a NavController and obtains an
 * AttachmentViewModel from the nearest ViewModelStoreOwner. It then hosts a NavHost whose graph,
 * built by ItineraryNavHostLambda, starts at the document list route. The body runs in a restart
 * group; when Compose returns a recompose scope, ItineraryListLambda is stored in it, so
 * recomposition calls this function again with the same itinerary list.
 */
package app.itinerary.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.Navigator;

import androidx.navigation.compose.NavHostKt;
import app.itinerary2.AttachmentViewModel;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import app.provider.ViewModelFactory;

import app.viewmodelfactory.ViewModelFactories;

import java.util.ArrayList;

import model.trips.tripDetails.ItinerariesItem;

import app.viewmodel.ViewModels;
import app.viewmodel.ViewModelOwners;

public final class ItineraryDocScreenKt {
    public static final void ItineraryDocScreen(ArrayList<ItinerariesItem> itineraries, Composer $composer, int flags) {
        // The fixed integer keys identify these groups to the composer. Each start must be matched
        // by its end in order, or the slot table becomes inconsistent.
        ComposerImpl composer = $composer.startRestartGroup(-400485370);
        NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner viewModelStoreOwner$iv = ViewModelOwners.current(composer);
        // Compose must provide a ViewModelStoreOwner here; without one, no view model can be
        // scoped, so the screen fails immediately.
        if(viewModelStoreOwner$iv == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        } else {
            ViewModelFactory factory$iv = ViewModelFactories.createFactory(viewModelStoreOwner$iv, composer);
            composer.startReplaceableGroup(1729797275);
            // The owner's default creation extras are used when it offers them, otherwise empty
            // extras.
            CreationExtras extras$iv = viewModelStoreOwner$iv instanceof HasDefaultViewModelProviderFactory? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner$iv).getDefaultViewModelCreationExtras(): CreationExtras.Empty.INSTANCE;
            ViewModel viewModel$iv = ViewModels.viewModel(AttachmentViewModel.class, viewModelStoreOwner$iv, factory$iv, extras$iv, composer);
            // Closes the two replaceable groups opened above, innermost first, before the NavHost
            // is emitted.
            composer.end(false);
            composer.end(false);
            AttachmentViewModel viewModel = (AttachmentViewModel)viewModel$iv;
            // The start route must match a route the graph lambda registers, or the NavHost has no
            // start destination.
            NavHostKt.NavHost(navController, "itinerary_doc_list_screen", null, null, null, null, null, null, null, new ItineraryNavHostLambda(navController, viewModel, itineraries), composer, 56, 508);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        // A null scope means Compose needs no restart lambda for this group, so none is
        // registered.
        if(scope == null) {
            return;
        }
        scope.block = new ItineraryListLambda(flags, itineraries);
        return;
    }
}
