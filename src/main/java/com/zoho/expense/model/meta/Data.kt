/*
 * Wraps the pending card enrollment read from pending_user_enrollment.
 */
package com.zoho.expense.model.meta

import com.google.gson.annotations.SerializedName as b_2
data class Data(
        @b_2("pending_user_enrollment")
        var pendingUserEnrollment: CardType? = null
)
