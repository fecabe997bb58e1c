package model.settings.users;

import java.io.Serializable;

/**
 * Reply model: one entry of the "invite_users" list of a user details reply. UserDetails only
 * keeps it; the members its other users read come in with them (they are still out of the build).
 */
public class InviteUsers implements Serializable {
}
