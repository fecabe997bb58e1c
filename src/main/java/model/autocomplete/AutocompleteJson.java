package model.autocomplete;

import c.d.a_2;

import com.zoho.finance.clientapi.autocomplete.AutocompleteObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends a_2 and is Serializable, so results must stay serializable along with whatever a_2
 * holds.
 */
public final class AutocompleteJson extends a_2 implements Serializable {

    private ArrayList<AutocompleteObject> results;

    /**
     * Stores the given list as is; a null list leaves getResults returning null.
     */
    public final void setResults(ArrayList<AutocompleteObject> results) {
        this.results = results;
    }

    public final ArrayList<AutocompleteObject> getResults() {
        return results;
    }
}
