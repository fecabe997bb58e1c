// Stand-in for Room's paging artifact (androidx.room:room-paging, not served): the paging source the
// generated list queries extend. It pages the given query with LIMIT/OFFSET (offsets are the keys),
// maps each page's cursor through convertRows, and invalidates itself when one of the named tables
// changes (through the database's InvalidationTracker).
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    private val registered = AtomicBoolean(false)

    /** Turns the rows of one page into items. */
    abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(observer)
            registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
        }
        return withContext(db.queryExecutor.asCoroutineDispatcher()) {
            db.runInTransaction(Callable { loadPage(params) })
        }
    }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val count = countRows()
        val key = params.key ?: 0
        var offset: Int
        var limit = params.loadSize
        when (params) {
            is LoadParams.Prepend -> {
                offset = maxOf(0, key - params.loadSize)
                limit = key - offset
            }
            is LoadParams.Append -> offset = key
            is LoadParams.Refresh -> {
                offset = key
                // A refresh past the end (rows were removed) shows the last page instead of nothing.
                if (offset >= count) offset = maxOf(0, count - params.loadSize)
            }
        }
        val items = queryPage(limit, offset)
        if (invalid) return LoadResult.Invalid()
        val end = offset + items.size
        return LoadResult.Page(
            data = items,
            prevKey = if (offset <= 0 || items.isEmpty()) null else offset,
            nextKey = if (end >= count || items.isEmpty()) null else end,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - end)
        )
    }

    private fun countRows(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.sql + " )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryPage(limit: Int, offset: Int): List<Value> {
        val args = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.sql + " ) LIMIT ? OFFSET ?", args + 2)
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(args + 1, limit.toLong())
        query.bindLong(args + 2, offset.toLong())
        val cursor = db.query(query, null)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchor = state.anchorPosition ?: return null
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }
}
