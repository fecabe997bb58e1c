/*
 * Wraps a JSON response that carries two lists of CardDetails, bank accounts and consent entries;
 * either list stays null when its key is absent.
 */
package model.card

import com.zoho.finance.model.common.BaseJsonModel as a_2
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class CardList
(
    @field:b_2(value = "bankaccounts")
    val bankAccounts: ArrayList<CardDetails>? = null,
    @field:b_2(value = "fidel_consent_list")
    val fidelConsentList:ArrayList<CardDetails>? = null,
) : a_2(), Serializable
