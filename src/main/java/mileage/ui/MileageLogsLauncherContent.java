/*
 * Takes a Function0 action and forwards it to DimensionResources.LauncherContent, together with
 * the captured RalnoNia item, RalnoNiaVM, AppCoupler and two activity result launchers. Before
 * that call it works out whether the action argument has changed, so the composer can skip this
 * content when nothing it depends on differs.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import coupler.AppCoupler;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class MileageLogsLauncherContent implements Function3 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaVM ralnoNiaVM;
    public final AppCoupler appCoupler;
    public final ActivityResultLauncher<Intent> firstLauncher;
    public final ActivityResultLauncher<Intent> secondLauncher;

    public MileageLogsLauncherContent(ActivityResultLauncher firstLauncher, ActivityResultLauncher secondLauncher, AppCoupler appCoupler, RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM) {
        this.ralnoNia = ralnoNia;
        this.ralnoNiaVM = ralnoNiaVM;
        this.appCoupler = appCoupler;
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 action = (Function0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(action, "it");
        // With no change state recorded for the action yet (mask 14 is zero), composer.changed
        // decides it: 4 when the action differs from the last call, 2 when it is the same.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(action) ? 4 : 2;
        }
        // Masked with 91, a value of 18 means the action was recorded as unchanged; if the
        // composer also allows skipping, LauncherContent is not called again.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifting by 15 moves the action's change bits (mask 14) into bits 16 to 18, which
            // mask 458752 keeps. Example: flag 4 becomes 131072, and OR with 36936 gives 168008.
            int i = intValue << 15;
            DimensionResources.LauncherContent(this.ralnoNia, this.ralnoNiaVM, this.appCoupler, this.firstLauncher, this.secondLauncher, action, composer, 36936 | (i & 458752));
        }
        return Unit.INSTANCE;
    }
}
