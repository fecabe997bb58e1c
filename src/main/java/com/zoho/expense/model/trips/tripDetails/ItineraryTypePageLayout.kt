/*
 * Holds one travel mode's layout as two lists: entries that have a customfield_id and entries that
 * are entity customization fields.
 */
package com.zoho.expense.model.trips.tripDetails

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import model.settings.EntityCustomizationField
import java.util.ArrayList

data class ItineraryTypePageLayout(
    @SerializedName("custom_fields")
    val customFields: ArrayList<CustomField>? = null,
    @SerializedName("entity_customization_field")
    val entityCustomizationField: ArrayList<EntityCustomizationField>? = null
)
