package com.zoho.expense.expenseV2.common.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The signed-in user as the users/me reply carries it: the fields the card screens read (the
 * enrolment form, the default approver of a card request). Written from its callers.
 */
data class User(
    @b_2("user_id")
    var userId: String? = null,
    @b_2("first_name")
    var firstName: String? = null,
    @b_2("last_name")
    var lastName: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    @b_2("date_of_birth")
    var dateOfBirth: String? = null,
    @b_2("is_email_verified")
    var isEmailVerified: Boolean = false,
    @b_2("is_mobile_verified")
    var isMobileVerified: Boolean = false,
    @b_2("present_residential_address")
    var presentResidentialAddress: Address? = null,
    @b_2("default_approver_id")
    var defaultApproverId: String? = null,
    @b_2("default_approver_name")
    var defaultApproverName: String? = null,
    @b_2("default_approver_email")
    var defaultApproverEmail: String? = null
)
