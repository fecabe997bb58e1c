package model.settings.users;

import java.io.Serializable;

import permissions.UserPermissions;

import adapter.JsonFieldName;

/**
 * One role with its JSON key mapping. The boolean fields default to false whenever the key is
 * absent.
 */
public final class RolesDetails implements Serializable {
    public static final int $stable = 8;
    @JsonFieldName("role_description")
    private String description;
    @JsonFieldName("role_displayname")
    private String roleDispName;
    @JsonFieldName("role_id")
    private String roleId;
    @JsonFieldName("role_name")
    private String roleName;
    @JsonFieldName("can_approve")
    private boolean isCanApprove;
    @JsonFieldName("can_submit")
    private boolean isCanSubmit;
    @JsonFieldName("is_default")
    private boolean isDefault;
    /**
     * This field has no JsonFieldName annotation, unlike the others, and is assigned only through
     * its setter.
     */
    private UserPermissions userPermissionsDetails;

    public final String getDescription() {
        return this.description;
    }

    public final String getRoleDispName() {
        return this.roleDispName;
    }

    public final String getRoleId() {
        return this.roleId;
    }

    public final String getRoleName() {
        return this.roleName;
    }

    public final UserPermissions getUserPermissionsDetails() {
        return this.userPermissionsDetails;
    }

    public final boolean isCanApprove() {
        return this.isCanApprove;
    }

    public final boolean isCanSubmit() {
        return this.isCanSubmit;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    /**
     * The setter names drop the "is" prefix of the fields they assign, so setCanApprove writes
     * isCanApprove.
     */
    public final void setCanApprove(boolean canApprove) {
        this.isCanApprove = canApprove;
    }

    public final void setCanSubmit(boolean canSubmit) {
        this.isCanSubmit = canSubmit;
    }

    /**
     * Assigns isDefault, which is mapped to the is_default JSON key.
     */
    public final void setDefault(boolean isDefaultRole) {
        this.isDefault = isDefaultRole;
    }

    public final void setDescription(String roleDescription) {
        this.description = roleDescription;
    }

    public final void setRoleDispName(String displayName) {
        this.roleDispName = displayName;
    }

    public final void setRoleId(String id) {
        this.roleId = id;
    }

    public final void setRoleName(String name) {
        this.roleName = name;
    }

    public final void setUserPermissionsDetails(UserPermissions userPermissions) {
        this.userPermissionsDetails = userPermissions;
    }
}
