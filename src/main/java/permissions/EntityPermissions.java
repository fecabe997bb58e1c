package permissions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A role's permissions on one entity (expense_report, approvals, employee_reimbursement, setting),
 * under the keys the role form sends them with.
 */
public class EntityPermissions implements Serializable {
    public String entity;
    @SerializedName("can_create")
    public boolean canCreate;
    @SerializedName("can_edit")
    public boolean canEdit;
    @SerializedName("can_delete")
    public boolean canDelete;
    @SerializedName("can_view")
    public boolean canView;
    @SerializedName("full_access")
    public boolean fullAccess;
    @SerializedName("more_permissions")
    public ArrayList<Permission> morePermissions;
}
