/*
 * Holds one generic autocomplete row that can carry trip, country or destination details next to
 * the shared text and id. text and id are required: their getters throw while null and their
 * setters reject null. The five other strings are optional and pass null through unchanged, and
 * the class is Serializable so a row can be handed on whole.
 */
package com.zoho.finance.model.autocomplete;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generic autocomplete row; text and id read the batch_number and batch_in_id keys of the
 * batch type or plain text and id keys, so a payload without any of those keys leaves them unset.
 */
public final class DefaultAutoCompleteObject implements Serializable {
    /**
     * When both batch_number and text appear in one payload, Gson keeps whichever it reads last.
     * On output Gson writes batch_number rather than text, so a round trip renames the key.
     */
    @SerializedName(value = "batch_number", alternate = {"text"})
    public String text;

    @SerializedName(value = "batch_in_id", alternate = {"id"})
    public String id;

    private String display_name;
    private String entity;
    private String trip_name;
    private String country;
    private String destination;

    public final String getCountry() {
        return country;
    }

    public final String getDestination() {
        return destination;
    }

    public final String getDisplay_name() {
        return display_name;
    }

    public final String getEntity() {
        return entity;
    }

    public final String getId() {
        String id = this.id;
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException naming text when neither key was parsed and
     * setText was never called, so callers must not read text on a row built without it.
     */
    public final String getText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    public final String getTrip_name() {
        return trip_name;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setDestination(String destination) {
        this.destination = destination;
    }

    public final void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public final void setEntity(String entity) {
        this.entity = entity;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }
}
