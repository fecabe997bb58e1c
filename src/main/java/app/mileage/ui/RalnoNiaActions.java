/*
 * Two callbacks share this class, picked by actionId. The untyped receiver and argument fields
 * mean different things in each branch. With 0, receiver must be an AppCoupler and argument a
 * Context, and invoke launches the coupler with that context. With any other value, receiver is a
 * nullable NavController and argument a RalnoNia, and invoke opens the log details route for that
 * item.
 */
package app.mileage.ui;

import android.content.Context;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import kotlin.Unit;

import coupler.AppCoupler;

import kotlin.jvm.internal.Intrinsics;

import app.mileage.nav.MileageNavGraphKt;

public final class RalnoNiaActions implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final Object receiver;
    public final Object argument;

    public RalnoNiaActions(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // The casts throw ClassCastException if the constructor was given other types for
                // this actionId.
                AppCoupler appCoupler = (AppCoupler) this.receiver;
                Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                appCoupler.launch(context);
                return Unit.INSTANCE;
            default:
                RalnoNia editLog = (RalnoNia) this.argument;
                Intrinsics.checkNotNullParameter(editLog, "$ralnoNia");
                androidx.navigation.NavController navController = (androidx.navigation.NavController) this.receiver;
                // The RalnoNia check runs first, so a null item fails even when the controller is
                // null. A null controller just skips navigation.
                if (navController != null) {
                    // The route is the base name followed by "/" and the id. An id of "42" gives
                    // "mileage_log_details_screen/42". A null id is concatenated as the text
                    // "null".
                    String argsPath = "/" + (new String[]{editLog.getRalnoNiaId()})[0];
                    String routeWithArgs = "mileage_log_details_screen" + argsPath;
                    Intrinsics.checkNotNullExpressionValue(routeWithArgs, "toString(...)");
                    // The base route name and the full path with its argument are passed
                    // separately to the helper.
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "mileage_log_details_screen", routeWithArgs);
                }
                return Unit.INSTANCE;
        }
    }
}
