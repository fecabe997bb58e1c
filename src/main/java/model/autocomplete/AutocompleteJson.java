package model.autocomplete;

import com.zoho.finance.model.common.BaseJsonModel;

import com.zoho.finance.clientapi.autocomplete.AutocompleteObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends BaseJsonModel and is Serializable, so results must stay serializable along with whatever it
 * holds.
 */
public final class AutocompleteJson extends BaseJsonModel implements Serializable {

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
