/*
 * Response wrapper that adds a public list of StateDetails to ApiFailure. The field and getStates
 * share one list reference, so both ways of reading it see the same contents.
 */
package model.meta;

import com.zoho.expense.model.meta.StateDetails;

import java.io.Serializable;
import java.util.ArrayList;

import api.ApiFailure;

public final class MetaStatesJson extends ApiFailure implements Serializable {
    public static final int $stable = 8;
    public ArrayList<StateDetails> states;

    public final ArrayList<StateDetails> getStates() {
        return states;
    }

    public final void setStates(ArrayList<StateDetails> states) {
        this.states = states;
    }
}
