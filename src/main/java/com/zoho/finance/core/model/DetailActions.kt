/*
 * Serializable record of one action: its id, its name and an optional integer icon.
 */
package com.zoho.finance.core.model

import java.io.Serializable

data class DetailActions(
    var actionId: String = "",
    var actionName: String = "",
    var actionIcon: Int? = null
) : Serializable
