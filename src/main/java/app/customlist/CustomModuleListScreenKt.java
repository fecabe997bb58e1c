/*
 * Composable entry for the custom module list. It works out which arguments changed and, unless it
 * can skip, creates a NavController and a NavHost whose graph, built by CustomModuleNavHost, has
 * the single start destination "custom_module_list". After the restart group closes, it registers
 * a ContentRecomposer so Compose can re-run this screen alone with the same arguments.
 */
package app.customlist;

import androidx.navigation.Navigator;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class CustomModuleListScreenKt {

    public static final void CustomModuleListScreen(
            String title,
            String subtitle,
            String description,
            boolean isEnabled,
            Function0 navHandler,
            Function0 backPress,
            Composer composer,
            int changed
    ) {
        Intrinsics.checkNotNullParameter(navHandler, "navHandler");
        Intrinsics.checkNotNullParameter(backPress, "backPress");

        Composer restartComposer = composer.startRestartGroup(-1324873425);
        int dirty = changed;
        // Each argument owns a 3-bit slot in changed. A slot is only checked here when the caller
        // left it 0, and it then gets the higher bit if the value changed and the lower bit if
        // not; for title that is 4 or 2.
        if ((changed & 14) == 0) {
            dirty = changed;
            if (restartComposer.changed(title)) {
                dirty = changed | 4;
            } else {
                dirty = changed | 2;
            }
        }

        if ((dirty & 112) == 0) {
            int bit;
            if (restartComposer.changed(subtitle)) {
                bit = 32;
            } else {
                bit = 16;
            }

            dirty |= bit;
        }

        if ((dirty & 896) == 0) {
            int bit;
            if (restartComposer.changed(description)) {
                bit = 256;
            } else {
                bit = 128;
            }

            dirty |= bit;
        }

        if ((dirty & 7168) == 0) {
            int bit;
            if (restartComposer.changed(isEnabled)) {
                bit = 2048;
            } else {
                bit = 1024;
            }

            dirty |= bit;
        }

        if ((dirty & '\uE000') == 0) {
            int bit;
            if (restartComposer.changedInstance(navHandler)) {
                bit = 16384;
            } else {
                bit = 8192;
            }

            dirty |= bit;
        }

        if ((dirty & 458752) == 0) {
            int bit;
            if (restartComposer.changedInstance(backPress)) {
                bit = 131072;
            } else {
                bit = 65536;
            }

            dirty |= bit;
        }

        // Skip only when no argument changed and the composer allows skipping
        if ((dirty & 374491) != 74898 || !restartComposer.getSkipping()) {
            Navigator[] navigators = new Navigator[0];
            NavHostController navController = NavHostControllerKt.rememberNavController(navigators, restartComposer, 0);
            ScreenRoute.CustomModuleList.INSTANCE.getClass();
            NavHostKt.NavHost(
                    navController,
                    "custom_module_list",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    new CustomModuleNavHost(title, subtitle, description, isEnabled, navController, navHandler, backPress),
                    restartComposer,
                    8,
                    0,
                    1020
            );
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The original changed value is stored rather than dirty, so a restart starts again
            // from the caller's flags.
            ContentRecomposer recomposer = new ContentRecomposer(title, subtitle, description, isEnabled, navHandler, backPress, changed);
            scope.updateScope(recomposer);
        }
    }
}
