/*
 * Wraps one FidelToken, read from the JSON key data and null when absent.
 */
package model.card

import com.zoho.finance.model.common.BaseJsonModel as a_2
import java.io.Serializable

data class FidelData
    (
        val data: FidelToken? = null

    ) : a_2(), Serializable
