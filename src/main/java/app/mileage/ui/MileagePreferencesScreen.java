/*
 * Composable top bar for the mileage preferences screen. It shows a TopAppBarScreen titled from
 * R.string.mt_mileage_preferences, with the current theme, the back label and a NavigateBackAction
 * built from the stored nav controller, route and context.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.zoho.expense.R;

import components.TopAppBars;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ThemeHolder;

public final class MileagePreferencesScreen implements Function2 {
    public final Context context;
    public final NavController navController;
    public final String route;

    public MileagePreferencesScreen(NavController navController2, String str, Context context2) {
        this.navController = navController2;
        this.route = str;
        this.context = context2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags tell whether inputs changed: with flags 2, the value 2 & 11 is 2, so a
        // skipping composer jumps to the group end, while flags 3 give 3 and the bar is composed
        // again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopAppBars.TopAppBarScreen(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_mileage_preferences, composer, 0), ThemeHolder.current(), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer, 0), new NavigateBackAction(this.navController, this.route, this.context), null, null, null, null, null, null, composer, 0, 1008);
        }
        return Unit.INSTANCE;
    }
}
