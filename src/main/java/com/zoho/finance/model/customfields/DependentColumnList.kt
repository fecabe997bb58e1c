/*
 * Gson-mapped, serializable holder for a custom field's dependency: the field it depends on, a
 * label and a parameter name.
 */
package com.zoho.finance.model.customfields

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DependentColumnList(
    @SerializedName("dependent_on")
    var dependentOn: String? = null,
    var label: String? = null,
    @SerializedName("param_name")
    var paramName: String? = null,
) : Serializable
