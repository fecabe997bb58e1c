package roles;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.settings.users.RolesDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.ResponseParser;
import permissions.EntityPermissions;
import permissions.UserPermissions;
import response.ResponseHolder;

/**
 * One role ("role": its details, the edit page's form or a save's reply, with its "permissions"
 * per entity). The service builds it with type 1, a single role.
 */
public final class RoleDetailsParser implements ResponseParser {
    public final int type;

    public RoleDetailsParser(int type) {
        this.type = type;
    }

    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        ResponseHolder holder = new ResponseHolder();
        JSONObject role = jsonObject.optJSONObject("role");
        if (jsonObject.optInt("code") == 0 && role != null) {
            RolesDetails details = new Gson().fromJson(role.toString(), RolesDetails.class);
            // The role's permissions per entity, in the shape the role form sends them back.
            JSONArray permissions = role.optJSONArray("permissions");
            if (permissions != null) {
                UserPermissions userPermissions = new UserPermissions();
                userPermissions.entityPermissions = new Gson().fromJson(permissions.toString(),
                        new TypeToken<ArrayList<EntityPermissions>>() { }.getType());
                details.setUserPermissionsDetails(userPermissions);
            }
            holder.setRoleDetails(details);
        }
        holder.setCode(jsonObject.optInt("code"));
        holder.setMessage(jsonObject.optString("message"));
        return holder;
    }
}
