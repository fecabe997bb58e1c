package activities.trip.create

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import database.ContractUris
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The place sheet's lists: the cities (cityCSV.csv) and the airports (airportCSV.csv) the app gets from its
 * server, kept in the `cities` table (text, country, country_code) and the `airport_code` table (airport_code,
 * city, country, country_code, display_name). The sheet lists the rows matching the typed text; a picked row is
 * read by its _id.
 */
object PlaceTables {

    private val TABLES = arrayOf(
        arrayOf("cityCSV.csv", ContractUris.CitiesContract.contentUri.toString(), "text country country_code"),
        arrayOf("airportCSV.csv", ContractUris.AirportContract.contentUri.toString(), "airport_code city country country_code display_name"),
    )

    /**
     * Fills each empty table from the server's list (its reply's "data": one object a row, by column) off the
     * main thread; [done] runs on the main thread once both are in.
     */
    @JvmStatic
    fun fill(context: Context, done: Runnable?) {
        val app = context.applicationContext
        val prefs = app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val baseUrl = prefs.getString("zf_service_url", "").orEmpty().trimEnd('/')
        val orgId = prefs.getString("org_id", "").orEmpty()
        Thread {
            for ((file, uri, columns) in TABLES) {
                val table = android.net.Uri.parse(uri)
                val count = app.contentResolver.query(table, arrayOf("_id"), null, null, null)?.use { it.count } ?: 0
                if (count > 0 || baseUrl.isEmpty()) continue
                try {
                    val connection = URL("$baseUrl/api/v3/$file?organization_id=$orgId").openConnection() as HttpURLConnection
                    val reply = connection.inputStream.bufferedReader().use { it.readText() }
                    connection.disconnect()
                    val rows = JSONObject(reply).optJSONArray("data") ?: continue
                    for (i in 0 until rows.length()) {
                        val row = rows.optJSONObject(i) ?: continue
                        val values = ContentValues()
                        columns.split(" ").forEach { values.put(it, row.optString(it)) }
                        app.contentResolver.insert(table, values)
                    }
                } catch (e: Exception) {
                    // No list: the sheet stays empty until the form opens again.
                }
            }
            if (done != null) Handler(Looper.getMainLooper()).post(done)
        }.start()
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
