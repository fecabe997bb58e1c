/*
 * Describes the layout rules for a trip form from one response: allowed booking sources and
 * enabled travel modes as plain strings, plus custom fields and entity customization fields. It
 * extends ApiFailure for failure details and has no setters, so its contents come only from
 * parsing.
 */
package model.trips.tripPageLayout;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.settings.EntityCustomizationField;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class TripPageLayout extends ApiFailure implements Serializable {

    /**
     * Entries are raw strings from the payload; this class neither validates nor deduplicates
     * them.
     */
    @SerializedName("allowed_booking_sources")
    private ArrayList<String> allowedBookingSources;

    @SerializedName("custom_fields")
    private List<CustomField> customFields;

    @SerializedName("enabled_travel_modes")
    private ArrayList<String> enabledTravelModes;

    @SerializedName("entity_customization_field")
    private ArrayList<EntityCustomizationField> entityCustomizationField;

    public final ArrayList<String> getAllowedBookingSources() {
        return this.allowedBookingSources;
    }

    public final List<CustomField> getCustomFields() {
        return this.customFields;
    }

    public final ArrayList<String> getEnabledTravelModes() {
        return this.enabledTravelModes;
    }

    public final ArrayList<EntityCustomizationField> getEntityCustomizationField() {
        return this.entityCustomizationField;
    }
}
