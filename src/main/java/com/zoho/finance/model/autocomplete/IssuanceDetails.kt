/*
 * Holds optional Amex issuance details; amex stays null when not supplied.
 */
package com.zoho.finance.model.autocomplete

data class IssuanceDetails(
    var amex: Amex? = null
)
