package app.exceptions

import org.json.JSONObject

/** Records an application-not-responding report (ANRManagerImpl). */
interface ConnectionStore {
    fun recordANR(jsonObject: JSONObject, timeStamp: Long)
}
