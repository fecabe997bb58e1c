/*
 * Draws one log inside a lazy list item as four pieces in fixed order: the route map card, the log
 * card, the unit, distance, amount and status row, and the notes section. Every piece reads its
 * data from the captured RalnoNia when invoke runs, and a fresh NotesCallback built from 1 and the
 * view model is made on each call.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import callbacks.NotesCallback;
import coupler.AppCoupler;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * List item showing the route map, the log card, the status row and the notes.
 */
public final class RalnoNiaItemContent2 implements kotlin.jvm.functions.Function3 {
    public final AppCoupler appCoupler;
    public final RalnoNia ralnoNia;
    public final androidx.navigation.NavController navController;
    public final RalnoNiaVM ralnoNiaVM;

    public RalnoNiaItemContent2(AppCoupler appCoupler, RalnoNia ralnoNia, androidx.navigation.NavController navController, RalnoNiaVM ralnoNiaVM) {
        this.appCoupler = appCoupler;
        this.ralnoNia = ralnoNia;
        this.navController = navController;
        this.ralnoNiaVM = ralnoNiaVM;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LazyItemScope $this$item = (LazyItemScope) p0;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int $changed = ((Number) p2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Example: $changed 16 gives 16 & 81 = 16, so the pieces are skipped only when
        // getSkipping() is true; 17 gives 17 and always draws them.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            // The maps API key is placed in front of the route map URL by plain concatenation,
            // with no separator added.
            String routeMapUrlWithKey = this.appCoupler.getMapsApiKey() + this.ralnoNia.getRouteMapUrl();
            RalnoNiaComposables.RouteMapCard(512, this.navController, routeMapUrlWithKey, this.ralnoNia.getRalnoNiaId(), $composer);
            RalnoNiaComposables.RalnoNiaCard(this.ralnoNia, this.ralnoNiaVM, $composer, 72);
            // The distance is turned into text with String.valueOf, so its default string form is
            // shown with no formatting here.
            RalnoNiaComposables.MileageStatusRow(this.ralnoNia.getMileageUnit(), String.valueOf(this.ralnoNia.getDistance()), this.ralnoNia.getAmountFormatted(), this.ralnoNia.getStatusFormatted(), this.ralnoNia.getStatus(), $composer, 0);
            RalnoNiaComposables.NotesSection(this.ralnoNia.getDescription(), new NotesCallback(1, this.ralnoNiaVM), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
