/*
 * Identifies a user by id, name and email, each read from its own JSON key and left null if
 * absent.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("user_id")
    var userId: String?= null,

    @SerializedName("user_name")
     var userName:String? =null,

    @SerializedName("user_email")
    var userEmail:String? = null,
)
