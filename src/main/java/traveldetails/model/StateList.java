package traveldetails.model;

import java.io.Serializable;

/**
 * Reply model: one state of the "states" list of a state list reply. StateListResponse only keeps
 * it; the members its other users read come in with them (they are still out of the build).
 */
public class StateList implements Serializable {
}
