/*
 * Draws the body of a menu, given a dismiss callback, the Composer and a changed mask. It shows
 * two icon-and-text entries: one runs a SettingsAction built from the navController and dismiss,
 * the other a DebugLogExporter built from the context, coupler and dismiss. Both actions get the
 * same dismiss, so either can close the menu. RalnoNiaAppBarContent passes it as the content of
 * its more-options dropdown.
 */
package mileage.ui;

import android.content.Context;

import coupler.AppCoupler;
import kotlin.Unit;
import app.ui.components.DropdownFieldKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class MoreOptionsContent implements Function3 {
    public final androidx.navigation.e_2 navController;

    public final Context context;

    public final AppCoupler appCoupler;

    public MoreOptionsContent(androidx.navigation.e_2 navController, Context context, AppCoupler appCoupler) {
        this.navController = navController;
        this.context = context;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 dismiss = (Function0) obj;
        Composer composable2 = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(dismiss, "it");
        int changed;
        // When the caller left all of bits 14 clear, this call checks for itself whether dismiss
        // changed and merges in 4 or 2; for example, mask 0 with an unchanged dismiss becomes 2.
        if ((intValue2 & 14) == 0) {
            changed = intValue2 | (composable2.changed(dismiss) ? 4 : 2);
        } else {
            changed = intValue2;
        }
        // Drawing is skipped only when the masked value equals 18 and the composer allows
        // skipping; with changed equal to 2 the test gives 2, so both entries are drawn.
        if ((changed & 91) == 18 &&
                composable2.getSkipping()) {
            composable2.skipToGroupEnd();
        } else {
            DropdownFieldKt.TextWithLeadingIcon(
                    MileageComposables.settingsTitleLambda,
                    new SettingsAction(0, this.navController, dismiss),
                    MileageComposables.settingsIconLambda,
                    composable2,
                    390
            );
            DropdownFieldKt.TextWithLeadingIcon(
                    MileageComposables.reportIssueTitleLambda,
                    new DebugLogExporter(this.context, this.appCoupler, dismiss),
                    MileageComposables.reportIssueIconLambda,
                    composable2,
                    390
            );
        }
        return Unit.INSTANCE;
    }
}
