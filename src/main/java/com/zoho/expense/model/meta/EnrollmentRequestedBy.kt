/*
 * Identifies the user who requested an enrollment; every field is nullable.
 */
package com.zoho.expense.model.meta

import com.google.gson.annotations.SerializedName as b_2
/**
 * zuid has no serialized-name annotation, so Gson matches it by its field name.
 */
data class EnrollmentRequestedBy(
        @b_2("user_email")
        var userEmail: String? = null,
        @b_2("user_id")
        var userId: String? = null,
        @b_2("user_name")
        var userName: String? = null,
        var zuid: String? = null
)
