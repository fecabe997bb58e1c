/*
 * Holds one bank or card account as Gson reads it from JSON. Each property is bound to its JSON
 * key through SerializedName on its backing field. CardList carries lists of these, and
 * Serializable lets instances be passed whole.
 */
package model.card

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults: accountId stays an empty string, the three flags stay false and
 * the rest stay null. accountId is also filled from the key card_id.
 */
data class CardDetails(

    @field:b_2(value = "account_id", alternate = ["card_id"])
    var accountId: String = "",

    @field:b_2(value = "account_name")
    var accountName: String? = null,

    @field:b_2(value = "account_number")
    var accountNumber: String? = null,

    @field:b_2(value = "account_type_formatted")
    var accountTypeFormatted: String? = null,

    @field:b_2(value = "bank_name")
    var bankName: String? = null,

    @field:b_2(value = "feed_source")
    var feedSource: String? = null,

    @field:b_2(value = "account_sub_type")
    var accountSubType: String? = null,

    @field:b_2(value = "account_sub_type_formatted")
    var accountSubTypeFormatted: String? = null,

    @field:b_2(value = "uncategorized_transactions")
    var uncategorizedTransactionsCount: String? = null,

    @field:b_2(value = "currency_id")
    var currencyId: String? = null,

    @field:b_2(value = "currency_code")
    var currencyCode: String? = null,

    @field:b_2(value = "currency_symbol")
    var currencySymbol: String? = null,

    @field:b_2(value = "is_feeds_subscribed")
    var isFeedsSubscribed: Boolean = false,

    @field:b_2(value = "is_feeds_active")
    var isFeedsActive: Boolean = false,

    @field:b_2(value = "is_active")
    var isActive: Boolean = false,

    @field:b_2(value = "date")
    var requestedOn: String? = null,

    @field:b_2(value = "expires_on")
    var expiresOn: String? = null,

    @field:b_2(value = "last_numbers")
    var lastNumbers: String? = null,

    @field:b_2(value = "refresh_status_code")
    var refreshStatusCode: String? = null
) : Serializable
