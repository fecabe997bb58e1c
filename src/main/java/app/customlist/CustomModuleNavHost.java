/*
 * Graph builder passed to NavHost. When invoked on the NavGraphBuilder, it registers one
 * composable destination under "custom_module_list", whose content is a CustomModuleComposable
 * holding the same title, subtitle, description, enabled flag, controller and callbacks. The
 * destination therefore shows the values the outer screen had when this builder was created.
 */
package app.customlist;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomModuleNavHost implements Function1 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean isEnabled;
    public final NavHostController navController;
    public final Function0 navHandler;
    public final Function0 backPress;

    public CustomModuleNavHost(String title, String subtitle, String description, boolean isEnabled, NavHostController navController, Function0 navHandler, Function0 backPress) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.isEnabled = isEnabled;
        this.navController = navController;
        this.navHandler = navHandler;
        this.backPress = backPress;
    }

    @Override
    public final Object invoke(Object arg) {
        NavGraphBuilder $this$NavHost = (NavGraphBuilder) arg;
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        boolean isEnabled = this.isEnabled;
        NavHostController navController = this.navController;
        Function0 navHandler = this.navHandler;
        Function0 backPress = this.backPress;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
        Intrinsics.checkNotNullParameter(backPress, "$backPress");
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
        ScreenRoute.CustomModuleList.INSTANCE.getClass();
        CustomModuleComposable screenContent = new CustomModuleComposable(title, subtitle, description, isEnabled, navController, navHandler, backPress);
        // composableLambdaInstance wraps the content with a fixed key and tracking turned on, so
        // Compose treats it as a composable lambda of four arguments; the result is cast to
        // Function4 for the call below.
        Object content = ComposableLambdaKt.composableLambdaInstance(1309909005, true, screenContent);
        // The route must equal the start destination string given to NavHost, or the graph lacks
        // its start destination. The two empty lists mean no arguments and no deep links, and null
        // is passed for the remaining optional arguments.
        NavGraphBuilderKt.composable($this$NavHost, "custom_module_list", kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, null, (kotlin.jvm.functions.Function4) content);
        return Unit.INSTANCE;
    }
}
