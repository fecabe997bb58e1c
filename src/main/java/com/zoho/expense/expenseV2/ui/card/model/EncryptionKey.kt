/*
 * Holds a key's modulus and exponent as strings, both nullable.
 */
package com.zoho.expense.expenseV2.ui.card.model

data class EncryptionKey(
    val modulus: String? = null,
    val exponent: String? = null
)
