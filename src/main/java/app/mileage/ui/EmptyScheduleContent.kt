package app.mileage.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController

/**
 * The work schedule list's empty state: one item, [WorkHourItemContent] (the work-hour image, the
 * classify title and description, and the new-rule button that opens a new schedule).
 */
class EmptyScheduleContent(private val context: Context, private val navController: NavController) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = WorkHourItemContent(context, navController)
        scope.item { content.invoke(this, currentComposer, 0) }
    }
}
