package activities.trip.create

import android.content.ContentProviderOperation
import android.content.Context
import android.database.Cursor
import database.ContractUris
import database.ProviderBatchWriter
import java.io.File

/**
 * The place sheet's lists: the cities (request 192) and the airports (request 193) the sign-in downloads as CSV,
 * kept in the `cities` table (text, country, country_code) and the `airport_code` table (airport_code, city,
 * country, country_code, display_name). The sheet lists the rows matching the typed text; a picked row is read by
 * its _id.
 */
object PlaceTables {

    private val CITY_COLUMNS = listOf("text", "country", "country_code")
    private val AIRPORT_COLUMNS = listOf("airport_code", "city", "country", "country_code", "display_name")

    /**
     * Replaces the airports' or the cities' rows with those of a downloaded CSV file: its header row names
     * each column, and the columns the table has are kept. A file without rows leaves the table as it is.
     */
    @JvmStatic
    fun keep(context: Context, airports: Boolean, path: String?) {
        val file = File(path ?: return)
        if (!file.isFile) return
        val records = records(file.readText())
        if (records.size < 2) return
        val header = records[0].map { it.trim() }
        val table = if (airports) ContractUris.AirportContract.contentUri else ContractUris.CitiesContract.contentUri
        val columns = if (airports) AIRPORT_COLUMNS else CITY_COLUMNS
        val operations = arrayListOf(ContentProviderOperation.newDelete(table).build())
        for (record in records.drop(1)) {
            if (record.size == 1 && record[0].isBlank()) continue
            val row = ContentProviderOperation.newInsert(table)
            header.forEachIndexed { i, column -> if (column in columns) row.withValue(column, record.getOrElse(i) { "" }) }
            operations.add(row.build())
        }
        if (operations.size < 2) return
        ProviderBatchWriter.applyBatch(context.contentResolver, operations)
    }

    /** The records of a CSV text: fields part at commas; a quoted field holds commas, line breaks and doubled quotes. */
    private fun records(text: String): List<List<String>> {
        val records = ArrayList<List<String>>()
        var fields = ArrayList<String>()
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (i < text.length) {
            val c = text[i]
            when {
                quoted && c == '"' && text.getOrNull(i + 1) == '"' -> field.append(text[i++])
                c == '"' -> quoted = !quoted
                quoted -> field.append(c)
                c == ',' || c == '\n' -> {
                    fields.add(field.toString())
                    field.setLength(0)
                    if (c == '\n') {
                        records.add(fields)
                        fields = ArrayList()
                    }
                }
                c != '\r' -> field.append(c)
            }
            i++
        }
        if (field.isNotEmpty() || fields.isNotEmpty()) {
            fields.add(field.toString())
            records.add(fields)
        }
        return records
    }

    /** The airports (by code, city or name) or the cities (by name) matching the typed text, by name. */
    @JvmStatic
    fun search(context: Context, airports: Boolean, query: String?): Cursor? {
        val like = "%" + query.orEmpty().trim() + "%"
        return if (airports) {
            context.contentResolver.query(ContractUris.AirportContract.contentUri, null,
                "airport_code LIKE ? OR city LIKE ? OR display_name LIKE ?", arrayOf(like, like, like), "display_name")
        } else {
            context.contentResolver.query(ContractUris.CitiesContract.contentUri, null, "text LIKE ?", arrayOf(like), "text")
        }
    }

    /** A picked airport row: its code, city, country and country code (empty when no row has the id). */
    @JvmStatic
    fun airportDetails(context: Context, id: Long): ArrayList<String> {
        val details = ArrayList<String>()
        context.contentResolver.query(android.net.Uri.withAppendedPath(ContractUris.AirportContract.contentUri, id.toString()),
            null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                for (column in arrayOf("airport_code", "city", "country", "country_code")) {
                    details.add(cursor.getString(cursor.getColumnIndexOrThrow(column)).orEmpty())
                }
            }
        }
        return details
    }
}
