package roles;

import com.google.gson.Gson;

import model.settings.users.RolesDetails;

import org.json.JSONObject;

import parser.ResponseParser;
import response.ResponseHolder;

/**
 * One role ("role": its details, the edit page's form or a save's reply). The service builds it
 * with type 1, a single role.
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
            holder.setRoleDetails(details);
        }
        holder.setCode(jsonObject.optInt("code"));
        holder.setMessage(jsonObject.optString("message"));
        return holder;
    }
}
