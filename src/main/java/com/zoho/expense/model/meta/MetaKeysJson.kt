/*
 * Top-level meta response holding optional Data; it also extends ApiFailure.
 */
package com.zoho.expense.model.meta

import api.ApiFailure

data class MetaKeysJson (
    var data: Data? = null
): ApiFailure()
