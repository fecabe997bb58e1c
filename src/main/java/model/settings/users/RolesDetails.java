/*
 * Describes one user role, with Gson annotations mapping the JSON keys role_description,
 * role_displayname, role_id, role_name, can_approve, can_submit and is_default onto differently
 * named fields. The attached UserPermissions object has no annotation. Boolean getters keep the is
 * prefix, while their setters drop it.
 */
package model.settings.users;

import java.io.Serializable;

import permissions.UserPermissions;

import com.google.gson.annotations.SerializedName;

public final class RolesDetails implements Serializable {
    public static final int $stable = 8;
    /**
     * The annotation, not the field name, sets the JSON key, so renaming a field is harmless, but
     * changing an annotation string stops that key from matching.
     */
    @SerializedName("role_description")
    private String description;
    @SerializedName("role_displayname")
    private String roleDispName;
    @SerializedName("role_id")
    private String roleId;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("can_approve")
    private boolean isCanApprove;
    @SerializedName("can_submit")
    private boolean isCanSubmit;
    @SerializedName("is_default")
    private boolean isDefault;
    /**
     * Without an annotation, Gson can only match this field under its own name,
     * userPermissionsDetails; otherwise it is filled through setUserPermissionsDetails.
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
     * Setter names drop the is prefix of their fields, so setCanApprove writes isCanApprove and
     * setDefault writes isDefault.
     */
    public final void setCanApprove(boolean canApprove) {
        this.isCanApprove = canApprove;
    }

    public final void setCanSubmit(boolean canSubmit) {
        this.isCanSubmit = canSubmit;
    }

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
