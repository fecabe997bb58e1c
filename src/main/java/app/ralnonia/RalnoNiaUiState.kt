package app.ralnonia

import app.base.viewmodel.BaseUiState
import app.error.ErrorState2
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Serializable

/**
 * The mileage log list's state as RalnoNiaVM emits it. Default state: list loading, search idle,
 * empty id lists, filter unexpensed and date AsOfNow. logIdsToDelete begins as null, not as an
 * empty list, so code reading it must handle null. The search flow is a mutable flow kept in an
 * otherwise immutable state, so search updates skip the copy step; every copy shares it.
 * hiddenLogIds holds the logs being excluded or restored, hidden from the list meanwhile.
 */
data class RalnoNiaUiState(
    @JvmField val apiState: BaseUiState = BaseUiState(0),
    @JvmField val bottomSheet: String? = null,
    @JvmField val isMultiSelectEnabled: Boolean = false,
    @JvmField val selectedIds: List<String> = emptyList(),
    @JvmField val uploadedIds: List<String> = emptyList(),
    @JvmField val searchUiState: MutableStateFlow<ApiState> = MutableStateFlow(ApiState.Idle.INSTANCE),
    @JvmField val canShowNotesProgressBar: Boolean = false,
    @JvmField val canShowAddressProgressBar: Boolean = false,
    @JvmField val dateRange: Pair<String, String>? = null,
    @JvmField val dateFormatted: String? = null,
    @JvmField val mileageLogsListState: RalnoNiaListState? = RalnoNiaListState.Loading.INSTANCE,
    @JvmField val logIdsToDelete: List<String>? = null,
    @JvmField val hiddenLogIds: List<String> = emptyList(),
    @JvmField val currentSnackbar: String? = null,
    @JvmField val ralnoNiaState: RalnoNia? = null,
    @JvmField val offlineCoordinates: List<RalnoNiaLocationEntity>? = null,
    @JvmField val selectedFilter: RalnoNiaStatusFilter = RalnoNiaStatusFilter.unexpensed,
    @JvmField val selectedDateFilter: RalnoNiaDateFilter = RalnoNiaDateFilter.AsOfNow,
    @JvmField val fetchedAddress: String? = null,
    @JvmField val refreshState: RefreshState? = null,
    @JvmField val searchQuery: String? = null
) : Serializable

/** Pull-to-refresh progress of the log list: Refreshed follows only a Refreshing. */
sealed interface RefreshState : Serializable {
    object Refreshing : RefreshState
    object Refreshed : RefreshState
}

/**
 * The request state under the names the view model writes: error is errorState2, message the
 * toast message, isSuccess isDetailsSavedOrDeleted and loadingMessage the progress dialog text.
 */
fun BaseUiState.copy(
    isLoading: Boolean = this.isLoading,
    error: ErrorState2? = errorState2,
    message: String? = toastMessage,
    isSuccess: Boolean = isDetailsSavedOrDeleted,
    loadingMessage: String? = progressDialogContent
) = BaseUiState(entityID, isLoading, error, isSuccess, message, isRefreshNeeded, loadingMessage)

/** The request state's fields under the names the mileage screens read. */
val BaseUiState.error: ErrorState2? get() = errorState2
val BaseUiState.message: String? get() = toastMessage
val BaseUiState.isSuccess: Boolean get() = isDetailsSavedOrDeleted
val BaseUiState.loadingMessage: String? get() = progressDialogContent
