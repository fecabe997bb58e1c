package permissions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One permission of a role's entity, under the keys the role form sends it with: its key
 * ("permission"), the label the form shows beside its checkbox and whether it is on ("is_enabled").
 */
public class Permission implements Serializable {
    @SerializedName("permission")
    public String name;
    public String label;
    @SerializedName("is_enabled")
    public boolean isEnabled;
}
