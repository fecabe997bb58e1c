/*
 * Immutable value for one permission row: title and description, a grant state that may be null, a
 * drawable resource, dialog text, a permission key and two flags. equals, hashCode and toString
 * compare and print field by field. Changes are made by copying, as markPermissionAsked does. A
 * mask constructor fills in defaults, so callers pass only the fields they have.
 */
package app.permissions;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionData {
    public final String title;
    public final String description;
    /**
     * Nullable: equals compares it with a null-safe check and hashCode counts null as 0.
     */
    public final Boolean isGranted;
    /**
     * Set to -1 when defaulted through the mask constructor.
     */
    public final int drawableInt;
    public final String dialogContent;
    /**
     * PermissionRequestAction2 compares this with Android permission strings and with the
     * battery_saver_permission key.
     */
    public final String permission;
    public final boolean isPermissionAsked;
    public final boolean isPermanentlyDeclined;

    /**
     * Mask 255 sets bits 1 through 128, so every field takes its default: empty strings, null
     * grant state, drawable -1 and both flags false.
     */
    public PermissionData() {
        this(null, null, null, 0, null, null, false, 255);
    }

    /**
     * Returns a copy that differs only in isPermissionAsked being true; the input object is left
     * unchanged.
     */
    public static PermissionData markPermissionAsked(PermissionData data) {
        return new PermissionData(data.title, data.description, data.isGranted, data.drawableInt, data.dialogContent, data.permission, true, data.isPermanentlyDeclined);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionData)) {
            return false;
        }
        PermissionData permissionData = (PermissionData) other;
        if (!Intrinsics.areEqual((Object) this.title, (Object) permissionData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.description, (Object) permissionData.description)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.isGranted, (Object) permissionData.isGranted)) {
            return false;
        }
        if (this.drawableInt != permissionData.drawableInt) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dialogContent, (Object) permissionData.dialogContent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.permission, (Object) permissionData.permission)) {
            return false;
        }
        if (this.isPermissionAsked != permissionData.isPermissionAsked) {
            return false;
        }
        return this.isPermanentlyDeclined == permissionData.isPermanentlyDeclined;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on title, description, dialogContent and permission, so
        // those must be non-null here; only isGranted is null-checked.
        int hash = this.title.hashCode();
        int partial = ((hash * 31) + this.description.hashCode()) * 31;
        if (this.isGranted == null) {
            hash = 0;
        } else {
            hash = this.isGranted.hashCode();
        }
        // Folds each field in declaration order by multiplying by 31, so objects that are equal
        // under equals also hash equally.
        int combined = ((((((((partial + hash) * 31) + Integer.hashCode(this.drawableInt)) * 31) + this.dialogContent.hashCode()) * 31) + this.permission.hashCode()) * 31) + Boolean.hashCode(this.isPermissionAsked);
        return (combined * 31) + Boolean.hashCode(this.isPermanentlyDeclined);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PermissionData(title=").append(this.title).append(", description=").append(this.description).append(", isGranted=").append(this.isGranted).append(", drawableInt=").append(this.drawableInt).append(", dialogContent=").append(this.dialogContent).append(", permission=").append(this.permission).append(", isPermissionAsked=").append(this.isPermissionAsked).append(", isPermanentlyDeclined=").append(this.isPermanentlyDeclined).append(')');
        return sb.toString();
    }

    // Each set bit of the mask replaces the matching argument with its default value;
    // isPermissionAsked always starts as false.
    public PermissionData(String str, String str2, Boolean bool, int i, String str3, String str4, boolean z, int i2) {
        // Example: mask 240 sets bits 16, 32, 64 and 128, so dialogContent and permission become
        // empty and isPermanentlyDeclined false, while title, description, isGranted and the
        // drawable are kept; mask 192 also keeps dialogContent and permission.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? null : bool, (i2 & 8) != 0 ? -1 : i, (i2 & 16) != 0 ? "" : str3, (i2 & 32) != 0 ? "" : str4, false, (i2 & 128) != 0 ? false : z);
    }

    /**
     * Stores every value as given, with no defaults or checks.
     */
    public PermissionData(String title2, String description2, Boolean isGranted2, int drawableInt2, String dialogContent2, String permission2, boolean isPermissionAsked2, boolean isPermanentlyDeclined2) {
        this.title = title2;
        this.description = description2;
        this.isGranted = isGranted2;
        this.drawableInt = drawableInt2;
        this.dialogContent = dialogContent2;
        this.permission = permission2;
        this.isPermissionAsked = isPermissionAsked2;
        this.isPermanentlyDeclined = isPermanentlyDeclined2;
    }
}
