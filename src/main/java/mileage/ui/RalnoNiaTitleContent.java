/*
 * Renders one snackbar in the app's style. It reads currentSnackbar from the shared uiState to get
 * an icon id, a container color and a content color as a Triple. It then calls
 * LogSnackbars.showSnackbar with that styling, the message from the SnackbarData's visuals, and an
 * icon slot built from IconSummary. An action slot from TrackingSettingsContent is added only when
 * an action label exists.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;

import dimens.DimensionResources;
import com.zoho.expense.R;
import kotlin.Triple;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.components.SnackbarLayout;
import androidx.compose.ui.graphics.Color;
import app.ralnonia.RalnoNiaUiState;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.components.ComposeValues;
import androidx.compose.ui.graphics.ColorKt;

public final class RalnoNiaTitleContent implements Function3 {
    public final MutableState uiState;

    public RalnoNiaTitleContent(MutableState mutableState) {
        this.uiState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SnackbarData snackbarData = (SnackbarData) obj;
        Composer composable2 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(snackbarData, "it");
        int changed;
        // If the caller left all of bits 14 clear, whether the snackbar data instance changed
        // decides if 4 or 2 is merged in; for example, mask 0 with the same instance gives 2,
        // which does not skip.
        if ((intValue & 14) == 0) {
            changed = intValue | (composable2.changedInstance(snackbarData) ? 4 : 2);
        } else {
            changed = intValue;
        }
        if ((changed & 91) == 18 && composable2.getSkipping()) {
            composable2.skipToGroupEnd();
        } else {
            // icon, container color and content color for the current snackbar
            Triple snackbarData2 = DimensionResources.snackbarAppearance(((RalnoNiaUiState) this.uiState.getValue()).currentSnackbar, composable2);
            Integer num = (Integer) snackbarData2.getFirst();
            long containerColor = ComposeValues.colorValue(snackbarData2.getSecond());
            Color contentColor = (Color) snackbarData2.getThird();
            Modifier modifier = ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, composable2));
            // A null label means no action slot is passed, so the snackbar is drawn without an
            // action.
            String actionLabel = snackbarData.getVisuals().getActionLabel();
            LogSnackbars.showSnackbar(
                    modifier,
                    actionLabel != null ? ComposableLambdaKt.composableLambda(composable2, -1408763635, true, new TrackingSettingsContent(snackbarData, actionLabel)) : null,
                    null,
                    null,
                    containerColor,
                    ColorKt.Color(0xFFFFFFFFL),
                    0L,
                    snackbarData.getVisuals().getMessage(),
                    contentColor,
                    ComposableLambdaKt.composableLambda(composable2, 145884058, true, new IconSummary(num, snackbarData)),
                    composable2,
                    805503360
            );
        }
        return Unit.INSTANCE;
    }
}
