/*
 * Gson response model that extends ApiFailure with a list of custom buttons, read from the JSON
 * key custombuttons, and that can be passed around as Serializable.
 */
package com.zoho.expense.model.common;

import java.io.Serializable;
import java.util.ArrayList;

import model.meta.CustomButton;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class CustomButtonResponse extends ApiFailure implements Serializable {
    public static final int $stable = 8;
    @SerializedName("custombuttons")
    private ArrayList<CustomButton> custombuttons;

    /**
     * Stays null when the response has no custombuttons key.
     */
    public final ArrayList<CustomButton> getCustombuttons() {
        return this.custombuttons;
    }

    public final void setCustombuttons(ArrayList<CustomButton> custombuttons) {
        this.custombuttons = custombuttons;
    }
}
