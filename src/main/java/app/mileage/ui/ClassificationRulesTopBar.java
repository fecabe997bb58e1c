/*
 * Draws the top app bar for the classification-rules screen. It shows a localized title, a back
 * arrow from the auto-mirrored icon set, and a localized back description, and hands the captured
 * NavController to the click action.
 */
package app.mileage.ui;

import app.ui.components.ScreenScaffolds;
import com.zoho.expense.R;

public final class ClassificationRulesTopBar implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavController navController;

    public ClassificationRulesTopBar(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) arg1).intValue();
        // nothing changed and the composer may skip
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String classificationRulesTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_classification_rules, composer, 0);
            androidx.navigation.NavController navController2 = this.navController;
            // A new UiActionTask with kind 0 wraps the NavController on every recomposition; the
            // six nulls leave the bar's remaining optional arguments unset.
            ScreenScaffolds.TopAppBarScreen(classificationRulesTitle, androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer, 0),
                    new UiActionTask(0, navController2), null, null, null, null, null, null, composer, 0, 1008);
        }
        return kotlin.Unit.INSTANCE;
    }
}
