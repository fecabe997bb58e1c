package traveldetails.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply model: the "traveler" of a travel details reply, with the traveler's addresses (home and
 * work).
 */
public class TravelerDetails implements Serializable {

    @SerializedName("addresses")
    private ArrayList<Address> addresses = new ArrayList<>();

    public ArrayList<Address> getAddresses() {
        return addresses;
    }
}
