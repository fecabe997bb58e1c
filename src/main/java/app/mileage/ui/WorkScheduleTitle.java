package app.mileage.ui;

import android.text.TextUtils;

import com.zoho.expense.R;

import app.ui.components.ScreenScaffolds;

/**
 * Top bar for the work schedule screen: an empty or blank title means a new schedule, anything
 * else means an edit.
 */
public final class WorkScheduleTitle implements st.p_2 {
    public final String $titleText;
    public final androidx.navigation.e_2 $navController;

    public WorkScheduleTitle(androidx.navigation.e_2 navController, String str) {
        this.$titleText = str;
        this.$navController = navController;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // Skipped only when the changed bits show no change (mask 0xb equals 2) and the composer
        // allows skipping.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            int titleRes;
            // The title is trimmed first, so a title of only whitespace still shows "add"; the two
            // branches use different group keys so each keeps its own slot.
            if (TextUtils.isEmpty(bu.t_2.d0(this.$titleText).toString())) {
                composer.e(42437960);
                titleRes = R.string.add_work_schedule;
            } else {
                composer.e(42439657);
                titleRes = R.string.edit_work_schedule;
            }
            String title = androidx.compose.foundation.lazy.layout.n0_2.f(titleRes, composer);
            composer.F();
            ScreenScaffolds.TopBar(title, r2.a_2.a(), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer, 0),
                    new NavigateBackAction(this.$navController, 0), null, null, null, null, null, null, composer, 0, 1008);
        }
        return kotlin.Unit.INSTANCE;
    }
}
