package app.mileage.nav;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import bu.t_2;

import app.mileage.ui2.UiCallbacks;

import coupler.AppCoupler;

import f7.w_2;

import g7.e0_2;

import y2.y1_2;

public final class MileageNavGraphKt {

    /**
     * Hosts the mileage navigation graph. Bits 4, 8 of i2 mark enabled and uiCallbacks as
     * defaulted; they then become false and null.
     */
    public static final void MileageNavHost(String startRoute, AppCoupler appCoupler, boolean enabled, UiCallbacks uiCallbacks, y2.j_2 composer, int i, int i2) {
        tt.l_2.g(appCoupler, "appCoupler");
        y2.k_2 composerImpl = composer.o(-124511700);
        // Compose change flags: each parameter gets its own bit group
        int i3;
        if ((i & 14) == 0) {
            i3 = (composerImpl.I(startRoute) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= composerImpl.I(appCoupler) ? 32 : 16;
        }
        // A defaulted parameter is marked unchanged (384, 3072) without comparing it, since its
        // value is fixed.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerImpl.c(enabled) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composerImpl.I(uiCallbacks) ? 2048 : 1024;
        }
        // 5851 masks the four parameters' change bits; 1170 means all are unchanged, so when the
        // composer can skip, the whole body is skipped.
        if ((i3 & 5851) == 1170 && composerImpl.r()) {
            composerImpl.v();
        } else {
            if ((i2 & 4) != 0) {
                enabled = false;
            }
            if ((i2 & 8) != 0) {
                uiCallbacks = null;
            }
            // The controller is created inside composition, so it lives with this call site.
            w_2 navController = f7.c_2.m(new androidx.navigation.o_2[0], composerImpl);
            Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
            b0.f_2.a(false, new MileageNavAction(0, navController, context), composerImpl, 0, 1);
            // Shifting i3 left by 3 and masking with 112 moves the startRoute bits into the slot
            // the host call expects for its second argument.
            e0_2.b(navController, startRoute, null, null, null, new NavHostComposableSpec(0), null, new NavHostFadeSpec(), new NavHostSlideSpec(), new MileageNavGraph(navController, appCoupler, uiCallbacks, startRoute, enabled), composerImpl, (i3 << 3) & 112 | 113442824, 92);
        }
        // The scope is non-null only when recomposition can restart here; it re-invokes with the
        // same arguments and flags.
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new MileageScreenContent(startRoute, appCoupler, enabled, uiCallbacks, i, i2);
        }
    }

    /**
     * Navigates only when the current destination's route does not start with route; the
     * comparison is case-sensitive. A null targetRoute falls back to route.
     */
    public static final void navigateToRouteUnlessCurrent(androidx.navigation.NavController navController, String route, String targetRoute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<this>");
        androidx.navigation.NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
        if (currentEntry != null) {
            androidx.navigation.NavDestination destination = currentEntry.getDestination();
            String currentRoute = destination.getRoute();
            // Already on the requested route: nothing to do
            if (currentRoute != null && currentRoute.startsWith(route)) {
                return;
            }
        }
        // Also reached when there is no current entry or destination.
        navController.navigate(targetRoute != null ? targetRoute : route, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
    }
}
