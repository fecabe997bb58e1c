/*
 * Gson fills a card's velocity control list and lifecycle controls; either stays null if absent.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class CardControls(
    @SerializedName("velocity_controls") var velocityControls: java.util.ArrayList<VelocityControls>? = null,
    @SerializedName("lifecycle_controls") var lifecycleControls : LifecycleControls? = null
)
