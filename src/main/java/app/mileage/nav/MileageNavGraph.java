package app.mileage.nav;

import androidx.navigation.NavGraphBuilder;

import app.mileage.ui2.UiCallbacks;

import coupler.AppCoupler;

import app.collections.n_2;
import app.collections.o_2;

import f7.b_2;
import f7.c_2;
import f7.w_2;

import g3.a_2;

import g7.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the mileage graph. Each route string must match the argument names in braces, or the
 * arguments will not be read.
 */
public final class MileageNavGraph implements Function1 {
    public final w_2 navController;
    public final AppCoupler appCoupler;
    public final UiCallbacks viewModel;
    public final String startRoute;
    public final boolean showTroubleshoot;

    public MileageNavGraph(w_2 navController, AppCoupler appCoupler, UiCallbacks viewModel, String startRoute, boolean showTroubleshoot) {
        this.navController = navController;
        this.appCoupler = appCoupler;
        this.viewModel = viewModel;
        this.startRoute = startRoute;
        this.showTroubleshoot = showTroubleshoot;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;
        w_2 navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        String str = this.startRoute;
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
        MileageNavGraphKt.EntryRoute values = new MileageNavGraphKt.EntryRoute(navController, appCoupler, viewModel);
        // The integers passed to a_2 are keys for the composable lambdas and must stay unique for
        // each route.
        s_2.a($this$NavHost, "mileage_logs_screen", null, null, null, new a_2(values, -1254661874, true), 126);
        EnterFadeSpec enterFadeSpec = new EnterFadeSpec();
        ExitFadeSpec exitFadeSpec = new ExitFadeSpec();
        MileageNavGraphKt.ExtraRoute extraRoute = new MileageNavGraphKt.ExtraRoute(navController, appCoupler);
        // Only the search screen uses the 700 ms enter and exit specs; the other routes keep the
        // host defaults.
        s_2.a($this$NavHost, "search_screen", null, enterFadeSpec, exitFadeSpec, new a_2(extraRoute, -584449211, true), 102);
        // A single non-nullable argument with an empty default.
        List listOf = n_2.f(c_2.k("mileage_log_id", new MileageArgPredicate(0)));
        MileageNavGraphKt.RalnoNiaRoute extraRoute2 = new MileageNavGraphKt.RalnoNiaRoute(navController, appCoupler);
        s_2.a($this$NavHost, "mileage_log_details_screen/{mileage_log_id}", listOf, null, null, new a_2(extraRoute2, 700613318, true), 124);
        // Both ids are nullable with null defaults, so either the online or the offline log can
        // open the map.
        List listOf2 = o_2.l(new b_2[]{c_2.k("mileage_log_id", new NullableLongNavArg()),
                c_2.k("offline_mileage_log_id", new NullableNavArgConfig())});
        MileageNavGraphKt.OfflineRalnoNiaRoute values2 = new MileageNavGraphKt.OfflineRalnoNiaRoute(navController);
        // This route receives only the navigation controller, not the coupler.
        s_2.a($this$NavHost, "map_full_screen/{mileage_log_id}/{offline_mileage_log_id}", listOf2, null, null, new a_2(values2, 1985675847, true), 124);
        MileageNavGraphKt.HomeRoute homeRoute = new MileageNavGraphKt.HomeRoute(navController, appCoupler);
        s_2.a($this$NavHost, "mileage_logs_sync_screen", null, null, null, new a_2(homeRoute, -1024228920, true), 126);
        // The specs given to from_date and to_date each configure a nullable argument with a null
        // default.
        List listOf3 = o_2.l(new b_2[]{c_2.k("from_date", new PlaceIdArgMapper(0)), c_2.k("to_date", new FadeTransitionSpec(0))});
        SlideEnterSpec slideEnterSpec = new SlideEnterSpec(0);
        SlideExitSpec slideExitSpec = new SlideExitSpec(0);
        MileageNavGraphKt.DateRangeRoute dateRangeRoute = new MileageNavGraphKt.DateRangeRoute(navController, appCoupler);
        // The last value looks like a flag mask telling which optional parameters were passed, and
        // it changes with the specs given: 126 with none, 124 with arguments, 102 with enter and
        // exit specs, 100 with all.
        s_2.a($this$NavHost, "date_picker_screen/{from_date}/{to_date}", listOf3, slideEnterSpec, slideExitSpec, new a_2(dateRangeRoute, 260833609, true), 100);
        // Only the settings screen receives startRoute.
        MileageNavGraphKt.RouteIdRoute routeIdRoute = new MileageNavGraphKt.RouteIdRoute(appCoupler, navController, str);
        s_2.a($this$NavHost, "settings_screen", null, null, null, new a_2(routeIdRoute, 1545896138, true), 126);
        MileageNavGraphKt.NoArgRoute noArgRoute = new MileageNavGraphKt.NoArgRoute(navController, appCoupler);
        s_2.a($this$NavHost, "classify_rule_screen", null, null, null, new a_2(noArgRoute, -1464008629, true), 126);
        List listOf4 = n_2.f(c_2.k("rule_id", new StringNavArgDefault(0)));
        MileageNavGraphKt.RuleRoute ruleRoute = new MileageNavGraphKt.RuleRoute(navController, appCoupler);
        // rule_id defaults to an empty string, so an empty value means no rule was given.
        s_2.a($this$NavHost, "work_hour_screen/{rule_id}", listOf4, null, null, new a_2(ruleRoute, -178946100, true), 124);
        MileageNavGraphKt.EditableRoute editableRoute = new MileageNavGraphKt.EditableRoute(navController, appCoupler, showTroubleshoot);
        s_2.a($this$NavHost, "mileage_troubleshoot_screen", null, null, null, new a_2(editableRoute, 1106116429, true), 126);
        return Unit.INSTANCE;
    }
}
