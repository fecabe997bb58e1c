package com.zoho.expense.expenseV2.common.model

import com.zoho.finance.model.common.BaseJsonModel

/**
 * The users/me and users/{id} reply: the status envelope and the user. Written from its callers.
 */
data class UserDetailsResponse(
    var user: User? = null
) : BaseJsonModel()
