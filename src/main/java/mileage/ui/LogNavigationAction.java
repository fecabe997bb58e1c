/*
 * Click action whose behaviour depends on kind. Kind 0 navigates a NavController target to the
 * details route of the RalnoNia payload. Any other kind hands the PermissionData payload to a
 * ResultCallback target.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.mileage.nav.MileageNavGraphKt;
import app.permissions.PermissionData;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import results.ResultCallback;

public final class LogNavigationAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LogNavigationAction(int i, Object any, Object payload) {
        this.kind = i;
        this.target = any;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // target and payload are untyped, so each kind needs matching argument types; a mismatched
        // pair fails with a ClassCastException when invoked.
        switch (kind) {
            case 0:
                RalnoNia ralnoNia = (RalnoNia) this.payload;
                Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
                androidx.navigation.NavController navController = (androidx.navigation.NavController) this.target;
                // A null NavController turns kind 0 into a no-op after the payload check.
                if (navController != null) {
                    // One path segment: an id of 42 gives mileage_log_details_screen/42.
                    String[] keys = {ralnoNia.getRalnoNiaId()};
                    StringBuilder routeBuilder = new StringBuilder("mileage_log_details_screen");
                    for (int i = 0; i < 1; i++) {
                        routeBuilder.append("/" + keys[i]);
                    }
                    String resolvedRoute = routeBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(resolvedRoute, "toString(...)");
                    // The bare route name is passed along with the fully built route.
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "mileage_log_details_screen", resolvedRoute);
                }
                return  Unit.INSTANCE;
            default:
                // No null check here, unlike kind 0.
                PermissionData permissionData= (PermissionData) this.payload;
                ((ResultCallback)this.target).onResult(permissionData);
                return Unit.INSTANCE;
        }

    }
}
