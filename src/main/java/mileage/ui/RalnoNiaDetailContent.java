/*
 * Menu-content lambda that reads the log currently held in the shared UI state and, when there is
 * one, draws its details sheet with the captured view model, coupler and both launchers. The
 * caller supplies hideMenuOptions, which is passed straight through to the sheet together with its
 * change flags.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import kotlin.Unit;
import coupler.AppCoupler;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class RalnoNiaDetailContent implements Function3 {
    public final MutableState uiState;
    public final RalnoNiaVM ralnoNiaVM;
    public final AppCoupler appCoupler;
    public final androidx.activity.compose.ManagedActivityResultLauncher<Intent, ActivityResult> recordExpLauncher;
    public final androidx.activity.compose.ManagedActivityResultLauncher<Intent, ActivityResult> viewExpLauncher;

    public RalnoNiaDetailContent(MutableState mutableState, RalnoNiaVM ralnoNiaVM, AppCoupler appCoupler, androidx.activity.compose.ManagedActivityResultLauncher activityResultLauncher, androidx.activity.compose.ManagedActivityResultLauncher activityResultLauncher2) {
        this.uiState = mutableState;
        this.ralnoNiaVM = ralnoNiaVM;
        this.appCoupler = appCoupler;
        this.recordExpLauncher = activityResultLauncher;
        this.viewExpLauncher = activityResultLauncher2;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 hideMenuOptions = (Function0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(hideMenuOptions, "hideMenuOptions");
        // With no change info yet for hideMenuOptions, the composer is asked and 4 is recorded if
        // it changed or 2 if it did not.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(hideMenuOptions) ? 4 : 2;
        }
        // For example, incoming flags 16 with an unchanged hideMenuOptions become 18, and 18 & 91
        // == 18, so a skipping composer jumps past the body.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RalnoNia ralnoNia = ((RalnoNiaUiState) this.uiState.getValue()).ralnoNiaState;
            // With no selected log the lambda emits nothing.
            if (ralnoNia != null) {
                // The bits of hideMenuOptions under mask 14 move left 15 places into mask 458752,
                // the slot of the sixth argument; flags 4 become 131072, giving 168008 in all.
                RalnoNiaDetailsMenu.RalnoNiaSheet(ralnoNia, this.ralnoNiaVM, this.appCoupler, this.recordExpLauncher, this.viewExpLauncher, hideMenuOptions, composer, 36936 | ((intValue << 15) & 458752));
            }
        }
        return Unit.INSTANCE;
    }
}
