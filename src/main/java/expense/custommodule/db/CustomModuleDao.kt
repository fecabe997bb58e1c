package expense.custommodule.db

import androidx.paging.PagingSource
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem

/** The custom module records kept for the list screen (table custom_module_list of the app's Room database). */
interface CustomModuleDao {
    /** Stores the records, a record already kept under the same id replaced. */
    suspend fun insertAll(items: List<CustomModuleListItem>)

    /** The kept records page by page, in the order they were stored. */
    fun getAll(): PagingSource<Int, CustomModuleListItem>

    /** Empties the table, as a refresh from the first page does. */
    suspend fun clearAll()
}
