/*
 * Adds a Country list to whatever ApiFailure carries; the getter hands back the held list itself,
 * so edits to it change this object.
 */
package model.meta;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.Country;

import api.ApiFailure;

public final class Countries extends ApiFailure implements Serializable {
    public static final int $stable = 8;
    private ArrayList<Country> countries;

    public final ArrayList<Country> getCountries() {
        return countries;
    }

    public final void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }
}
