package app.mileage.ui

import android.content.Context
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.ActionComposables
import app.ui.components.SwipeAnchor
import app.ui.components.SwipeEditItem
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules
import kotlinx.coroutines.flow.update
import mileage.viewmodel.AddWorkHourUiState
import mileage.viewmodel.WorkHourViewModel
import mileage.viewmodel.copy

/**
 * The work schedule list (WorkScheduleListContent2's lazy column): one swipe row per schedule over
 * its card ([WorkHourScreens.ScheduleItem]). Swiped from the start the row offers edit (the
 * schedule's screen), from the end delete (the schedule becomes the state's details, which the
 * delete confirmation removes). [openRow] is the row left open: opening another one closes it.
 */
@OptIn(ExperimentalFoundationApi::class)
class ScheduleListItems(
    private val uiState: State<AddWorkHourUiState>,
    private val context: Context,
    private val navController: NavController,
    private val viewModel: WorkHourViewModel,
    private val showDeleteDialog: MutableState<Boolean>,
    private val openRow: MutableState<AnchoredDraggableState<SwipeAnchor>?>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val schedules = uiState.value.workHourList.orEmpty()
        scope.items(schedules.size) { index -> ScheduleRow(schedules[index]) }
    }

    @Composable
    private fun ScheduleRow(schedule: WorkSchedules) {
        val density = LocalDensity.current
        val actionWidth = dimensionResource(R.dimen.mt_dimen_80dp)
        val decay = rememberSplineBasedDecay<Float>()
        // The actions sit at twice the action width on either side of the centred card.
        val state = remember(schedule) {
            val side = with(density) { (actionWidth * 2).toPx() }
            AnchoredDraggableState(
                initialValue = SwipeAnchor.Center,
                anchors = DraggableAnchors {
                    SwipeAnchor.Start at -side
                    SwipeAnchor.Center at 0f
                    SwipeAnchor.End at side
                },
                positionalThreshold = { distance -> distance * 0.5f },
                velocityThreshold = { with(density) { 100.dp.toPx() } },
                snapAnimationSpec = spring(),
                decayAnimationSpec = decay,
            )
        }
        SwipeEditItem(
            state,
            actionWidth.value,
            with(density) { actionWidth.toPx() },
            startContent = {
                ActionComposables.editButton(0, null, false, null, 0L, WorkHourRuleAction(context, schedule, navController), currentComposer, 0, 31)
            },
            endContent = {
                ActionComposables.deleteButton(0, null, false, null, {
                    viewModel.mutableState.update { it.copy(details = schedule) }
                    showDeleteDialog.value = true
                }, currentComposer, 0, 15)
            },
            content = { WorkHourScreens.ScheduleItem(schedule, navController, state, DaysSummaryFormatter(), currentComposer, 0) },
            previousStateHandling = {
                if (state.currentValue != SwipeAnchor.Center) {
                    val previous = openRow.value
                    if (previous != null && previous !== state) previous.animateTo(SwipeAnchor.Center)
                    openRow.value = state
                }
            },
        )
    }
}
