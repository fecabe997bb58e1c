/*
 * Acts as a Paging RemoteMediator for custom module records. On refresh or append it reads the
 * last saved page details from the page store and requests the next page from the remote source
 * with fixed sort and filter parameters. It then writes the returned records through the list
 * source. The page details saved under the "custom_module_list" key link one append to the next,
 * so each successful load saves its page before the following append reads it.
 */
package app.custommodule.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zoho.expense.expenseV2.common.model.PageDetails
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleList
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem
import core.result.Result
import customModule.remote.CustomModuleListSource
import customModule.remote.CustomViewRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import page.cache.PageStore

@OptIn(ExperimentalPagingApi::class)
class CustomModulePagingSource(
    private val repository: CustomModuleListSource,
    private val remoteSource: CustomViewRemoteSource,
    private val store: PageStore,
    private val selectedCustomModuleFilter: String,
    private val api: String,
    private val fieldNames: List<String>
): RemoteMediator<Int, CustomModuleListItem>() {

    /**
     * Page numbering starts at one. REFRESH always asks for this page, and APPEND falls back to it
     * when nothing is saved, so a first append on an empty store requests page 2.
     */
    private val initialPageInt = 1
    override suspend fun load(loadType: LoadType, state: PagingState<Int, CustomModuleListItem>): MediatorResult {
        return try {
            // Bridges the callback-style store lookup into this coroutine; a null result means no
            // page has been saved yet.
            val pageDetails = suspendCoroutineUninterceptedOrReturn<PageDetails?> { store.getPage("custom_module_list", it) }

            val pageInt =  when(loadType){
                LoadType.REFRESH -> initialPageInt
                // Backward loading is not supported: PREPEND reports the end at once, with no
                // request made.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                // Example: with page 3 saved, an append requests page 4.
                LoadType.APPEND -> (pageDetails?.page ?: initialPageInt) + 1
            }

            // Records are sorted on created_time with sort order D and filtered by the selected
            // filter.
            val queryParams = linkedMapOf<String, String>("formatneeded" to "true").apply {
                put("sort_order", "D")
                put("filter_by", selectedCustomModuleFilter)
                put("sort_column", "created_time")
            }

            // Stays false unless a successful response reports hasMorePage as "false", so Empty
            // results and responses without page details leave paging open.
            var endOfPaginationReached = false
            @Suppress("UNCHECKED_CAST")
            val request = remoteSource.getCustomViewsPage(api, fieldNames, queryParams, pageInt, state.config.pageSize) as Flow<Result<*>>
            // A Failure throws out of this collection, and the catch below turns it into
            // MediatorResult.Error.
            request.collectLatest{
                    when(it){
                        is Result.Success -> {
                            val moduleList = it.value as CustomModuleList
                            moduleList.moduleRecords?.let { customModuleList ->
                                if (loadType == LoadType.REFRESH) {
                                    // On refresh, both the cached items and the saved page are
                                    // wiped before new records are stored, so later appends count
                                    // on from the page this response returns.
                                    repository.clearItems()
                                    suspendCoroutineUninterceptedOrReturn<Unit> { c -> store.deletePage("custom_module_list", c) }
                                }
                                repository.replaceItems(customModuleList)
                            }
                            // Copies the server's page details into a store entity under the same
                            // key that load reads, so the next APPEND continues after this page.
                            val page = moduleList.pageDetails?.let { details ->
                                PageDetails().apply {
                                    entity = "custom_module_list"
                                    this.page = details.page
                                    perPage = details.perPage
                                    hasMorePage = details.hasMorePage
                                }
                            }
                            page?.let { saved -> suspendCoroutineUninterceptedOrReturn<Unit> { store.savePage(saved, it) } }
                            // The server reports whether more pages exist as a string
                            endOfPaginationReached = (page?.hasMorePage == "false")

                        }

                        is Result.Empty -> {

                        }

                        is Result.Failure -> {
                            throw Exception(it.errorMessage)
                        }
                    }
                }
            MediatorResult.Success(endOfPaginationReached)
        }catch (e:Exception){
            MediatorResult.Error(e)
        }
    }
}
