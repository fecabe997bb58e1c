/*
 * Describes one card entry in the card list, mapped from snake_case JSON keys through Gson's
 * @SerializedName annotations. Every property has a default value, so Kotlin also generates a
 * no-argument constructor for the class, which lets keys missing from the JSON keep those
 * defaults.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName

/**
 * The three count fields are kept as strings rather than numbers. isParentCard is nullable but
 * defaults to false. The two feed flags are non-null booleans that also default to false.
 */
data class CardListItemDetails(
    val id: Int = 0,
    @SerializedName("card_id") var cardId: String = "",
    @SerializedName("card_name") var cardName: String? = null,
    @SerializedName("last_four") var lastFour: String? = null,
    @SerializedName("feed_source") var feedSource: String? = null,
    @SerializedName("source_type") var sourceType: String? = null,
    var type: String? = null,
    @SerializedName("pending_transactions_count") var pendingTransactionsCount: String? = null,
    @SerializedName("unapproved_count") var unapprovedCount: String? = null,
    @SerializedName("unexpensed_count") var unexpensedCount: String? = null,
    @SerializedName("account_sub_type") var accountSubType: String? = null,
    @SerializedName("is_parent_card") var isParentCard: Boolean? = false,
    var status: String? = null,
    @SerializedName("status_formatted") var statusFormatted: String? = null,
    @SerializedName("bank_name") var bankName: String? = null,
    @SerializedName("service_id") var serviceId: String? = null,
    @SerializedName("is_feeds_subscribed") var isFeedsSubscribed: Boolean = false,
    @SerializedName("is_feeds_active") var isFeedsActive: Boolean = false,
    var owner: Owner? = null,
    @SerializedName("issuance_details") var issuanceDetails: IssuanceDetailsForList? = null,
    var cardType : String? = null
)
