package database

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Base of ExpenseDatabaseHelper: the context and the company it works for, its reads through the
 * app's content provider, and the forms with default arguments that its callers use.
 */
abstract class AttachmentView2 {

    lateinit var context: Context

    lateinit var companyId: String

    fun query(uri: Uri, projection: Array<out String?>?, selection: String?, selectionArgs: Array<out String?>?, sortOrder: String?): Cursor =
        context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)!!

    abstract fun queryEntities(type: Int, projection: Array<out String?>?, selection: String?, selectionArgs: Array<out String?>?, orderby: String?): ArrayList<*>?

    /** Every row of the company when only the type is given. */
    fun queryWithDefaults(type: Int, projection: Array<out String?>? = null, selection: String = "companyID=?",
                          selectionArgs: Array<out String?> = arrayOf(companyId), orderby: String = ""): ArrayList<*>? =
        queryEntities(type, projection, selection, selectionArgs, orderby)

    fun getList(type: Int, selection: String = "companyID=?", selectionArgs: Array<out String?> = arrayOf(companyId),
                orderby: String? = ""): ArrayList<*>? =
        queryEntities(type, null, selection, selectionArgs, orderby ?: "")
}
