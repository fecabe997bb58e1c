package roles;

import com.google.gson.Gson;

import java.util.ArrayList;

import model.settings.users.RolesDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.ResponseParser;
import response.ResponseHolder;
import users.UsersParser;

/**
 * A page of the organisation's roles ("roles") and its page context.
 */
public final class RolesParser implements ResponseParser {
    public ResponseHolder responseHolder = new ResponseHolder();

    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        ResponseHolder holder = responseHolder;
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            ArrayList<RolesDetails> roles = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("roles");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    roles.add(gson.fromJson(array.optJSONObject(i).toString(), RolesDetails.class));
                }
            }
            holder.setRolesArrayList(roles);
            holder.setPageContext(UsersParser.parsePageContext(jsonObject));
        }
        holder.setCode(jsonObject.optInt("code"));
        holder.setMessage(jsonObject.optString("message"));
        return holder;
    }
}
