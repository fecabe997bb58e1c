/*
 * Holds every argument of one RalnoNiaCard call, including its two flag words, so the card can be
 * drawn again from a fresh composer. On invoke it null-checks four of the captures, rebuilds the
 * change flags and calls RalnoNiaCard with everything else unchanged; the int passed to invoke is
 * read but not used.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;

import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda that recomposes RalnoNiaCard with the same arguments it captured.
 */
public final class RalnoNiaScreenContent implements Function2 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaVM ralnoNiaVM;
    public final AppCoupler appCoupler;
    public final androidx.compose.ui.g_2 modifier;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final RalnoNiaStatusFilter selectedFilter;
    public final AnchoredDraggableState listState;
    public final ActivityResultLauncher recordExpLauncher;
    public final ActivityResultLauncher viewExpLauncher;
    /**
     * Change flags of the original call; only the lowest bit is altered on replay.
     */
    public final int changedBits;
    /**
     * Second flag word of the original call, forwarded to RalnoNiaCard exactly as stored.
     */
    public final int defaultBits;

    public RalnoNiaScreenContent(RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM, AppCoupler appCoupler, androidx.compose.ui.g_2 modifier, boolean z, boolean z2, RalnoNiaStatusFilter ralnoNiaStatusFilter, AnchoredDraggableState listState, ActivityResultLauncher activityResultLauncher, ActivityResultLauncher activityResultLauncher2, int i, int i2) {
        this.ralnoNia = ralnoNia;
        this.ralnoNiaVM = ralnoNiaVM;
        this.appCoupler = appCoupler;
        this.modifier = modifier;
        this.isEnabled = z;
        this.isVisible = z2;
        this.selectedFilter = ralnoNiaStatusFilter;
        this.listState = listState;
        this.recordExpLauncher = activityResultLauncher;
        this.viewExpLauncher = activityResultLauncher2;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ralnoNia, ralnoNiaVM, modifier and listState go through without a null check.
        RalnoNia ralnoNia = this.ralnoNia;
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        AppCoupler appCoupler = this.appCoupler;
        // These captures must be non-null when replayed; a null here throws before RalnoNiaCard
        // runs.
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        RalnoNiaStatusFilter selectedFilter = this.selectedFilter;
        // selectedFilter and both launchers get the same check as appCoupler, in this order, so
        // the first null among them is the one named in the exception.
        Intrinsics.checkNotNullParameter(selectedFilter, "$selectedFilter");
        ActivityResultLauncher recordExpLauncher = this.recordExpLauncher;
        Intrinsics.checkNotNullParameter(recordExpLauncher, "$recordExpLauncher");
        ActivityResultLauncher viewExpLauncher = this.viewExpLauncher;
        Intrinsics.checkNotNullParameter(viewExpLauncher, "$viewExpLauncher");
        // Sets the lowest bit on the stored flags before e_2.c; stored flags 6 are passed in as 7.
        int changed = com.google.android.material.internal.e_2.c(this.changedBits | 1);
        // Arguments keep RalnoNiaCard's parameter order, with the composer, the rebuilt flags and
        // defaultBits last.
        RalnoNiaScreenKt.RalnoNiaCard(ralnoNia, ralnoNiaVM, appCoupler, this.modifier, this.isEnabled, this.isVisible, selectedFilter, this.listState, recordExpLauncher, viewExpLauncher, composer, changed, this.defaultBits);
        return Unit.INSTANCE;
    }
}
