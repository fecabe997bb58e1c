/*
 * Gson model of one card program's enrollment progress and the user who requested it.
 */
package com.zoho.expense.model.meta

import com.google.gson.annotations.SerializedName as b_2
/**
 * All three flags default to false when they are built in code.
 */
data class EnrollmentDetails(
        @b_2("is_enrollment_requested")
        var isEnrollmentRequested: Boolean = false,
        @b_2("is_basic_profile_updated")
        var isBasicProfileUpdated: Boolean = false,
        @b_2("is_enrollment_completed")
        var isEnrollmentCompleted: Boolean = false,
        @b_2("enrollment_requested_by")
        var enrollmentRequestedBy: EnrollmentRequestedBy? = null
)
