/*
 * Serializable summary of one custom-module record in a list, with raw and formatted name and
 * status plus three custom-field slots.
 */
package com.zoho.expense.expenseV2.ui.customModule.model

import java.io.Serializable

/**
 * Only the record ID defaults to an empty string; every other field may be null.
 */
data class CustomModuleListItem(val moduleRecordId : String = "", val moduleApiName: String? = null,
                                val recordName: String? = null, val recordNameFormatted: String? = null,
                                val status: String? = null, val statusFormatted: String? = null,
                                val firstCustomField: String? = null, val secondCustomField: String? = null,
                                val thirdCustomField: String? = null, val createdById: String? = null) : Serializable
