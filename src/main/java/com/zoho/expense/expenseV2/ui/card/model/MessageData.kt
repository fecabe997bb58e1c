/*
 * Wraps the message identifier read from a response's message_id key.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

data class MessageData (
    @SerializedName("message_id")
    val messageId:String? = null,
)
