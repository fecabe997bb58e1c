/*
 * Composable slot that receives a dismiss callback and renders
 * DimensionResources.RalnoNiaSwipeCard for one log, using the captured view model, app coupler and
 * two activity-result launchers. It completes the change bits for the dismiss callback and skips
 * the card when nothing changed.
 */
package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import coupler.AppCoupler;
import dimens.DimensionResources;
import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class RalnoNiaSwipeContent implements Function3 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaVM ralnoNiaVm;
    public final AppCoupler appCoupler;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> viewExpLauncher;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> recordExpLauncher;

    public RalnoNiaSwipeContent(ManagedActivityResultLauncher viewExpLauncher,
            ManagedActivityResultLauncher recordExpLauncher,
            AppCoupler appCoupler,
            RalnoNia ralnoNia,
            RalnoNiaVM ralnoNiaVm) {
        this.ralnoNia = ralnoNia;
        this.ralnoNiaVm = ralnoNiaVm;
        this.appCoupler = appCoupler;
        this.viewExpLauncher = viewExpLauncher;
        this.recordExpLauncher = recordExpLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 dismissAction = (Function0) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dismissAction, "it");

        // Mask 14 covers the dismiss callback's bits: 4 marks it changed and 2 unchanged. They are
        // filled in only when the caller left them at zero.
        if ((changedFlags & 14) == 0) {
            int extra = composer.changedInstance(dismissAction) ? 4 : 2;
            changedFlags = changedFlags | extra;
        }

        // A result of 18 under mask 91 means the callback bits are 2, so nothing relevant changed.
        if ((changedFlags & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The callback bits move from bits 1-3 to bits 16-18, its slot as the sixth argument,
            // and a fixed mask is ORed in. For example, bits of 4 give 131072 | 36872 = 167944.
            int componentState = changedFlags << 15 & 458752 | 36872;

            DimensionResources.RalnoNiaSwipeCard(
                    ralnoNia,
                    ralnoNiaVm,
                    appCoupler,
                    viewExpLauncher,
                    recordExpLauncher,
                    dismissAction,
                    composer,
                    componentState
            );
        }

        return kotlin.Unit.INSTANCE;
    }
}
