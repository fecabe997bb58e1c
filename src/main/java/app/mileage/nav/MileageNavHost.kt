package app.mileage.nav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.mileage.ui2.UiCallbacks
import coupler.AppCoupler
import mileage.tracking.findActivity

/**
 * The mileage graph's host and its navigation helper, under the class name the screens call them
 * by.
 */
object MileageNavGraphKt {

    /**
     * Hosts the mileage navigation graph. Screens slide in from the right and, going back, out to the
     * right while the previous one fades in; back on the first screen closes the hosting activity.
     */
    @JvmStatic
    @Composable
    fun MileageNavHost(startRoute: String, appCoupler: AppCoupler, enabled: Boolean = false, uiCallbacks: UiCallbacks? = null) {
        // The controller is created inside composition, so it lives with this call site.
        val navController = rememberNavController()
        val context = LocalContext.current
        BackHandler {
            if (!navController.popBackStack()) context.findActivity()?.finish()
        }
        NavHost(
            navController,
            startRoute,
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300)) },
            popEnterTransition = { fadeIn(tween(50)) },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300)) }
        ) {
            mileageNavGraph(navController, appCoupler, uiCallbacks, startRoute, enabled)
        }
    }

    /**
     * Navigates only when the current destination's route does not start with route; the
     * comparison is case-sensitive. A null targetRoute falls back to route.
     */
    @JvmStatic
    fun navigateToRouteUnlessCurrent(navController: NavController, route: String, targetRoute: String?) {
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        // Already on the requested route: nothing to do
        if (currentRoute != null && currentRoute.startsWith(route)) {
            return
        }
        // Also reached when there is no current entry or destination.
        navController.navigate(targetRoute ?: route, null, null)
    }
}

/**
 * Builds the mileage graph. Each route string must match the argument names in braces, or the
 * arguments will not be read. Only the settings screen receives startRoute.
 */
fun NavGraphBuilder.mileageNavGraph(
    navController: NavHostController,
    appCoupler: AppCoupler,
    uiCallbacks: UiCallbacks?,
    startRoute: String,
    showTroubleshoot: Boolean
) {
    composable("mileage_logs_screen") {
        EntryRoute(navController, appCoupler, uiCallbacks).invoke(this, it, currentComposer, 0)
    }
    // Only the search screen uses the 700 ms fade in and out.
    composable(
        "search_screen",
        enterTransition = { fadeIn(tween(700)) },
        exitTransition = { fadeOut(tween(700)) }
    ) {
        ExtraRoute(navController, appCoupler).invoke(this, it, currentComposer, 0)
    }
    // A single required argument with an empty default.
    composable(
        "mileage_log_details_screen/{mileage_log_id}",
        listOf(navArgument("mileage_log_id") { type = NavType.StringType; defaultValue = "" })
    ) {
        RalnoNiaRoute(navController, appCoupler).invoke(this, it, currentComposer, 0)
    }
    // Both ids are nullable with null defaults, so either the online or the offline log can open
    // the map.
    composable(
        "map_full_screen/{mileage_log_id}/{offline_mileage_log_id}",
        listOf(nullableString("mileage_log_id"), nullableString("offline_mileage_log_id"))
    ) {
        OfflineRalnoNiaRoute(navController).invoke(this, it, currentComposer, 0)
    }
    composable("mileage_logs_sync_screen") {
        HomeRoute(navController, appCoupler).invoke(this, it, currentComposer, 0)
    }
    // The date picker slides up in 500 ms and back down on leaving.
    composable(
        "date_picker_screen/{from_date}/{to_date}",
        listOf(nullableString("from_date"), nullableString("to_date")),
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(500)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(500)) }
    ) {
        DateRangeRoute(navController, appCoupler).invoke(this, it, currentComposer, 0)
    }
    composable("settings_screen") {
        RouteIdRoute(appCoupler, navController, startRoute).invoke(this, it, currentComposer, 0)
    }
    composable("classify_rule_screen") {
        NoArgRoute(navController, appCoupler).invoke(this, it, currentComposer, 0)
    }
    // rule_id defaults to an empty string, so an empty value means no rule was given.
    composable(
        "work_hour_screen/{rule_id}",
        listOf(navArgument("rule_id") { type = NavType.StringType; defaultValue = ""; nullable = true })
    ) {
        RuleRoute(navController, appCoupler).invoke(this, it, currentComposer, 0)
    }
    composable("mileage_troubleshoot_screen") {
        EditableRoute(navController, appCoupler, showTroubleshoot).invoke(this, it, currentComposer, 0)
    }
}

/** A string argument that may be missing: nullable, null by default. */
private fun nullableString(name: String) =
    navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null }
