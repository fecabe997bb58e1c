package app.customlist;

import androidx.navigation.o_2;

import f7.w_2;

import g7.e0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import y2.j_2;
import y2.k_2;
import y2.y1_2;

public final class CustomModuleListScreenKt {

    /**
     * Restartable composable: it builds a dirty mask from its arguments, skips the body when
     * nothing changed, and registers a restart lambda.
     */
    public static final void CustomModuleListScreen(
            String title,
            String subtitle,
            String description,
            boolean isEnabled,
            Function0 navHandler,
            Function0 backPress,
            j_2 composer,
            int changed
    ) {
        Intrinsics.checkNotNullParameter(navHandler, "navHandler");
        Intrinsics.checkNotNullParameter(backPress, "backPress");

        k_2 restartComposer = composer.o(-1324873425);
        int dirty = changed;
        // Each argument owns a 3-bit field (14, 112, 896, 7168, 0xE000, 458752); the "changed" bit
        // is set only when the caller left that field as zero.
        if ((changed & 14) == 0) {
            dirty = changed;
            if (restartComposer.I(title)) {
                dirty = changed | 4;
            } else {
                dirty = changed | 2;
            }
        }

        if ((dirty & 112) == 0) {
            int bit;
            if (restartComposer.I(subtitle)) {
                bit = 32;
            } else {
                bit = 16;
            }

            dirty |= bit;
        }

        if ((dirty & 896) == 0) {
            int bit;
            if (restartComposer.I(description)) {
                bit = 256;
            } else {
                bit = 128;
            }

            dirty |= bit;
        }

        if ((dirty & 7168) == 0) {
            int bit;
            if (restartComposer.c(isEnabled)) {
                bit = 2048;
            } else {
                bit = 1024;
            }

            dirty |= bit;
        }

        if ((dirty & '\uE000') == 0) {
            int bit;
            if (restartComposer.k(navHandler)) {
                bit = 16384;
            } else {
                bit = 8192;
            }

            dirty |= bit;
        }

        if ((dirty & 458752) == 0) {
            int bit;
            if (restartComposer.k(backPress)) {
                bit = 131072;
            } else {
                bit = 65536;
            }

            dirty |= bit;
        }

        // Skip only when no argument changed and the composer allows skipping
        if ((dirty & 374491) != 74898 || !restartComposer.r()) {
            // A new nav controller is created with no extra navigators.
            o_2[] navigators = new o_2[0];
            w_2 navController = f7.c_2.m(navigators, restartComposer);
            ScreenRoute.CustomModuleList.INSTANCE.getClass();
            e0_2.b(
                    navController,
                    "custom_module_list",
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
                    508
            );
        } else {
            restartComposer.v();
        }

        // The restart lambda gets the caller's original changed value and not dirty, so it
        // recomputes comparisons on the next run.
        y1_2 scope = restartComposer.W();
        if (scope != null) {
            ContentRecomposer recomposer = new ContentRecomposer(title, subtitle, description, isEnabled, navHandler, backPress, changed);
            scope.d = recomposer;
        }
    }
}
