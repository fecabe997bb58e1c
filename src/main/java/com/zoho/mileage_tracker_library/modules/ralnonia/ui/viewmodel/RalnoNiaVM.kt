/*
 * Holds the UI state for the RalnoNia list and detail screens and routes user actions to
 * RalnoNiaRepo and OfflineLogsManager. Most server actions go through sendApiRequest with a
 * numeric request code and a payload map. handleSuccessResult and handleErrorResult branch on the
 * same codes, read ids back from the payload, update local storage through the repository and fold
 * the outcome into the single RalnoNiaUiState flow. Paged logs, offline logs and per-log details
 * each come through a job that is cancelled and replaced on every new request. The UI state is
 * restored from SavedStateHandle at construction and written back in onCleared.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.ui.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zoho.mileage_tracker_library.common.model.BaseJsonModel
import com.zoho.mileage_tracker_library.common.model.BulkApiJsonModel
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.MileageLogsJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.paging.PagingData
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import java.util.HashMap

/**
 * Takes the repository, the offline upload manager, a Context that setContext can later swap, and
 * the SavedStateHandle used to restore and save the UI state.
 */
class RalnoNiaVM(
    private val ralnoNiaRepo: RalnoNiaRepo,
    private val offlineLogsManager: OfflineLogsManager,
    private var context: Context,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Starts from the state saved under the "uiState" key when there is one, otherwise from a
     * default RalnoNiaUiState; onCleared writes to the same key.
     */
    private val _uiState: MutableStateFlow<RalnoNiaUiState> = MutableStateFlow(savedStateHandle.get<RalnoNiaUiState>("uiState") ?: RalnoNiaUiState())

    /**
     * Read-only view of the same flow, returned by getUiState, so every update made through
     * _uiState is seen here.
     */
    private val uiState: StateFlow<RalnoNiaUiState> = _uiState

    /**
     * Captured once from the searchUiState of the state present at construction; onSearchTriggered
     * writes its values through _uiState.value.searchUiState.
     */
    private val searchResultUiState: StateFlow<RalnoNiaSearchResultUiState> = _uiState.value.searchUiState

    /**
     * Null means the offline logs have not been loaded yet, which differs from an empty list.
     */
    private val _offlineRalnoNiaState: MutableStateFlow<List<OfflineRalnoNiaEntity>?> = MutableStateFlow(null)

    // Starts observing the offline logs as soon as the state gets its first subscriber
    private val offlineRalnoNiaState = _offlineRalnoNiaState.onStart {
        // getOfflineMileageLogs cancels any earlier collector first, so a new subscription after
        // the five second WhileSubscribed timeout runs a single collector instead of stacking
        // them.
        getOfflineMileageLogs()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Starts empty so collectors have a value before the first getMileageLogsPagerSource call;
     * each call then pushes the repository's latest PagingData here.
     */
    private val _mileageLogsPager = MutableStateFlow(PagingData.empty<RalnoNia>())
    /**
     * A var because setMileageLogsPager can replace it with an outside flow, after which
     * getMileageLogsPager no longer returns _mileageLogsPager.
     */
    private var mileageLogsPager: StateFlow<PagingData<RalnoNia>> = _mileageLogsPager.asStateFlow()

    /**
     * Set true after a merge, an unmerge, or a failed exclude, delete, merge, unexclude or
     * unmerge; only setRefreshNeeded changes it, and isRefreshNeeded() reads it.
     */
    private var isRefreshNeeded = mutableStateOf(false)

    /**
     * Only stored through setSearchQuery and onSearchQueryChanged; onSearchTriggered takes its
     * query as an argument instead of reading this value.
     */
    private var searchQuery = mutableStateOf("")

    /**
     * Set true by enableMileageTracking when tracking is already on;
     * setCanShowDisableManualMileage can replace the whole state holder.
     */
    private var canShowDisableManualMileage = mutableStateOf(false)

    /**
     * Each of the three jobs lets its launcher cancel the previous collection before starting a
     * new one, so a stale flow cannot overwrite newer results.
     */
    private var pagerJob: Job? = null

    private var offlineLogsJob: Job? = null

    private var detailsJob: Job? = null

    /**
     * Collects the repository's offline log flow into _offlineRalnoNiaState; if getOfflineLogs
     * returns null, nothing is collected and the state stays null.
     */
    private fun getOfflineMileageLogs() {
        offlineLogsJob?.cancel()
        offlineLogsJob = this.viewModelScope.launch {
            ralnoNiaRepo.getOfflineLogs()?.collectLatest {
                _offlineRalnoNiaState.value = it
            }
        }
    }

    /**
     * Sends the edited start and end addresses with request code 3019 and the existing waypoint
     * ids; isAddressUpdating is cleared again by the 3019 branch of either result handler.
     */
    private fun uploadRalnoNiaAddress(log_id: String, startAddress: String, endAddress: String, wayPointIds: Pair<String, String>) {
        val ids = hashMapOf<String, Any?>("mileage_log_id" to log_id)
        // The second argument takes the same position as showLoader in excludeMileageLogs, so this
        // request runs without the loader.
        sendApiRequest(3019, false, ids) { ralnoNiaRepo.updateAddress(log_id, startAddress, endAddress, wayPointIds) }
        _uiState.update {
            it.copy(isAddressUpdating = true)
        }
    }

    /**
     * Saves a log's notes with request code 3018; isNotesUpdating is cleared again by the 3018
     * branch of either result handler.
     */
    private fun uploadRalnoNiaNotes(log_id: String, text: String) {
        val ids = hashMapOf<String, Any?>("mileage_log_id" to log_id)
        sendApiRequest(3018, false, ids) { ralnoNiaRepo.updateNotes(log_id, text) }
        _uiState.update {
            it.copy(isNotesUpdating = true)
        }
    }

    /**
     * Sets which bottom sheet is open, with null closing it, and always clears mileageAddress, so
     * an address resolved by onEditAddress does not carry over to the next sheet.
     */
    fun canShowBottomSheet(type: String?) {
        _uiState.update {
            it.copy(bottomSheetType = type, mileageAddress = null)
        }
    }

    /**
     * Turning multi-select off first clears the selection through selectOrUnselectAll; either way
     * selectedIds is reset to an empty list, so enabling it also starts with nothing selected.
     */
    fun canShowMultiSelectOption(canShow: Boolean) {
        if (!canShow) {
            selectOrUnselectAll(false, null)
        }
        _uiState.update {
            it.copy(isMultiSelectEnabled = canShow, selectedIds = arrayListOf())
        }
    }

    /**
     * Deletes the ids staged by showDeleteMileageDialog with request code 3013. Null or empty ids
     * send nothing, and the dialog is hidden in both cases.
     */
    fun deleteMileageLogsFromServer() {
        val ids = _uiState.value.logIdsToDelete
        if (!ids.isNullOrEmpty()) {
            // The id list goes into the payload under "mileage_log_id" so the result handlers can
            // read it back.
            sendApiRequest(3013, payload = HashMap<String, Any?>().apply {
                this["mileage_log_id"] = ids
            }) {
                // The server call takes the ids comma-joined, so [a, b] becomes "a,b".
                ralnoNiaRepo.deleteLogs(ids.joinToString(","))
            }
        }
        hideDeleteMileageDialog()
    }

    /**
     * Runs on Dispatchers.IO in viewModelScope, and callers do not wait for it to finish.
     */
    fun deleteOfflineLog(logId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ralnoNiaRepo.deleteOfflineLog(logId)
        }
    }

    /**
     * Clears error and message from apiState once the UI has shown them, so they are not shown
     * again on the next state emission.
     */
    internal fun dialogIsShown() {
        _uiState.update {
            val apiState = it.apiState.copy(error = null, message = null)
            it.copy(apiState = apiState)
        }
    }

    /**
     * Returns true at once when appCoupler reports tracking as already enabled, and flags the
     * disable-manual-mileage prompt. Otherwise it stores false for
     * "can_show_mileage_tracking_whats_new" in "MileagePrefs", enables tracking and returns what
     * MileageTrackingUtils.isEnabled reports afterwards.
     */
    fun enableMileageTracking(appCoupler: AppCoupler): Boolean {
        if (appCoupler.isEnabled()) {
            canShowDisableManualMileage.value = true
            return true
        }
        put(get(context, "MileagePrefs"), "can_show_mileage_tracking_whats_new", false)
        MileageUtils.enable(context, appCoupler)
        return MileageTrackingUtils.isEnabled(context)
    }

    /**
     * Request code 3009. The payload carries the id list and isFromSwipe, and the success handler
     * uses that flag to leave out its message for swipe actions. Ids added through hideMileageLogs
     * are removed again by either handler.
     */
    fun excludeMileageLogs(logIds: ArrayList<String>, showLoader: Boolean = true, isFromSwipe: Boolean = false) {
        val pay_load = hashMapOf<String, Any?>("mileage_log_id" to logIds, "is_from_swipe" to isFromSwipe)
        // "Excluding..." is the loader message shown when showLoader is true.
        sendApiRequest(3009, showLoader, pay_load , "Excluding...") {
            ralnoNiaRepo.exclude(logIds.joinToString(","))
        }
    }

    /**
     * Returns the state holder itself, so the caller can both read it and reset it.
     */
    fun getCanShowDisableManualMileage(): MutableState<Boolean> {
        return canShowDisableManualMileage
    }

    fun getContext() = context

    /**
     * Observes one log's stored details and maps each entity to RalnoNia (null when the entity is
     * null) into uiState.ralnoNia; cancelling detailsJob first keeps only one log under
     * observation.
     */
    fun getRalnoNiaDetails(logId: String) {
        detailsJob?.cancel()
        detailsJob = viewModelScope.launch {
            ralnoNiaRepo.getDetails(logId).map { entity ->
                entity?.toRalnoNia()
            }.collectLatest { log ->
                _uiState.update { it.copy(ralnoNia = log) }
            }
        }
    }

    /**
     * Returns whichever flow mileageLogsPager currently holds, which setMileageLogsPager can swap.
     */
    fun getMileageLogsPager(): StateFlow<PagingData<RalnoNia>> {
        return mileageLogsPager
    }

    /**
     * Restarts the paged list with new filters. A non-null searchQuery forces the status filter to
     * all; otherwise a missing status filter, date filter or range falls back to what the state
     * already holds. For example, passing only statusFilter = excluded keeps the current date
     * filter and range and changes only the status.
     */
    fun getMileageLogsPagerSource(orgId: String, searchQuery: String? = null, statusFilter: RalnoNiaStatusFilter? = null, dateFilter: RalnoNiaDateFilter? = null, dateRangeValue: Pair<String, String>? = null) {
        val selectedFilter = if (searchQuery != null) {
            RalnoNiaStatusFilter.all
        } else {
            statusFilter ?: _uiState.value.selectedFilter
        }
        val selectedDateFilter = dateFilter ?: _uiState.value.selectedDateFilter
        // From here on, the name refers to the resolved range, not the raw parameter.
        val dateRangeValue = dateRangeValue ?: _uiState.value.dateRange
        // The date range and its formatted text are kept only for CustomDate, and any other date
        // filter clears both; mileageLogsListState goes back to null for the new load.
        _uiState.update {
            it.copy(
                dateRange  = if (selectedDateFilter != RalnoNiaDateFilter.CustomDate) null else dateRangeValue,
                dateFormatted = if (selectedDateFilter != RalnoNiaDateFilter.CustomDate) null else _uiState.value.dateFormatted,
                mileageLogsListState = null,
                selectedFilter = selectedFilter,
                selectedDateFilter = selectedDateFilter
            )
        }
        // Cancelling the old job stops its source from pushing PagingData after the new one
        // starts.
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            // Collection runs on Dispatchers.IO, and collectLatest drops work on an older emission
            // when a newer one arrives.
            withContext(Dispatchers.IO) {
                ralnoNiaRepo.pagerSource(orgId, selectedFilter, selectedDateFilter, searchQuery, dateRangeValue).collectLatest {
                    _mileageLogsPager.value = it
                }
            }
        }
        // Runs right after the state update above, without waiting for the pager, so
        // selectedFilter is already the new one. On excluded or unexpensed lists only the
        // selection is cleared; on any other filter multi-select is turned off entirely.
        if (uiState.value.isMultiSelectEnabled){
            if (uiState.value.selectedFilter == RalnoNiaStatusFilter.excluded || uiState.value.selectedFilter == RalnoNiaStatusFilter.unexpensed){
                selectOrUnselectAll(false, null)
            } else {
                canShowMultiSelectOption(false)
            }
        }
    }

    /**
     * Puts an offline log's start and end addresses into uiState.ralnoNia as a minimal RalnoNia,
     * then passes each emitted batch of its stored locations to handleLocations until the scope is
     * cancelled. If the entity is not found, ralnoNia is left as it is, but the locations are
     * still collected.
     */
    fun getOfflineCoordinates(offlineLogId: String) {
        viewModelScope.launch {
            val entity = ralnoNiaRepo.getOfflineLog(offlineLogId)
            if (entity != null) {
                _uiState.update {
                    it.copy(
                        ralnoNia = RalnoNia(
                            startAddress = entity.startAddress,
                            endAddress = entity.endAddress
                        )
                    )
                }
            }
            ralnoNiaRepo.getOfflineLocations(offlineLogId).collectLatest {
                ralnoNiaRepo.handleLocations(it)
            }
        }
    }

    /**
     * Subscribing starts the offline-log collection through onStart; the value stays null until
     * the first list arrives.
     */
    fun getOfflineRalnoNiaState(): StateFlow<List<OfflineRalnoNiaEntity>?> {
        return offlineRalnoNiaState
    }

    fun getSearchQuery(): String {
        return searchQuery.value
    }

    fun getSearchResultUiState(): StateFlow<RalnoNiaSearchResultUiState> {
        return searchResultUiState
    }

    fun getUiState(): StateFlow<RalnoNiaUiState> {
        return uiState
    }

    /**
     * Every listed code turns isLoading off, and all of them except 3016 also store the error for
     * display; an unknown code leaves the state as it is.
     */
    override suspend fun handleErrorResult(result: ApiResult.Error, code: Int, payload: HashMap<String, Any?>?) {
        val error = result.error
        _uiState.update { state ->
            when (code) {
                // exclude, delete, merge, unexclude and unmerge: show the hidden logs again
                3009, 3013, 3014, 3015, 3020 -> {
                    // After a failed bulk action the list may no longer match the server, so a
                    // reload is flagged.
                    setRefreshNeeded(true)
                    // Ids that were hidden before the request are shown again. A payload without
                    // an ArrayList under "mileage_log_id", such as the String id sent by unmerge,
                    // leaves the hidden list unchanged.
                    val hiddenLogIds = state.hiddenLogIds.toMutableList()
                    (payload?.get("mileage_log_id") as? ArrayList<String>)?.let { hiddenLogIds.removeAll(it) }
                    state.copy(
                        apiState = state.apiState.copy(isLoading = false, error = error),
                        hiddenLogIds = hiddenLogIds
                    )
                }
                // offline log upload
                3016 -> {
                    // The failure message is stored on the offline log, with a missing id or
                    // message passed as an empty string, and the id is taken out of uploadedIds.
                    val offlineLogId = payload?.get("offline_mileage_log_id") as? String
                    ralnoNiaRepo.updateOfflineLogErrorMessage(offlineLogId ?: "", error.message ?: "")
                    state.copy(
                        apiState = state.apiState.copy(isLoading = false),
                        uploadedIds = state.uploadedIds.filter { it != (offlineLogId ?: "") }
                    )
                }
                // 3017 and 3018 share this branch, so a failed details refresh also clears
                // isNotesUpdating.
                3017, 3018 -> state.copy(
                    apiState = state.apiState.copy(isLoading = false, error = error),
                    isNotesUpdating = false
                )
                3019 -> state.copy(
                    apiState = state.apiState.copy(isLoading = false, error = error),
                    isAddressUpdating = false
                )
                else -> state.copy()
            }
        }
    }

    /**
     * For the bulk codes, data is a BulkApiJsonModel whose entries name logs the server did not
     * accept. Those ids are taken out of the payload list before local storage is updated, so only
     * accepted logs change locally. The first entry's code and message become the shown error;
     * when there is no entry with a message, the response message is shown instead.
     */
    override suspend fun handleSuccessResult(result: ApiResult.Success<*>, code: Int, payload: HashMap<String, Any?>?) {
        val data = result.data
        _uiState.update { state ->
            when (code) {
                // exclude
                3009 -> {
                    val response = data as? BulkApiJsonModel
                    val logIds = payload?.get("mileage_log_id") as? ArrayList<String>
                    // True only when the payload holds Boolean true; a missing key counts as
                    // false.
                    val isFromSwipe = (payload?.get("is_from_swipe") as? Boolean) == true
                    val hiddenLogIds = state.hiddenLogIds.toMutableList()
                    if (logIds != null) {
                        // All requested ids leave hiddenLogIds before the rejected ones are
                        // filtered out below.
                        hiddenLogIds.removeAll(logIds)
                    }
                    // Logs that failed on the server keep their old status
                    response?.data?.forEach { logIds?.remove(it.ralnoNiaId) }
                    if (logIds != null) {
                        // Accepted logs get the "excluded" status and its localized name; for
                        // example, payload [a, b, c] with b rejected updates only a and c.
                        ralnoNiaRepo.updateLogsStatus("excluded", context.getString(RalnoNiaStatusFilter.excluded.statusName), logIds)
                    }
                    // Only accepted ids leave the selection, so rejected logs stay selected.
                    state.copy(
                        apiState = if (response?.data?.firstOrNull()?.message != null) {
                            state.apiState.copy(error = ErrorModel(response.data?.firstOrNull()!!.code, response.data?.firstOrNull()!!.message))
                        } else {
                            state.apiState.copy(message = if (!isFromSwipe) response?.message else null)
                        },
                        selectedIds = state.selectedIds.filter { !(logIds ?: emptyList()).contains(it) },
                        hiddenLogIds = hiddenLogIds
                    )
                }
                // delete
                3013 -> {
                    val response = data as? BulkApiJsonModel
                    val logIds = payload?.get("mileage_log_id") as? ArrayList<String>
                    // Rejected ids are dropped so that only accepted logs are deleted from local
                    // storage; unlike exclude, hiddenLogIds is not changed here.
                    response?.data?.forEach { logIds?.remove(it.ralnoNiaId) }
                    if (logIds != null) {
                        ralnoNiaRepo.deleteLocalLogs(logIds)
                    }
                    state.copy(
                        apiState = if (response?.data?.firstOrNull()?.message != null) {
                            state.apiState.copy(error = ErrorModel(response.data?.firstOrNull()!!.code, response.data?.firstOrNull()!!.message))
                        } else {
                            // A clean delete also sets isSuccess alongside the response message.
                            state.apiState.copy(isSuccess = true, message = response?.message)
                        },
                        selectedIds = state.selectedIds.filter { !(logIds ?: emptyList()).contains(it) }
                    )
                }
                // merge
                3014 -> {
                    // Merged logs are not updated locally here; the refresh flag asks for a
                    // reload, and the whole selection is cleared.
                    setRefreshNeeded(true)
                    val response = data as? BaseJsonModel
                    state.copy(
                        apiState = state.apiState.copy(message = response?.message),
                        selectedIds = emptyList()
                    )
                }
                // unexclude
                3015 -> {
                    val response = data as? BulkApiJsonModel
                    val logIds = payload?.get("mileage_log_id") as? ArrayList<String>
                    val isFromSwipe = (payload?.get("is_from_swipe") as? Boolean) == true
                    // Mirrors the exclude branch: all requested ids are unhidden, rejected ones
                    // are dropped, and accepted logs get the "unexpensed" status locally.
                    val hiddenLogIds = state.hiddenLogIds.toMutableList()
                    if (logIds != null) {
                        hiddenLogIds.removeAll(logIds)
                    }
                    response?.data?.forEach { logIds?.remove(it.ralnoNiaId) }
                    if (logIds != null) {
                        ralnoNiaRepo.updateLogsStatus("unexpensed", context.getString(RalnoNiaStatusFilter.unexpensed.statusName), logIds)
                    }
                    state.copy(
                        apiState = if (response?.data?.firstOrNull()?.message != null) {
                            state.apiState.copy(error = ErrorModel(response.data?.firstOrNull()!!.code, response.data?.firstOrNull()!!.message))
                        } else {
                            state.apiState.copy(message = if (!isFromSwipe) response?.message else null)
                        },
                        selectedIds = state.selectedIds.filter { !(logIds ?: emptyList()).contains(it) },
                        hiddenLogIds = hiddenLogIds
                    )
                }
                // offline log upload
                3016 -> {
                    val offlineLogId = payload?.get("offline_mileage_log_id") as? String
                    // The uploaded offline log is deleted locally and its id leaves uploadedIds; a
                    // missing id is passed as an empty string.
                    deleteOfflineLog(offlineLogId ?: "")
                    state.copy(uploadedIds = state.uploadedIds.filter { it != (offlineLogId ?: "") })
                }
                // details refresh
                3017 -> {
                    val response = data as? MileageLogsJson
                    // The refreshed log returned by the server is saved locally when present.
                    response?.ralnoNia?.let { ralnoNiaRepo.saveLog(it) }
                    state.copy(apiState = state.apiState.copy(message = response?.message))
                }
                // notes update
                3018 -> {
                    val response = data as? MileageLogsJson
                    // Local notes take the returned description, or an empty string when it is
                    // null, and the edit sheet is then closed.
                    response?.ralnoNia?.let { log ->
                        ralnoNiaRepo.updateLocalNotes(log.ralnoNiaId, log.description ?: "")
                    }
                    canShowBottomSheet(null)
                    state.copy(
                        apiState = state.apiState.copy(message = "Notes added successfully"),
                        isNotesUpdating = false
                    )
                }
                // address update
                3019 -> {
                    val response = data as? MileageLogsJson
                    // The start comes from the first waypoint's address and the end from the last,
                    // falling back to startAddress and endAddress when there are no waypoints; for
                    // example, waypoints [A, B, C] store A and C.
                    response?.ralnoNia?.let { log ->
                        ralnoNiaRepo.updateLocalAddress(
                            log.ralnoNiaId,
                            log.wayPoints?.firstOrNull()?.address ?: log.startAddress,
                            log.wayPoints?.lastOrNull()?.address ?: log.endAddress
                        )
                    }
                    canShowBottomSheet(null)
                    state.copy(
                        apiState = state.apiState.copy(message = "Address updated successfully"),
                        isAddressUpdating = false
                    )
                }
                // unmerge
                3020 -> {
                    // Unmerge also flags a reload and sets isSuccess with the response message.
                    setRefreshNeeded(true)
                    val response = data as? BaseJsonModel
                    state.copy(apiState = state.apiState.copy(isSuccess = true, message = response?.message))
                }
                else -> state.copy()
            }
        }
    }

    /**
     * Setting logIdsToDelete to null is what removes the pending delete request.
     */
    fun hideDeleteMileageDialog() {
        _uiState.update {
            it.copy(logIdsToDelete = null)
        }
    }

    /**
     * Records the id in hiddenLogIds; the exclude and unexclude success branches and the bulk
     * error branches remove it again, and removeAll also clears duplicates left by repeated calls.
     */
    fun hideMileageLogs(logId: String) {
        _uiState.update {
            val hiddenLogIds = ArrayList(it.hiddenLogIds)
            hiddenLogIds.add(logId)
            it.copy(hiddenLogIds = hiddenLogIds)
        }
    }

    /**
     * true marks the list as Loading; false moves it to Success only from Loading, so a null or
     * other state is not overwritten.
     */
    fun isPageInitLoading(load: Boolean = true) {
        if (load){
            _uiState.update {
                it.copy(mileageLogsListState = MileageLogsListState.Loading)
            }
        }
       else {
           if (uiState.value.mileageLogsListState is MileageLogsListState.Loading){
               _uiState.update {
                   it.copy(mileageLogsListState = MileageLogsListState.Success)
               }
           }
        }
    }

    fun isRefreshNeeded(): Boolean {
        return isRefreshNeeded.value;
    }

    /**
     * Request code 3014; the payload holds the id list, and the server receives the ids
     * comma-joined.
     */
    fun mergeMileageLogs(logIds: List<String>) {
        val payload = hashMapOf<String, Any?>("mileage_log_id" to logIds)
        sendApiRequest(3014, payload = payload) {
            ralnoNiaRepo.merge(logIds.joinToString(","))
        }
    }

    /**
     * Routes a sheet save by its type: "notes_edit_sheet" saves notes, "from_address_edit_sheet"
     * replaces the start address and keeps the end, and any other type replaces the end and keeps
     * the start. Both address paths send the existing start and end waypoint ids.
     */
    fun onBottomSheetSaveClick(ralnoNia: RalnoNia, value: String, sheetType: String) {
        if (sheetType == "notes_edit_sheet"){
            uploadRalnoNiaNotes(ralnoNia.ralnoNiaId, value)
        }
        else if (sheetType == "from_address_edit_sheet") {
            val addressPair = ralnoNia.startAddress to ralnoNia.endAddress
            val wayPoints = ralnoNia.startWaypointId to ralnoNia.endWaypointId
            uploadRalnoNiaAddress(ralnoNia.ralnoNiaId, value, addressPair.second, wayPoints)
        }
        else  {
            val addressPair = ralnoNia.startAddress to ralnoNia.endAddress
            val wayPoints = ralnoNia.startWaypointId to ralnoNia.endWaypointId
            uploadRalnoNiaAddress(ralnoNia.ralnoNiaId, addressPair.first, value, wayPoints)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Writes the latest state under "uiState", the key the constructor reads when a later
        // instance is built with this handle.
        savedStateHandle["uiState"] = _uiState.value
    }

    /**
     * The range and its display text are stored first because the pager reload below keeps
     * dateFormatted only by reading it back from the state for CustomDate.
     */
    fun onCustomDateSelected(orgId: String, fromDate: String, toDate: String, dateFormatted: String) {
        _uiState.update {
            it.copy(dateRange = fromDate to toDate, dateFormatted = dateFormatted, selectedDateFilter = RalnoNiaDateFilter.CustomDate)
        }
        getMileageLogsPagerSource(orgId, dateFilter = RalnoNiaDateFilter.CustomDate, dateRangeValue = (fromDate to toDate))
    }

    /**
     * An empty address is resolved from lat and lng into mileageAddress, and the sheet named by
     * addrLabel is opened; a non-empty address just opens the sheet, which clears mileageAddress.
     */
    fun onEditAddress(address: String, lat: Double?, lng: Double?, addrLabel: String?) {
        if (TextUtils.isEmpty(address)){
            val resolvedAddress = MileageUtils.resolveAddress(context, lat, lng)
            _uiState.update {
                it.copy(mileageAddress = resolvedAddress, bottomSheetType = addrLabel)
            }
        }
        else {
            canShowBottomSheet(addrLabel)
        }
    }

    /**
     * Marks the log locally as expensed, passing the localized expensed status name, the expense
     * id and the amount.
     */
    fun onExpenseCreated(logId: String, expenseId: String, amount: String) {
        viewModelScope.launch {
            ralnoNiaRepo.expense(getContext().getString(RalnoNiaStatusFilter.expensed.statusName), logId, expenseId, amount)
        }
    }

    /**
     * Puts the log back to the localized unexpensed status locally.
     */
    fun onExpenseRemoved(logId: String) {
        viewModelScope.launch {
            ralnoNiaRepo.removeExpense(getContext().getString(RalnoNiaStatusFilter.unexpensed.statusName), logId)
        }
    }

    /**
     * Removes a single occurrence of the id from hiddenLogIds; an id that is not present leaves
     * the list unchanged.
     */
    fun onItemScrolled(reset: Boolean = false, id: String) {
        _uiState.update {
            val newList = ArrayList(it.hiddenLogIds).apply {
                remove(id)
            }
            it.copy(hiddenLogIds = newList)
        }
    }

    /**
     * Toggles the id: a selected id is removed, and any other id is appended.
     */
    fun onItemSelectOrUnselect(id: String) {
        _uiState.update {
            if (uiState.value.selectedIds.contains(id)) {
                it.copy(selectedIds = it.selectedIds.filter { it != id })
            } else {
                it.copy(selectedIds = it.selectedIds + id)
            }
        }
    }

    /**
     * Updates the stored amount in viewModelScope, and callers do not wait for it to finish.
     */
    fun onLogExpenseAmountChanged(logId: String, amount: String) {
        viewModelScope.launch {
            ralnoNiaRepo.updateExpenseAmount(logId, amount)
        }
    }

    fun onSearchQueryChanged(query: String) {
        setSearchQuery(query)
    }

    /**
     * An empty query only sets the search state to EmptyQuery without reloading; a non-empty one
     * sets Success and reloads the pager with the query, which forces the status filter to all.
     */
    fun onSearchTriggered(orgId: String, query: String) {
        if (TextUtils.isEmpty(query)) {
            _uiState.value.searchUiState.value = RalnoNiaSearchResultUiState.EmptyQuery
        } else {
            _uiState.value.searchUiState.value = RalnoNiaSearchResultUiState.Success
            getMileageLogsPagerSource(orgId, searchQuery = query)
        }
    }

    fun refreshRalnoNiaDetails(logId: String) {
        // Request code 3017 with the loader shown; on success the returned log is saved locally.
        sendApiRequest(3017, true) {
            ralnoNiaRepo.refreshDetails(logId)
        }
    }

    /**
     * Clears the selection when selectAll is false or when items has as many entries as are
     * already selected, so a second select-all acts as unselect-all. For example, 5 items with 5
     * selected gives none, and 5 items with 2 selected gives all 5. A null items with selectAll
     * true also ends empty.
     */
    fun selectOrUnselectAll(selectAll: Boolean = false, items: List<RalnoNia>? = null) {
        val finalList =  if (!selectAll || items?.size == uiState.value.selectedIds.size) {
            listOf()
        } else {
            items?.map { it.ralnoNiaId }
        }
        _uiState.update {
            it.copy(selectedIds = finalList ?: emptyList())
        }
    }

    fun setCanShowDisableManualMileage(canShow: MutableState<Boolean>) {
        canShowDisableManualMileage = canShow
    }

    /**
     * Replaces the Context used for preferences, string lookups and address resolution.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    fun setMileageLogsPager(flow: StateFlow<PagingData<RalnoNia>>) {
        mileageLogsPager = flow
    }

    fun setRefreshNeeded(refreshNeeded: Boolean) {
       isRefreshNeeded.value = refreshNeeded
    }

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    /**
     * The stored ids are what deleteMileageLogsFromServer later sends.
     */
    fun showDeleteMileageDialog(logIds: List<String>) {
        _uiState.update {
            it.copy(logIdsToDelete = logIds)
        }
    }

    override fun showProgressBar(
        canShow: Boolean,
        message: String?,
        isCancellable: Boolean
    ) {
        // Only acts when canShow is true; isLoading takes the isCancellable value and
        // loaderMessage takes the message, and a false call leaves apiState as it is.
        if (canShow) {
            _uiState.update {
                val apiState = it.apiState.copy(
                    isLoading = isCancellable,
                    loaderMessage = message
                )
                it.copy(apiState = apiState)
            }
        }
    }

    /**
     * Request code 3015, with the same payload shape as exclude so the handlers can read the ids
     * and the swipe flag back.
     */
    fun unexcludeMileageLogs(logIds: ArrayList<String>, showLoader: Boolean = true, isFromSwipe: Boolean = false) {
        val pay_load = hashMapOf<String, Any?>("mileage_log_id" to logIds, "is_from_swipe" to isFromSwipe)
        sendApiRequest(3015, showLoader, pay_load, "Unexcluding...") {
            ralnoNiaRepo.unexclude(logIds.joinToString(","))
        }
    }

    fun unmergeMileageLogs(logId: String) {
        // The single id is stored as a String, not a list, so the shared error branch finds
        // nothing to unhide.
        val payload = hashMapOf<String, Any?>("mileage_log_id" to logId)
        sendApiRequest(3020, payload = payload) {
            ralnoNiaRepo.unmerge(logId)
        }
    }

    fun updateCurrentSnackbar(message: String?) {
        _uiState.update {
            // A null message clears the current snackbar.
            it.copy(snackbarMessage = message)
        }
    }

    /**
     * Uploads one offline log outside sendApiRequest. Its id sits in uploadedIds while
     * getUploadInfo runs. A null result deletes the local log, while a pair stores its second
     * value as the log's error message, and the id leaves uploadedIds in both cases.
     */
    fun uploadRalnoNia(log: OfflineRalnoNiaEntity) {
        _uiState.update {
            it.copy(uploadedIds = it.uploadedIds + log.offlineRalnoNiaId)
        }
        viewModelScope.launch {
            val uploadInfo = offlineLogsManager.getUploadInfo(log.offlineRalnoNiaId, false)
            if (uploadInfo == null) {
                deleteOfflineLog(log.offlineRalnoNiaId)
            } else {
                ralnoNiaRepo.updateOfflineLogErrorMessage(log.offlineRalnoNiaId, uploadInfo.second)
            }
            _uiState.update {
                it.copy(uploadedIds = it.uploadedIds.filter { it != log.offlineRalnoNiaId })
            }
        }
    }

    fun uploadMileageLogs() {
        // Sets isLoading, waits for uploadAll(false) to finish, then clears isLoading and empties
        // uploadedIds.
        viewModelScope.launch {
            _uiState.update {
                it.copy(apiState = it.apiState.copy(isLoading = true))
            }
            offlineLogsManager.uploadAll(false)
            _uiState.update { it.copy(apiState = it.apiState.copy(isLoading = false), uploadedIds = emptyList()) }
        }
    }

}
