/*
 * Gson model for the Amex enrollment state, read from "is_enrollment_completed" and false by
 * default.
 */
package com.zoho.finance.model.autocomplete

import com.google.gson.annotations.SerializedName

data class Amex(
    @SerializedName("is_enrollment_completed")
    var isEnrollmentCompleted: Boolean = false
)
