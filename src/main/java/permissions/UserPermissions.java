package permissions;

import java.io.Serializable;

/**
 * Reply model: the permissions of a role, per entity. ResponseHolder only keeps it; the members its other users read come in with
 * them (they are still out of the build).
 */
public class UserPermissions implements Serializable {
}
