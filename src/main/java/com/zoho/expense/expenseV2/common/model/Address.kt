/*
 * Holds a postal address read by Gson. Every field is nullable and defaults to null, so a missing
 * key leaves that field null.
 */
package com.zoho.expense.expenseV2.common.model

import com.google.gson.annotations.SerializedName as b_2
/**
 * Fields tagged b_2 read snake_case JSON keys such as zip_code. The others use their own property
 * names.
 */
data class Address(
    @b_2("state_code")
    var stateCode: String? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    @b_2("zip_code")
    var zipCode: String? = null,
    @b_2("address_line_1")
    var addressLine1: String? = null,
    @b_2("address_line_2")
    var addressLine2: String? = null
)
