/*
 * Shows a floating add button on the work-schedule screen once the current AddWorkHourUiState
 * holds at least one schedule. Tapping it runs a WorkHourScreenAction built from the captured
 * Context and NavController, and the shared addRuleIcon is the button's content.
 */
package app.mileage.ui;

import android.content.Context;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;
import java.util.List;
import mileage.viewmodel.AddWorkHourUiState;
import app.coroutine.threading.ColorUtils;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.MutableState;

public final class WorkScheduleSaveContent implements kotlin.jvm.functions.Function2 {
    public final MutableState scheduleState;
    public final Context context;
    public final androidx.navigation.NavController navController;

    public WorkScheduleSaveContent(MutableState mutableState, Context context2, androidx.navigation.NavController navController2) {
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
            // scheduleState must hold an AddWorkHourUiState or the cast fails. A null workHourList
            // counts as size 0, so an empty or missing list both hide the button.
            List<WorkSchedules> list = ((AddWorkHourUiState) scheduleState.getValue()).workHourList;
            // the button shows only when at least one schedule exists
            if ((list != null ? list.size() : 0) > 0) {
                // The container and content colours are fixed ARGB literals, not theme values;
                // only the shape comes from the theme.
                long containerColor = ColorUtils.fromArgb(0xff444444L);
                androidx.compose.ui.graphics.Shape shape = ComposeValues.themeExtraLargeShape(composer, 0);
                long contentColor = ColorUtils.fromArgb(0xffffffffL);
                ComposeValues.floatingActionButton(new WorkHourScreenAction(this.context, navController), shape, containerColor, contentColor, AddRuleComposables.addRuleIcon, composer, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
