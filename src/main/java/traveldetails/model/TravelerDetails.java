package traveldetails.model;

import java.io.Serializable;

/**
 * Reply model: the "traveler" of a travel details reply. TravelDetailsResp only keeps it; the
 * members its other users read come in with them (they are still out of the build).
 */
public class TravelerDetails implements Serializable {
}
