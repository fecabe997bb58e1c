/*
 * Draws the work schedule screen's top bar. The title reads add or edit depending on whether the
 * stored title text is blank after trimming. The bar shows a back arrow with the back label, and
 * its action is a UiActionTask built with the navigation controller.
 */
package app.mileage.ui;

import kotlin.Unit;
import android.text.TextUtils;

import com.zoho.expense.R;

import app.ui.components.ScreenScaffolds;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

public final class WorkScheduleTitle implements Function2 {
    public final String $titleText;
    public final androidx.navigation.NavController $navController;

    public WorkScheduleTitle(androidx.navigation.NavController navController, String str) {
        this.$titleText = str;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the flags masked with 0xb equal 2 and the composer is skipping.
        // Flags 2 or 6 qualify (6 & 0xb = 2), while flags 3 do not.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int titleRes;
            // Whitespace-only text such as "  " trims to empty and picks add_work_schedule; any
            // other text picks edit_work_schedule.
            if (TextUtils.isEmpty(kotlin.text.StringsKt.trim((CharSequence) this.$titleText).toString())) {
                // Each branch opens its own replaceable group key, and the single
                // endReplaceableGroup after stringResource closes whichever group was opened.
                composer.startReplaceableGroup(42437960);
                titleRes = R.string.add_work_schedule;
            } else {
                composer.startReplaceableGroup(42439657);
                titleRes = R.string.edit_work_schedule;
            }
            String title = StringResources_androidKt.stringResource(titleRes, composer, 0);
            composer.endReplaceableGroup();
            ScreenScaffolds.TopAppBarScreen(title, androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer, 0),
                    new UiActionTask(0, this.$navController), null, null, null, null, null, null, composer, 0, 1008);
        }
        return kotlin.Unit.INSTANCE;
    }
}
