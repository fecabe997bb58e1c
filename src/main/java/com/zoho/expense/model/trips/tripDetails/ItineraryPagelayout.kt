/*
 * Holds the itinerary page layouts, one for each of six travel modes, plus the names of the
 * enabled travel modes. Gson fills each property from its serialized name, and these names match
 * the top-level keys that the trip itinerary deserializer writes.
 */
package com.zoho.expense.model.trips.tripDetails

import com.google.gson.annotations.SerializedName
import api.ApiFailure
import java.util.ArrayList

data class ItineraryPagelayout(
    @SerializedName("flight_page_layout")
    val flightPageLayout: ItineraryTypePageLayout? = null,
    @SerializedName("hotel_page_layout")
    val hotelPageLayout: ItineraryTypePageLayout? = null,
    @SerializedName("car_page_layout")
    val carPageLayout: ItineraryTypePageLayout? = null,
    @SerializedName("bus_page_layout")
    val busPageLayout: ItineraryTypePageLayout? = null,
    @SerializedName("train_page_layout")
    val trainPageLayout: ItineraryTypePageLayout? = null,
    @SerializedName("ferry_page_layout")
    val ferryPageLayout: ItineraryTypePageLayout? = null,
    @SerializedName("enabled_travel_modes")
    val enabledTravelModes: ArrayList<String>? = null
) : ApiFailure()
