package com.zoho.mileage_tracker_library.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response of a bulk mileage log action (exclude, unexclude, delete): data lists the logs the
 * server could not act on, each with its own code and message.
 */
class BulkApiJsonModel : BaseJsonModel(), Serializable {
    @SerializedName("data")
    val data: ArrayList<BulkApiItem>? = null
}

class BulkApiItem(
    @SerializedName("mileage_log_id")
    val ralnoNiaId: String = "",
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null
) : Serializable
