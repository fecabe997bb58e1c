/*
 * Wraps an EncryptionKey read from the data field; null when absent.
 */
package com.zoho.expense.expenseV2.ui.card.model

data class CardSSNEncryption(
    val data: EncryptionKey? = null
)
