package expense.custommodule.db

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.MultiTaskCallable
import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem
import page.cache.DeletePagesQuery
import page.cache.TransactionCallable
import java.util.concurrent.Callable

/**
 * The custom module records' DAO on the app's Room database: the insert runs through the shared
 * MultiTaskCallable (task 2), the clear through TransactionCallable (task 1), each in a transaction.
 */
class CustomModuleDao_Impl(db: RoomDatabase) : CustomModuleDao {
    @JvmField
    val __db: RoomDatabase = db

    @JvmField
    val database: RoomDatabase = db

    @JvmField
    val insertAdapter: EntityInsertionAdapter<CustomModuleListItem> = object : EntityInsertionAdapter<CustomModuleListItem>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `custom_module_list` (`moduleRecordId`,`moduleApiName`,`recordName`,`recordNameFormatted`,`status`,`statusFormatted`,`firstCustomField`,`secondCustomField`,`thirdCustomField`,`createdById`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CustomModuleListItem) {
            statement.bindString(1, entity.moduleRecordId)
            val values = listOf(entity.moduleApiName, entity.recordName, entity.recordNameFormatted, entity.status,
                entity.statusFormatted, entity.firstCustomField, entity.secondCustomField, entity.thirdCustomField, entity.createdById)
            values.forEachIndexed { i, value ->
                if (value == null) statement.bindNull(i + 2) else statement.bindString(i + 2, value)
            }
        }
    }

    /** DELETE FROM custom_module_list (the shared statement's second table). */
    @JvmField
    val deletionAdapter: SharedSQLiteStatement = DeletePagesQuery(db, 1)

    override suspend fun insertAll(items: List<CustomModuleListItem>) {
        CoroutinesRoom.execute(__db, true, MultiTaskCallable(2, this, ArrayList(items)))
    }

    override suspend fun clearAll() {
        CoroutinesRoom.execute(__db, true, TransactionCallable(1, this))
    }

    override fun getAll(): PagingSource<Int, CustomModuleListItem> = ListPagingSource(__db)

    /** Pages of the table by offset; a change to the table invalidates the source, so the list reloads. */
    private class ListPagingSource(private val db: RoomDatabase) : PagingSource<Int, CustomModuleListItem>() {
        private val observer = object : InvalidationTracker.Observer(arrayOf("custom_module_list")) {
            override fun onInvalidated(tables: Set<String>) {
                invalidate()
            }
        }

        init {
            db.invalidationTracker.addObserver(observer)
            registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
        }

        override fun getRefreshKey(state: PagingState<Int, CustomModuleListItem>): Int? =
            state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomModuleListItem> {
            val offset = params.key ?: 0
            val items = CoroutinesRoom.execute(db, false, Callable {
                db.query("SELECT * FROM custom_module_list LIMIT ? OFFSET ?", arrayOf<Any?>(params.loadSize, offset)).use { read(it) }
            })
            val prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize)
            val nextKey = if (items.size < params.loadSize) null else offset + items.size
            return LoadResult.Page(items, prevKey, nextKey)
        }

        private fun read(cursor: Cursor): List<CustomModuleListItem> {
            val items = ArrayList<CustomModuleListItem>()
            fun text(column: String): String? = cursor.getColumnIndex(column).let { if (it < 0 || cursor.isNull(it)) null else cursor.getString(it) }
            while (cursor.moveToNext()) {
                items.add(CustomModuleListItem(text("moduleRecordId") ?: "", text("moduleApiName"), text("recordName"),
                    text("recordNameFormatted"), text("status"), text("statusFormatted"), text("firstCustomField"),
                    text("secondCustomField"), text("thirdCustomField"), text("createdById")))
            }
            return items
        }
    }
}
