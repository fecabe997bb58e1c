/*
 * Finds the loaded item nearest the paging anchor and returns its remote key. With no anchor or no
 * loaded items it returns null.
 */
package mileage.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingState
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity
import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity

@OptIn(ExperimentalPagingApi::class)
internal class RefreshRemoteKeyFetch(
    private val pagingState: PagingState<Int, RalnoNiaEntity>,
    private val repository: RalnoNiaRemoteMediator,
) {

    suspend operator fun invoke(): RemoteKeysEntity? {
        return pagingState.anchorPosition?.let { position ->
            val entity = if (pagingState.pages.none { it.data.isNotEmpty() }) {
                null
            } else {
                val closestItem = pagingState.let {
                    // Walks the pages, subtracting each skipped page's size. With 10 leading
                    // placeholders, page sizes 3, 2 and 4, and anchor 14, position 4 becomes page
                    // 1, index 1.
                    val index = (position - it.leadingPlaceholderCount).let { pos ->
                        var localPos = pos
                        var pageIndex = 0
                        while (pageIndex < it.pages.lastIndex && localPos > it.pages[pageIndex].data.lastIndex) {
                            localPos -= it.pages[pageIndex].data.size
                            pageIndex++
                        }
                        pageIndex to localPos
                    }

                    val firstNonEmpty = it.pages.first { page -> page.data.isNotEmpty() }
                    val lastNonEmpty = it.pages.last { page -> page.data.isNotEmpty() }

                    when {
                        // A position before the data falls back to the first loaded item, and one
                        // past the last page's end falls back to the last item. Empty pages are
                        // walked past, so the final branch always lands on an item.
                        index.second < 0 -> firstNonEmpty.data.first()
                        index.first == it.pages.lastIndex && index.second > it.pages.last().data.lastIndex -> lastNonEmpty.data.last()
                        else -> it.pages[index.first].data[index.second]
                    }
                }
                closestItem
            }
            // This return exits invoke with null and skips the lookup.
            repository.findFilterRemoteKey(entity?.ralnoNiaId ?: return null)
        }
    }
}
