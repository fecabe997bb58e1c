/*
 * Holds one card's details as parsed from JSON by Gson, with each snake_case key mapped to a
 * property through SerializedName; owner, type and status carry no annotation, so they bind to
 * keys spelled exactly like the property. Because it implements java.io.Serializable, Java
 * serialization also requires any non-null Owner, IssuanceDetails and AddonCardSummary to be
 * serializable.
 */
package com.zoho.expense.expenseV2.ui.card.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and a missing key
 * keeps its default: false for the three non-null flags and null otherwise, so isParentCard can be
 * null as well as true or false. The counts are strings and must be parsed before arithmetic.
 */
data class CardDetails(
    @SerializedName("card_id")
    var cardId: String? = null,
    @SerializedName("card_name")
    var cardName: String? = null,
    @SerializedName("last_four")
    var lastFour: String? = null,
    @SerializedName("feed_source")
    var feedSource: String? = null,
    @SerializedName("source_type")
    var sourceType: String? = null,
    @SerializedName("is_parent_card")
    var isParentCard: Boolean? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    var owner: Owner? = null,
    var type: String? = null,
    @SerializedName("type_formatted")
    var typeFormatted: String? = null,
    @SerializedName("account_sub_type")
    var accountSubType: String? = null,
    @SerializedName("bank_name")
    var bankName: String? = null,
    @SerializedName("service_id")
    var serviceId: String? = null,
    @SerializedName("is_feeds_subscribed")
    var isFeedsSubscribed: Boolean = false,
    @SerializedName("is_feeds_active")
    var isFeedsActive: Boolean = false,
    @SerializedName("pending_transactions_count")
    var pendingTransactionsCount: String? = null,
    @SerializedName("feeds_last_refresh_date")
    var feedsLastRefreshDate: String? = null,
    @SerializedName("refresh_status_code")
    var refreshStatusCode: String? = null,
    @SerializedName("unapproved_count")
    var unapprovedCount: String? = null,
    @SerializedName("unexpensed_count")
    var unexpensedCount: String? = null,
    @SerializedName("is_direct_feed_account")
    var isDirectFeedAccount: Boolean = false,
    var status: String? = null,
    @SerializedName("status_formatted")
    var statusFormatted: String? = null,
    @SerializedName("issuance_details")
    var issuanceDetails: IssuanceDetails? = null,
    @SerializedName("addon_cards_summary")
    var addonCardSummary: AddonCardSummary? = null
) : Serializable
