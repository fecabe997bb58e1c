package mileage.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import com.zoho.expense.R
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import app.session.actions.IndexedSupplier
import app.ui.components.TrackingPausedCard
import kotlin.jvm.internal.Ref
import app.ralnonia.RalnoNiaUiState
import coupler.AppCoupler

/**
 * Banner item shown above the list outside of any selection mode.
 */
class PausedBannerItemContent(
    private val isSelectionMode: Boolean,
    private val uiState: RalnoNiaUiState,
    private val viewHolderRef: Ref.BooleanRef,
    private val appCoupler: AppCoupler,
    private val pausedBannerVisible: State<Boolean>,
    private val navController: NavController,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    // The Java caller hands this object to composableLambdaInstance, which calls it as (scope, composer, changed).
    // The content is a ComposableLambda: it is called as one, since Kotlin's cast to a function
    // type checks the arity, which it reads as 2 (the first function interface it implements).
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(itemScope, composer, changed)
    }

    private val content: @Composable (LazyItemScope) -> Unit = { itemScope ->
        // Both the screen-level selection flag and the ui state's multi-select flag must be off;
        // either one hides the banner and the tooltip.
        if (!isSelectionMode && !uiState.isMultiSelectEnabled) {

            // The banner needs the shared ref unset, the visibility flag on and automatic
            // mileage off; the ref is read, not written, here.
            if (!viewHolderRef.element && pausedBannerVisible.value && !appCoupler.isAutoMileageEnabled()) {
                TrackingPausedCard(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(R.dimen.mt_dimen_8dp))
                        .border(
                            BorderStroke(
                                dimensionResource(R.dimen.mt_dimen_1dp),
                                colorResource(R.color.mt_tracking_paused_banner_bg_stroke)
                            ),
                            RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_10dp))
                        )
                        .background(
                            colorResource(R.color.mt_tracking_paused_banner_bg),
                            RoundedCornerShape(dimensionResource(R.dimen.mt_dimen_10dp))
                        ),
                    onFixClick = { IndexedSupplier(3, navController).invoke() }
                )
            }
            // The swipe hint is shown only for the unexpensed filter, independent of the banner
            // conditions.
            if (uiState.selectedFilter == RalnoNiaStatusFilter.unexpensed) {
                SwipeTooltip()
            }
        }

    }
}
