/*
 * Builds the itinerary document navigation graph on the NavGraphBuilder that NavHost supplies. It
 * registers a list destination and a creation destination whose route carries an action path
 * argument. Both destinations capture the same NavController, AttachmentViewModel and itinerary
 * list, so the two screens work on one view model instance.
 */
package app.itinerary.ui;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import app.collections.FilterUtilsKt;
import app.compose.nav.NavHostFunctions;
import app.itinerary.ui2.DocListScreenFunctions;
import app.itinerary.ui2.ItineraryDocScreensKt;
import app.itinerary2.AttachmentViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Used in ItineraryDocScreen
public final class ItineraryNavHostLambda implements Function1 {
	
    /**
     * The three captured values come from ItineraryDocScreen and are handed unchanged to both
     * destinations.
     */
    public final NavController navController;
    public final AttachmentViewModel viewModel;
    public final ArrayList itineraries; 

    public ItineraryNavHostLambda(NavController navController, AttachmentViewModel viewModel, ArrayList itineraries) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.itineraries = itineraries;
    } 

    @Override  
    public final Object invoke(Object p1) {
        NavGraphBuilder $this$NavHost = (NavGraphBuilder)p1;
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        AttachmentViewModel viewModel = this.viewModel;
        ArrayList itineraries = this.itineraries;
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
        // This route string must equal the NavHost start destination in ItineraryDocScreen, or the
        // graph has no starting screen.
        NavHostFunctions.composable($this$NavHost, "itinerary_doc_list_screen", null, null, null, new ComposableLambdaImpl(-28776604, true,
        // Document list screen
        new Function4() {
        	@Override
        	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
	        	AnimatedContentScope $this$composable = (AnimatedContentScope)p1;
	        	NavBackStackEntry it = (NavBackStackEntry)p2;
	        	Composer $composer = (Composer)p3;
	        	int $changed = ((Number)p4).intValue();
	        	Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
	        	Intrinsics.checkNotNullParameter(it, "it");
	        	
	        	DocListScreenFunctions.showDocumentList(navController, viewModel, itineraries, $composer, 584);         
	            return Unit.INSTANCE;
    		}
		}
        	
        ), 126);
        // The action argument is declared through NavArgLambda kind 0, which applies configure to
        // its builder.
        List navArguments$iv = FilterUtilsKt.singletonList2(NamedNavArgumentKt.navArgument("action", new NavArgLambda(0)));
        // The {action} placeholder is filled from the route path. For example, navigating to
        // itinerary_doc_creation_screen/abc gives action "abc".
        NavHostFunctions.composable($this$NavHost, "itinerary_doc_creation_screen/{action}", 
           navArguments$iv, null, null, new ComposableLambdaImpl(-2010495731, true,
           // Document creation screen, reading the "action" argument
           new Function4() {
            @Override
            public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            	AnimatedContentScope $this$composable = (AnimatedContentScope)p1;
            	NavBackStackEntry backStackEntry = (NavBackStackEntry)p2;
            	Composer $composer = (Composer)p3;
            	int $changed = ((Number)p4).intValue();
            	Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
            	Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
            	
            	BaseBundle bundle = backStackEntry.getArguments();
				// An entry without arguments yields a null action, which is still passed to the
				// creation screen.
				String action = bundle != null? bundle.getString("action"): null;
				
				ItineraryDocScreensKt.showItineraryDocCreation(navController, viewModel, itineraries, action, $composer, 584); 
				return Unit.INSTANCE;
            } 
        	}          
        ), 124);
        return Unit.INSTANCE;
    }
}
