/*
 * Holds one filter's id, name, parameter and selection flag, and is Serializable.
 */
package model.common

import java.io.Serializable

data class FilterModel(
        var id: Int? = null,
        var filter_name: String? = null,
        var filter_param: String? = null,
        var isSelected: Boolean = false
) : Serializable
