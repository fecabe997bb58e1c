/*
 * Holds the enrollment state for the amex and zohocard card programs.
 */
package com.zoho.expense.model.meta

data class CardType(
        var amex: EnrollmentDetails? = null,
        var zohocard: EnrollmentDetails? = null
)
