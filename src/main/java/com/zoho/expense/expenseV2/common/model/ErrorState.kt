/*
 * Pairs an error code with a message, defaulting to 0 and an empty string. It is Serializable for
 * Java serialization.
 */
package com.zoho.expense.expenseV2.common.model

import java.io.Serializable

data class ErrorState(
    var errorCode: Int = 0,
    var message: String = ""
) : Serializable
