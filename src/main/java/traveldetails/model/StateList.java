package traveldetails.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply model: one state of the "states" list of a state list reply: its code and its name (the
 * traveller details screen matches an address's state code against them).
 */
public class StateList implements Serializable {
    /** The state's code, as an address's state_code holds it. */
    @SerializedName("id")
    private String id;

    /** The state's name. */
    @SerializedName("text")
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /** The state picker lists the states by name. */
    @Override
    public String toString() {
        return text;
    }
}
