package status;

import java.io.Serializable;

/**
 * Reply model: the status part of a reply (ResponseHolder.responseStatus). ResponseHolder only keeps it; the members its other users read come in with
 * them (they are still out of the build).
 */
public class ArrivalDateSetListener implements Serializable {
}
