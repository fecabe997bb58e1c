/*
 * Composable lambda that calls RalnoNiaScreen again with the navigation controller, search query,
 * app coupler and view model captured at construction. This lets the screen be recomposed on its
 * own with the same arguments.
 */
package mileage.ui;

import coupler.AppCoupler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ralnonia.RalnoNiaVM;

public final class MileageSearchRoute implements Function2 {
    public final androidx.navigation.NavController navController;
    public final String searchQuery;
    public final AppCoupler appCoupler;
    public final RalnoNiaVM viewModel;
    /**
     * Changed flags from the original call. Their lowest bit is set each time this lambda runs.
     */
    public final int changed;
    
    public MileageSearchRoute(
        androidx.navigation.NavController navController, 
        String searchQuery, 
        AppCoupler appCoupler, 
        RalnoNiaVM viewModel, 
        int changed
    ) {
        this.navController = navController;
        this.searchQuery = searchQuery;
        this.appCoupler = appCoupler;
        this.viewModel = viewModel;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Throws before anything is composed if the captured coupler is null.
        Intrinsics.checkNotNullParameter(this.appCoupler, "$appCoupler");
        // Recomposes the screen with the captured arguments
        int changed = com.google.android.material.internal.e_2.c(this.changed | 1);
        RalnoNiaComposables.RalnoNiaScreen(this.navController, 
            this.searchQuery, 
            this.appCoupler, 
            this.viewModel, composer, changed);
        
        return Unit.INSTANCE;
    }
}
