package customModule.remote

import androidx.paging.PagingSource
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem
import java.util.ArrayList

/**
 * Paged store of custom module list items keyed by integer page. The replace and clear calls take
 * a loader as their last argument and may return a suspension marker.
 */
interface CustomModuleListSource {
    fun getPagingSource(): PagingSource<Int, CustomModuleListItem>

    suspend fun replaceItems(arrayList: ArrayList<CustomModuleListItem>)

    suspend fun clearItems()
}
