/*
 * Composable content for a bottom sheet, chosen by tag. The "other_org_active_tracking_sheet" tag
 * records that the sheet was shown and draws the troubleshoot screen; any other tag draws the
 * permissions screen. The sheet state, coroutine scope and message callback from the constructor
 * go to both HideSheetAction and DowngradePlanAction, so the two actions act on the same sheet.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import coupler.AppCoupler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.ContextScope;

import app.permissions.MileageTroubleShootScreenKt;
import app.permissions.PermissionsUi;

public final class OtherOrgTrackingContent implements Function2 {
    public final Context context;
    /**
     * Used only by PermissionsScreen, on the branch for any other tag.
     */
    public final Function0<Unit> fallbackContent;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onRetry;
    public final Function1<String, Unit> onMessage;
    public final SheetState sheetState;
    public final ContextScope scope;
    public final MultiActionLambda callbacks;
    public final String tag;
    public final AppCoupler viewModel;

    public OtherOrgTrackingContent(String str, AppCoupler appCoupler, Function0 function0, ContextScope contextScope, Function1 function1, SheetState sheetState, Context context, Function0 function02, MultiActionLambda multiActionLambda, Function0 function03) {
        this.tag = str;
        this.viewModel = appCoupler;
        this.fallbackContent = function0;
        this.scope = contextScope;
        this.onMessage = function1;
        this.sheetState = sheetState;
        this.context = context;
        this.onDismiss = function02;
        this.callbacks = multiActionLambda;
        this.onRetry = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skips the whole body and keeps the earlier output when the change flags show that
        // nothing changed and the composer allows skipping.
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (Intrinsics.areEqual(tag, "other_org_active_tracking_sheet")) {
            // Each branch opens its own replaceable group with a distinct key, so a change of tag
            // swaps the group's slots instead of mixing the two screens' state.
            composer.startReplaceableGroup(1173198465);
            // Keyed on Unit, this effect starts once when the branch enters composition, runs
            // ActiveOrgShownEffect to record the event, and is cancelled if the branch leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new ActiveOrgShownEffect(viewModel, null), composer);
            MileageTroubleShootScreenKt.MileageTroubleShootScreen(new HideSheetAction(scope, onMessage, sheetState), new DowngradePlanAction(context, viewModel, onDismiss, scope, onMessage, callbacks, onRetry, sheetState), composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1174195735);
            PermissionsUi.PermissionsScreen(viewModel, fallbackContent, null, composer, 0);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
