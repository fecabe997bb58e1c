/*
 * Composable wrapper that renders RalnoNiaComposables.RouteMapCard with the stored map URL, log id
 * and NavController. It ignores the int passed at invoke time and uses the flags stored at
 * construction instead.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapContent implements Function2 {
    public final String mapUrl;
    public final androidx.navigation.NavController navController;
    public final String logId;
    public final int flags;

    public MapContent(int i, androidx.navigation.NavController navController, String str, String str2) {
        this.mapUrl = str;
        this.logId = str2;
        this.navController = navController;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.mapUrl;
        Intrinsics.checkNotNullParameter(str, "$mapUrl");
        String str2 = this.logId;
        Intrinsics.checkNotNullParameter(str2, "$logId");
        // Bit 0 is set on the stored flags before they are converted and passed as RouteMapCard's
        // first argument; the NavController may be null, but the URL and id may not.
        RalnoNiaComposables.RouteMapCard(com.google.android.material.internal.e_2.c(this.flags | 1), this.navController, str, str2, composer);
        return Unit.INSTANCE;
    }
}
