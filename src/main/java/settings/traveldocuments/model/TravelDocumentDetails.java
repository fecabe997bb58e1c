package settings.traveldocuments.model;

import java.io.Serializable;

/**
 * Reply model: one travel document of the user. ResponseHolder only keeps it; the members its other users read come in with
 * them (they are still out of the build).
 */
public class TravelDocumentDetails implements Serializable {
}
