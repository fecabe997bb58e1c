/*
 * Backs the mileage log list screen: it keeps one UI state flow, restored from and saved back to
 * the SavedStateHandle, and feeds a paged log list from repository queries. applyFilters resolves
 * the status, date and search choices against the current state, then replaces the running
 * collection so only the latest query writes into the list. Bulk and single-log actions go through
 * sendApiRequest with a numeric request id and a params map, and the two overridden handlers match
 * on the same ids and read the same keys back. Those handlers update local repository copies,
 * selection, hidden ids and messages.
 */
package app.ralnonia

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.zoho.mileage_tracker_library.common.model.BaseJsonModel
import com.zoho.mileage_tracker_library.common.model.BulkApiJsonModel
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.MileageLogsJson
import common.Hilt_AppDelegate
import app.base.viewmodel.BaseViewModel
import app.error.ErrorState2
import app.result.ApiResult
import app.ralnonia.repository.RalnoNiaRepository
import mileage.tracking.RalnoNiaSync
import mileage.tracking.enableTracking
import mileage.tracking.reverseGeocode
import mileage.tracking.PermissionChecker
import mileage.tracking.SharedPreferencesUtils as PreferenceHelper
import coupler.AppCoupler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The injected context serves string lookups, preferences, tracking setup and reverse geocoding
 * below.
 */
class RalnoNiaVM(
    val ralnoNiaRepo: RalnoNiaRepository,
    val offlineLogsManager: RalnoNiaSync,
    val context: Hilt_AppDelegate,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds the collection job started by applyFilters; each call cancels it and starts a new one.
     */
    var deleteJob: Job? = null

    /**
     * Falls back to a default state when the handle has nothing under "uiState"; onCleared writes
     * the current value back under that key.
     */
    private val _uiState = MutableStateFlow(savedStateHandle.get<RalnoNiaUiState>("uiState") ?: RalnoNiaUiState())

    /**
     * Both properties point at the same flow instance, so writes through uiState are seen by
     * uiStateFlow collectors.
     */
    @JvmField
    val uiState: MutableStateFlow<RalnoNiaUiState> = _uiState

    @JvmField
    val uiStateFlow: StateFlow<RalnoNiaUiState> = _uiState

    /** The offline logs still on the device, for the offline list and the upload indicator. */
    val logsFlow = offlineLogsManager.offlineLogs.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Only true switches pendingRequest to the offline logs; null and false both give a single
     * null.
     */
    private val _pendingRequest = MutableStateFlow<Boolean?>(null)

    /**
     * flatMapLatest drops the previous inner flow each time the flag changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pendingRequest = _pendingRequest.flatMapLatest { pending ->
        if (pending == true) offlineLogsManager.offlineLogs else flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Starts as an empty page so collectors have a value before any query runs.
     */
    private val listState = MutableStateFlow(PagingData.empty<RalnoNia>())

    val cachedPagedLogs: StateFlow<PagingData<RalnoNia>> = listState.asStateFlow()

    val mileageLogs get() = cachedPagedLogs

    /**
     * An expense recorded from a log, as (expense id, log id): the log is tied to the expense.
     */
    @JvmField
    val updateExpenseId = MutableLiveData<Pair<String, String>>()

    /**
     * The pair is destructured as (expenseId, logId) and passed on in the other order, so
     * Pair("E1", "L1") leads to logExpenseAmountContinuation("L1", "E1").
     */
    private val expenseIdObserver = Observer<Pair<String, String>> { (expenseId, logId) ->
        viewModelScope.launch { logExpenseAmountContinuation(logId, expenseId) }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        updateExpenseId.observeForever(expenseIdObserver)
    }

    /**
     * Compose state set through setSyncing, separate from apiState.isLoading in the UI state.
     */
    @JvmField
    val isLoading = mutableStateOf(false)
    private var searchText by mutableStateOf("")
    var showWhatsNew by mutableStateOf(false)

    /**
     * Each null argument keeps the value already in the UI state.
     */
    fun applyFilters(
        orgId: String,
        searchTerm: String? = null,
        filter: RalnoNiaStatusFilter? = null,
        dateFilter: RalnoNiaDateFilter? = null,
        dateRange: Pair<String, String>? = null
    ) {
        // A search always runs over all statuses
        val currentStatusFilter = if (searchTerm != null) RalnoNiaStatusFilter.all else filter ?: uiState.value.selectedFilter
        // With filter excluded and searchTerm "abc", the status becomes all; with no search term
        // and no filter, the stored filter is kept.
        val currentDateFilter = dateFilter ?: uiState.value.selectedDateFilter
        val currentDateRange = dateRange ?: uiState.value.dateRange

        // A non-custom date filter clears both dateRange and dateFormatted, and refreshState is
        // reset on every call.
        _uiState.update {
            it.copy(
                dateRange = if (currentDateFilter == RalnoNiaDateFilter.CustomDate) currentDateRange else null,
                dateFormatted = if (currentDateFilter == RalnoNiaDateFilter.CustomDate) _uiState.value.dateFormatted else null,
                refreshState = null,
                selectedFilter = currentStatusFilter,
                selectedDateFilter = currentDateFilter
            )
        }
        // Cancelling first keeps pages from an older query from overwriting the new list.
        deleteJob?.cancel()

        deleteJob = viewModelScope.launch {
            // The query receives currentDateRange as resolved above, whatever the date filter.
            ralnoNiaRepo.getMileageLogs(orgId, currentStatusFilter, currentDateFilter, searchTerm, currentDateRange)
                .collectLatest { listState.value = it }
        }

        // In multi-select, the excluded and unexpensed filters only empty the selection and keep
        // the mode on; any other filter turns the mode off.
        if(_uiState.value.isMultiSelectEnabled) if(uiState.value.selectedFilter == RalnoNiaStatusFilter.excluded || uiState.value.selectedFilter == RalnoNiaStatusFilter.unexpensed) setSelectedLogs(null, false) else setSelectionMode(false)
    }

    fun excludeLogs(isLoading: Boolean, ralnoNiaId: ArrayList<String>?, isFromSwipe: Boolean) {
        // The 3009 handlers read back the id list and swipe flag under these keys.
        val params = HashMap<String, Any?>().apply {
            put("mileage_log_id", ralnoNiaId)
            put("is_from_swipe", isFromSwipe)
        }
        sendApiRequest(3009, isLoading, params, "Excluding...") {
            ralnoNiaRepo.excludeMileageLogs(ralnoNiaId)
        }
    }

    fun unexcludeLogs(isLoading: Boolean, logIds: ArrayList<String>?, isFromSwipe: Boolean){
        val param = HashMap<String, Any?>().apply {
            put("mileage_log_id", logIds)
            put("is_from_swipe", isFromSwipe)
        }

        // The 3015 handlers read these keys the same way as for excluding.
        sendApiRequest(3015, isLoading, param, "Unexcluding...") {
            ralnoNiaRepo.unexcludeMileageLogs(logIds)
        }
    }

    /** Merges the logs into one (request 3014); the ids go to the server comma-joined. */
    fun mergeLogs(logIds: List<String>) {
        // The id list is kept in params so the failure handler can drop these ids from
        // hiddenLogIds.
        val params = HashMap<String, Any?>().apply { put("mileage_log_id", logIds) }
        sendApiRequest(3014, bundle = params) {
            ralnoNiaRepo.mergeLogs(logIds.joinToString(","))
        }
    }

    fun setSearchQuery(query: String?) {
        // Only stores the query; the list is requeried through applyFilters.
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun uploadRalnoNiaAddress(
        ralnoNiaId: String?,
        startAddress: String?,
        endAddress: String?,
        coordinates: Pair<String, String>?
    ) {
        // Only the log id goes into params.
        val params = hashMapOf<String, Any?>("mileage_log_id" to ralnoNiaId)
        sendApiRequest(3019, false, params) {
            ralnoNiaRepo.uploadRalnoNiaAddress(ralnoNiaId, startAddress, endAddress, coordinates)
        }
        // canShowAddressProgressBar is set after the request is dispatched. handleErrorResult and
        // handleSuccessResult for 3019 reset it to false.
        _uiState.update { it.copy(canShowAddressProgressBar = true) }
    }

    // ---------- API Handlers ----------

    override suspend fun handleRequestError(
        result: ApiResult.ApiResultError,
        requestId: Int,
        params: HashMap<String, Any?>?
    ) {
        // Side effects such as setSyncing and repository calls sit inside the update lambda, which
        // update can run more than once if the flow changes meanwhile.
        _uiState.update { state ->
            when (requestId) {
                // For these bulk requests a failure ends processing for the sent ids: they leave
                // hiddenLogIds so those rows stop showing as in progress. setSyncing(true)
                // runs on failure as on success.
                3009, 3013, 3014, 3015, 3020 -> {
                    setSyncing(true)
                    val processingIds = state.hiddenLogIds.toMutableList()
                    // When the value is missing or is not an ArrayList, ids is null and
                    // hiddenLogIds stays as it was; with hidden [a, b, c] and sent [b] it becomes
                    // [a, c].
                    val ids = params?.get("mileage_log_id") as? ArrayList<String>
                    if (ids != null) processingIds.removeAll(ids)
                    state.copy(
                        apiState = state.apiState.copy(isLoading = false, error = result.errorState),
                        hiddenLogIds = processingIds
                    )
                }

                // Offline log upload
                3016 -> {
                    // The error text is stored on the offline log instead of in apiState; a
                    // missing id or message becomes an empty string.
                    val offlineLogId = params?.get("offline_mileage_log_id") as? String
                    ralnoNiaRepo.updateOfflineLogError(offlineLogId ?: "", result.errorState.message ?: "")
                    // The failed id leaves the selection by a case-sensitive match.
                    state.copy(
                        apiState = state.apiState.copy(isLoading = false),
                        selectedIds = state.selectedIds.filter { !(offlineLogId ?: "").equals(it, false) }
                    )
                }

                // Failures of 3017 and 3018 both hide the notes progress bar.
                3017, 3018 -> state.copy(
                    apiState = state.apiState.copy(isLoading = false, error = result.errorState),
                    canShowNotesProgressBar = false
                )

                3019 -> state.copy(
                    apiState = state.apiState.copy(isLoading = false, error = result.errorState),
                    canShowAddressProgressBar = false
                )

                else -> state.copy()
            }
        }
    }

    override suspend fun handleRequestSuccess(
        result: ApiResult.ApiResultSuccess<*>,
        requestId: Int,
        params: HashMap<String, Any?>?
    ) {
        // Each branch takes its ids and flags from the params map sent with the request.
        val data = result.data
        _uiState.update { state ->
            when (requestId) {
                // Exclude
                3009 -> {
                    val model = data as? BulkApiJsonModel
                    val ids = params?.get("mileage_log_id") as? ArrayList<String>
                    val isFromSwipe = (params?.get("is_from_swipe") as? Boolean) == true
                    // All sent ids leave hiddenLogIds before the response is read, whatever it
                    // reports.
                    val processingIds = state.hiddenLogIds.toMutableList()
                    if (ids != null) processingIds.removeAll(ids)
                    // Ids listed in the response data are taken out of the sent list: with sent
                    // [a, b, c] and data naming b, only a and c are marked excluded and leave the
                    // selection, and b stays selected.
                    model?.data?.forEach { ids?.remove(it.ralnoNiaId) }
                    if (ids != null) {
                        // The status label comes from the filter's string resource.
                        ralnoNiaRepo.updateMileageLogsStatus(
                            "excluded",
                            context.getString(RalnoNiaStatusFilter.excluded.statusName),
                            ids
                        )
                    }
                    // Only the first response entry's code and message are shown; this check
                    // guarantees that entry exists before the !! reads.
                    if (model != null && model.data?.firstOrNull()?.message != null) {
                        state.copy(
                            apiState = state.apiState.copy(
                                error = ErrorState2(model.data?.firstOrNull()!!.code, model.data?.firstOrNull()!!.message)
                            ),
                            selectedIds = state.selectedIds.filter { !(ids ?: emptyList()).contains(it) },
                            hiddenLogIds = processingIds
                        )
                    } else {
                        // Swiped actions get no message.
                        state.copy(
                            apiState = state.apiState.copy(message = if (!isFromSwipe) model?.message else null),
                            selectedIds = state.selectedIds.filter { !(ids ?: emptyList()).contains(it) },
                            hiddenLogIds = processingIds
                        )
                    }
                }

                // Delete
                3013 -> {
                    val model = data as? BulkApiJsonModel
                    val ids = params?.get("mileage_log_id") as? ArrayList<String>
                    // As with excluding, ids named in the response data are kept out of the local
                    // delete.
                    model?.data?.forEach { ids?.remove(it.ralnoNiaId) }
                    if (ids != null) ralnoNiaRepo.deleteMileageLogs(ids)
                    if (model != null && model.data?.firstOrNull()?.message != null) {
                        state.copy(
                            apiState = state.apiState.copy(
                                error = ErrorState2(model.data?.firstOrNull()!!.code, model.data?.firstOrNull()!!.message)
                            ),
                            selectedIds = state.selectedIds.filter { !(ids ?: emptyList()).contains(it) }
                        )
                    } else {
                        // isSuccess is set only on this path, when the first entry carries no
                        // message.
                        state.copy(
                            apiState = state.apiState.copy(isSuccess = true, message = model?.message),
                            selectedIds = state.selectedIds.filter { !(ids ?: emptyList()).contains(it) }
                        )
                    }
                }

                3014 -> {
                    // Sets the Compose isLoading flag to true after a merge.
                    setSyncing(true)
                    val model = data as? BaseJsonModel
                    // A merge clears the whole selection instead of filtering it.
                    state.copy(
                        apiState = state.apiState.copy(message = model?.message),
                        selectedIds = emptyList()
                    )
                }

                // Unexclude
                3015 -> {
                    val model = data as? BulkApiJsonModel
                    val ids = params?.get("mileage_log_id") as? ArrayList<String>
                    val isFromSwipe = (params?.get("is_from_swipe") as? Boolean) == true
                    val processingIds = state.hiddenLogIds.toMutableList()
                    if (ids != null) processingIds.removeAll(ids)
                    // Same pruning as for excluding; the remaining ids are set back to unexpensed
                    // locally.
                    model?.data?.forEach { ids?.remove(it.ralnoNiaId) }
                    if (ids != null) {
                        ralnoNiaRepo.updateMileageLogsStatus(
                            "unexpensed",
                            context.getString(RalnoNiaStatusFilter.unexpensed.statusName),
                            ids
                        )
                    }
                    // Only the first response entry is used for the error shown.
                    if (model != null && model.data?.firstOrNull()?.message != null) {
                        state.copy(
                            apiState = state.apiState.copy(
                                error = ErrorState2(model.data?.firstOrNull()!!.code, model.data?.firstOrNull()!!.message)
                            ),
                            selectedIds = state.selectedIds.filter { !(ids ?: emptyList()).contains(it) },
                            hiddenLogIds = processingIds
                        )
                    } else {
                        state.copy(
                            apiState = state.apiState.copy(message = if (!isFromSwipe) model?.message else null),
                            selectedIds = state.selectedIds.filter { !(ids ?: emptyList()).contains(it) },
                            hiddenLogIds = processingIds
                        )
                    }
                }

                // Offline log upload
                3016 -> {
                    val offlineLogId = params?.get("offline_mileage_log_id") as? String
                    // Removes the uploaded offline copy on an IO coroutine; the state update does
                    // not wait for it.
                    deleteOfflineLog(offlineLogId ?: "")
                    state.copy(
                        selectedIds = state.selectedIds.filter { !(offlineLogId ?: "").equals(it, false) }
                    )
                }

                3017 -> {
                    val json = data as? MileageLogsJson
                    // The returned log is saved locally only when the response carries one.
                    json?.ralnoNia?.let {
                        ralnoNiaRepo.saveRalnoNia(it)
                    }
                    state.copy(apiState = state.apiState.copy(message = json?.message))
                }

                // Notes
                3018 -> {
                    val json = data as? MileageLogsJson
                    json?.ralnoNia?.let {
                        // A missing description is stored as an empty string.
                        ralnoNiaRepo.updateRalnoNiaNotes(it.ralnoNiaId, it.description ?: "")
                    }
                    // setMessage updates this same flow from inside the lambda, so update retries
                    // on the state that already has bottomSheet null and both changes land.
                    setMessage(null)
                    state.copy(
                        apiState = state.apiState.copy(message = "Notes added successfully"),
                        canShowNotesProgressBar = false
                    )
                }

                // Address
                3019 -> {
                    val json = data as? MileageLogsJson
                    json?.ralnoNia?.let {
                        // The first and last waypoint addresses win; the start and end address
                        // fields are used when there are no waypoints.
                        ralnoNiaRepo.updateRalnoNiaAddress(
                            it.ralnoNiaId,
                            it.wayPoints?.firstOrNull()?.address ?: it.startAddress,
                            it.wayPoints?.lastOrNull()?.address ?: it.endAddress
                        )
                    }
                    // Hides the bottom sheet in the same way as the notes branch.
                    setMessage(null)
                    state.copy(
                        apiState = state.apiState.copy(message = "Address updated successfully"),
                        canShowAddressProgressBar = false
                    )
                }

                3020 -> {
                    // Also sets the Compose loading flag before marking success.
                    setSyncing(true)
                    val model = data as? BaseJsonModel
                    state.copy(apiState = state.apiState.copy(isSuccess = true, message = model?.message))
                }

                else -> state
            }
        }
    }

    /**
     * When showLoading is false the call changes nothing, so apiState.isLoading keeps its earlier
     * value.
     */
    override fun setLoading(loadingMessage: String?, showLoading: Boolean, loading: Boolean) {
        if (showLoading) {
            _uiState.update {
                it.copy(apiState = it.apiState.copy(isLoading = loading, loadingMessage = loadingMessage))
            }
        }
    }

    /** The snackbar now shown (its type), or null. */
    fun onSnackbarEvent(snackbarType: String?) {
        _uiState.update { it.copy(currentSnackbar = snackbarType) }
    }

    /** The bottom sheet to show (its type), or null to hide it. */
    fun setMessage(message: String?) {
        _uiState.update { it.copy(bottomSheet = message) }
    }

    fun setSelectionMode(enabled: Boolean) {
        // Disabling clears the selection first, although the update below empties selectedIds on
        // both paths.
        if(!enabled) setSelectedLogs(null, false)

        _uiState.update {
            it.copy(
                isMultiSelectEnabled = enabled,
                selectedIds = arrayListOf()
            )
        }
    }

    /**
     * Uses the ids stored by setLogIds; [a, b] is sent as "a,b".
     */
    fun deleteMileageLogsFromServer() {
        val currentLogIds = uiState.value.logIdsToDelete
        if(!currentLogIds.isNullOrEmpty()) {
            val params = HashMap<String, Any?>().apply {
                put("mileage_log_id", currentLogIds)
            }
            sendApiRequest(3013, bundle = params) {
                ralnoNiaRepo.deleteMileageLogsOnServer(currentLogIds.joinToString(","))
            }
        }
        // The stored ids are cleared whether or not a request went out.
        clearLogIdsToDelete()
    }

    fun deleteOfflineLog(logId: String) {
        // Runs on the IO dispatcher and returns before the delete finishes.
        viewModelScope.launch(Dispatchers.IO) {
            ralnoNiaRepo.deleteOfflineLog(logId)
        }
    }

    fun clearError() {
        // Clears the message together with the error.
        _uiState.update { it.copy(apiState = it.apiState.copy(error = null, message = null)) }
    }

    fun checkWhatsNew(appCoupler: AppCoupler): Boolean {
        // When the coupler allows the what's new screen, this returns true and skips the
        // preference write and tracking setup.
        if (appCoupler.canShowWhatsNew()) {
            showWhatsNew = true
            return true
        }
        // Otherwise the what's new flag is stored as false, tracking is enabled, and the result is
        // whether tracking is ready.
        PreferenceHelper.putPreference(
            PreferenceHelper.getPreferences(context, "MileagePrefs"),
            "can_show_mileage_tracking_whats_new",
            false
        )
        enableTracking(context, appCoupler)
        return PermissionChecker.isTrackingReady(context)
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the observer here releases the observeForever registration from init.
        updateExpenseId.removeObserver(expenseIdObserver)
        // Saved here so a new instance built from the same handle starts with this state.
        savedStateHandle["uiState"] = _uiState.value
    }

    fun clearLogIdsToDelete() {
        _uiState.update { it.copy(logIdsToDelete = null) }
    }

    fun setRefreshing(refreshing: Boolean) {
        // Passing false moves only Refreshing to Refreshed; any other state, null included, stays
        // as it is.
        if (refreshing) {
            _uiState.update { it.copy(refreshState = RefreshState.Refreshing) }
        } else if (uiState.value.refreshState is RefreshState.Refreshing) {
            _uiState.update { it.copy(refreshState = RefreshState.Refreshed) }
        }
    }

    /**
     * The fetched address is set only when the given address is empty; otherwise only the bottom
     * sheet changes.
     */
    fun setAddress(address: String, latitude: Double?, longitude: Double?, message: String?) {
        // Without an address, resolve one from the coordinates
        if(TextUtils.isEmpty(address)) {
            // Reverse geocodes the coordinates as given, nulls included, and stores the result
            // with the bottom sheet.
            val currentAddress = reverseGeocode(context, latitude, longitude)
            _uiState.update { it.copy(bottomSheet = message, fetchedAddress = currentAddress) }
        } else setMessage(message)
    }

    /** [setAddress] under the name the log's address rows call it by. */
    fun updateAddress(address: String, latitude: Double?, longitude: Double?, message: String?) =
        setAddress(address, latitude, longitude, message)

    /** Hides the bottom sheet or dialog now shown (the delete dialog's dismiss). */
    fun clearMessage() = setMessage(null)

    /**
     * Sets the Compose isLoading flag directly, outside the UI state flow.
     */
    fun setSyncing(sync: Boolean) {
        isLoading.value = sync
    }

    /**
     * With [a, b] selected, toggling b gives [a] and toggling c gives [a, b, c].
     */
    fun toggleSelection(id: String) {
        _uiState.update { state ->
            if (uiState.value.selectedIds.contains(id)) {
                state.copy(selectedIds = state.selectedIds.filter { it != id })
            } else {
                state.copy(selectedIds = state.selectedIds + listOf(id))
            }
        }
    }

    fun setSelectedLogs(
        logs: List<RalnoNia>?,
        allSelected: Boolean
    ) {
        _uiState.update {
            // Ids are filled only when allSelected is set and the log count differs from the
            // current selection size, so all 10 of 10 already selected clears the selection, while
            // 4 of 10 selects all 10. Null logs always give an empty list.
            val ids = if (allSelected && (logs == null || logs.size != _uiState.value.selectedIds.size)) {
                logs?.map { log -> log.ralnoNiaId } ?: emptyList()
            } else emptyList()
            it.copy(selectedIds = ids)
        }
    }

    /**
     * Stored for deleteMileageLogsFromServer, which sends and then clears them.
     */
    fun setLogIds(logIds: List<String>) {
        _uiState.update { it.copy(logIdsToDelete = logIds) }
    }
}
