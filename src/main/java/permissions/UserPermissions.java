package permissions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply model: the permissions of a role, per entity. ResponseHolder keeps it; the role form
 * (CreateRoleActivity) reads and edits its entities.
 */
public class UserPermissions implements Serializable {
    public ArrayList<EntityPermissions> entityPermissions;
}
