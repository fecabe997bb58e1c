/*
 * Drives Paging 3 remote loading of mileage logs. Each load first turns the stored remote key of
 * the item at the edge of the loaded data into a page number. It then fetches that page from
 * apiService, with parameters built from the active search, date or status filter, and writes the
 * logs plus one remote key per log through dao. Each filter combination maps to one key table name
 * and one key suffix. getRemoteKeys must build the same pair that load stores, or lookups miss.
 */
package mileage.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import com.zoho.mileage_tracker_library.common.api.ApiResult
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.MileageLogsJson
import k7.LocationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralnonia.datasource.OfflineRalnoNiaSyncCallback
import retrofit2.HttpException
import java.io.IOException

/**
 * The filters are fixed for the mediator's lifetime. searchText takes priority over a date filter,
 * which takes priority over the status filter.
 */
@OptIn(ExperimentalPagingApi::class)
class RalnoNiaRemoteMediator(
    private val orgId : String,
    private val dao: OfflineRalnoNiaSyncCallback,
    private val apiService: LocationSettings,
    private val filterType: RalnoNiaStatusFilter,
    private val dateRangeFilter: RalnoNiaDateFilter,
    private val searchText: String?,
    private val dateRange: Pair<String, String>?
) : RemoteMediator<Int, RalnoNiaEntity>() {

    // Looks up the remote key of a log in the table that belongs to the active filter.
    private suspend fun getRemoteKeys(ralnoNiaId: String): RemoteKeysEntity? {
        // The key is the log id joined with the search text, so the same log gets a separate key
        // for each search term.
        return if (searchText != null) {
            dao.remoteKeysQuery(ralnoNiaId + searchText, orgId, "mileage_logs__search_filter")
        } else if (dateRangeFilter != RalnoNiaDateFilter.AsOfNow) {
            // With no explicit range the enum name is the suffix. With a range the two ends are
            // concatenated, so first "x" and second "y" give id + "xy".
            val currentDateFilter = if (dateRange == null) {
                dateRangeFilter.name
            } else {
                "" + dateRange.first + dateRange.second
            }
            dao.remoteKeysQuery(ralnoNiaId + currentDateFilter, orgId, "mileage_logs__date_filter")
        } else {
            // This fallback table name must match the one load builds for keys with no search and
            // an AsOfNow date filter.
            dao.remoteKeysQuery(ralnoNiaId + filterType.name, orgId, "mileage_logs_" + filterType.name)
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, RalnoNiaEntity>
    ): MediatorResult {
        // getKeyPageData yields either a finished Success or an Int page, and the cast relies on
        // these being its only two shapes.
        val page = when (val pageKeyData = getKeyPageData(loadType, state)) {
            is MediatorResult.Success -> return pageKeyData
            else -> pageKeyData as Int
        }
        return try {
            val offset: Int = page
            val paramsMap = HashMap<String, String>().apply {
                put("formatneeded", "true")
                put("sort_column", "start_time")
                put("sort_order", "D")
                // A search always sends the all status value, ignoring filterType. Otherwise the
                // status value is joined with the date type by a comma unless the date filter is
                // AsOfNow.
                if (searchText != null) {
                    put("search_text", searchText)
                    put("filter_by", RalnoNiaStatusFilter.all.value)
                } else {
                    put(
                        "filter_by",
                        if (dateRangeFilter == RalnoNiaDateFilter.AsOfNow) filterType.value else "${filterType.value},${dateRangeFilter.type}"
                    )
                    // A CustomDate filter sends empty strings for both dates when dateRange is
                    // null.
                    if (dateRangeFilter == RalnoNiaDateFilter.CustomDate) {
                        put("from_date", dateRange?.first ?: "")
                        put("to_date", dateRange?.second ?: "")
                    }
                }
            }
            // The page number goes out as the offset, with the page size taken from the paging
            // config.
            val responseRes = apiService.getMileageLogs(paramsMap, offset, state.config.pageSize)

            // An Error ends the load with its message. Success data is cast to MileageLogsJson,
            // which may be null.
            val response: MileageLogsJson? = when (responseRes) {
                is ApiResult.Error -> return MediatorResult.Error(Exception(responseRes.message))
                is ApiResult.Success<*> -> responseRes.data as MileageLogsJson?
            }
            val pageContext = response?.pageContext
            // Only an explicit false ends pagination. A missing pageContext or null hasMorePage
            // keeps a nextKey.
            val paginationEnded = pageContext?.hasMorePage == false
            if (loadType == LoadType.REFRESH) {
                // The dao calls follow the same priority order as the keys. Each branch passes
                // loadOfflineLogs the table name that matches its key table.
                when {
                    searchText != null -> {
                        dao.syncPendingLogs()
                        dao.loadOfflineLogs("mileage_logs__search_filter")
                    }
                    dateRangeFilter != RalnoNiaDateFilter.AsOfNow -> {
                        dao.clearOfflineLogs()
                        dao.loadOfflineLogs("mileage_logs__date_filter")
                    }
                    filterType != RalnoNiaStatusFilter.all ->{
                        dao.syncOfflineLogs(filterType.name)
                        dao.loadOfflineLogs("mileage_logs_" + filterType.name)
                    }
                    else ->{
                        dao.fetchOfflineLogs()
                        dao.loadOfflineLogs("mileage_logs_" + filterType.name)
                    }
                }
            }
            // Pages start at 1, so page 1 stores no prevKey. For offset 3 with more pages, every
            // log on the page gets prev 2 and next 4.
            val prevKey = if (offset == 1) null else offset - 1
            val nextKey = if (paginationEnded) null else offset + 1
            // Built with the same three-way order and naming as getRemoteKeys, so later lookups
            // find these rows.
            val remoteKeysEntity = response?.mileageLogs?.map {
                if (searchText != null) {
                    RemoteKeysEntity(
                        it.ralnoNiaId + searchText,
                        "mileage_logs__search_filter",
                        prevKey,
                        nextKey
                    )
                } else if (dateRangeFilter != RalnoNiaDateFilter.AsOfNow){
                    val currentDateFilter = if (dateRange == null) {
                        dateRangeFilter.name
                    } else {
                        "" + dateRange.first + dateRange.second
                    }
                    RemoteKeysEntity(
                        it.ralnoNiaId + currentDateFilter,
                        "mileage_logs__date_filter",
                        prevKey,
                        nextKey
                    )
                }  else {
                    RemoteKeysEntity(
                        it.ralnoNiaId + filterType.name,
                        "mileage_logs_" + filterType.name,
                        prevKey,
                        nextKey
                    )
                }
            }
            // The org is set after construction because the constructor calls here pass none.
            remoteKeysEntity?.forEach { it.orgId = this.orgId }
            // Receives null when the response or its log list is null.
            dao.insertRemoteKeys(remoteKeysEntity)

            response?.mileageLogs?.let {
                dao.saveMileageLogs(
                    it,
                    orgId,
                    filterType == RalnoNiaStatusFilter.all,
                    dateRangeFilter != RalnoNiaDateFilter.AsOfNow,
                    searchText != null
                )
            }

            // Any IOException or HttpException from the calls above becomes an Error. Other
            // exceptions propagate.
            MediatorResult.Success(endOfPaginationReached = paginationEnded)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }

    // Returns the page to load, or a finished MediatorResult.Success when there is nothing to load.
    suspend fun getKeyPageData(
        loadType: LoadType,
        state: PagingState<Int, RalnoNiaEntity>
    ): Any {
        return when (loadType) {
            LoadType.REFRESH -> {
                // The keys of the item nearest the anchor give the page it came from. For example,
                // nextKey 4 means page 3. A missing anchor, item, key or nextKey restarts at page
                // 1.
                val remoteKeys = withContext(Dispatchers.IO) {
                    state.anchorPosition?.let { position ->
                        state.closestItemToPosition(position)?.ralnoNiaId?.let { getRemoteKeys(it) }
                    }
                }
                remoteKeys?.nextKey?.minus(1) ?: 1
            }
            LoadType.PREPEND -> {
                val remoteKeys = withContext(Dispatchers.IO) {
                    state.firstItemOrNull()?.let { getRemoteKeys(it.ralnoNiaId) }
                }
                val prevKey = remoteKeys?.prevKey
                // When keys exist but have no prevKey, the first page is loaded and prepending
                // ends. With no keys at all, it reports Success without ending.
                prevKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
            LoadType.APPEND -> {
                val remoteKeys = withContext(Dispatchers.IO) {
                    state.lastItemOrNull()?.let { getRemoteKeys(it.ralnoNiaId) }
                }
                val nextKey = remoteKeys?.nextKey
                // As with PREPEND, a stored key with a null nextKey ends appending, while a
                // missing key does not.
                nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
        }
    }
}
