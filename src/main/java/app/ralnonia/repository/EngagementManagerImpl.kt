package app.ralnonia.repository

import androidx.paging.PagingSource
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter

/**
 * The logs list's paging source for a filter, as the repository's pager asks for it (written from
 * that call): the stored logs the remote mediator flagged for the search, the date range or all
 * statuses, or those of one status. Its order of precedence is the mediator's.
 */
@Suppress("UNCHECKED_CAST")
internal fun EngagementManagerImpl(
    repository: RalnoNiaRepositoryImpl,
    orgId: String,
    filterType: RalnoNiaStatusFilter,
    dateRangeFilter: RalnoNiaDateFilter,
    searchText: String?
): PagingSource<Int, RalnoNiaEntity> {
    val logs = repository.dataSources.source
    return when {
        searchText != null -> logs.getLogsForOrg(orgId)
        dateRangeFilter != RalnoNiaDateFilter.AsOfNow ->
            if (filterType == RalnoNiaStatusFilter.all) logs.getRalnoNiaList(orgId) else logs.getOfflineLog(orgId, filterType.name)
        filterType == RalnoNiaStatusFilter.all -> logs.getLogDetails(orgId) as PagingSource<Int, RalnoNiaEntity>
        else -> logs.getLogsByStatus(orgId, filterType.name)
    }
}
