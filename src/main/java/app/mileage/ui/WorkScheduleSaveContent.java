package app.mileage.ui;

import android.content.Context;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;
import java.util.List;
import mileage.viewmodel.AddWorkHourUiState;
import u2.s8_2;
import u2.wc_2;
import u2.xc_2;

/**
 * Shows the add-schedule floating button above the schedule list.
 */
public final class WorkScheduleSaveContent implements kotlin.jvm.functions.Function2 {
    public final y2.l1_2 scheduleState;
    public final Context context;
    public final androidx.navigation.e_2 navController;

    public WorkScheduleSaveContent(y2.l1_2 mutableState, Context context2, androidx.navigation.e_2 navController2) {
        this.scheduleState = mutableState;
        this.context = context2;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List<WorkSchedules> list = ((AddWorkHourUiState) scheduleState.getValue()).workHourList;
            // the button shows only when at least one schedule exists
            if ((list != null ? list.size() : 0) > 0) {
                long containerColor = q3.q0_2.b;
                m2.a_2 shape = ((wc_2) composer.y(xc_2.a_5)).e;
                long contentColor = q3.q0_2.e;
                // The icon slot reuses the shared add-rule icon lambda.
                s8_2.a(new WorkHourScreenAction(this.context, navController), null, shape, containerColor, contentColor, null, null, AddRuleComposables.addRuleIcon, composer, 12610560);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
