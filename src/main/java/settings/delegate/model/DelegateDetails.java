package settings.delegate.model;

import java.io.Serializable;

/**
 * Reply model: a delegate set up to act for the user. ResponseHolder only keeps it; the members its other users read come in with
 * them (they are still out of the build).
 */
public class DelegateDetails implements Serializable {
}
