package users;

import com.google.gson.Gson;

import java.util.ArrayList;

import model.common.PageContext;
import model.settings.users.User;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.ResponseParser;
import response.ResponseHolder;

/**
 * A page of the organisation's users ("users", or the one "user" of a save) and its page context.
 */
public final class UsersParser implements ResponseParser {
    public ResponseHolder responseHolder = new ResponseHolder();

    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        ResponseHolder holder = responseHolder;
        if (jsonObject.optInt("code") == 0) {
            Gson gson = new Gson();
            ArrayList<User> users = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("users");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    users.add(gson.fromJson(array.optJSONObject(i).toString(), User.class));
                }
            } else if (jsonObject.has("user")) {
                users.add(gson.fromJson(jsonObject.optJSONObject("user").toString(), User.class));
            }
            holder.setUserDetailsArrayList(users);
            holder.setPageContext(parsePageContext(jsonObject));
        }
        holder.setCode(jsonObject.optInt("code"));
        holder.setMessage(jsonObject.optString("message"));
        return holder;
    }

    /** The reply's "page_context" (page, per_page, has_more_page), or null when it has none. */
    public static PageContext parsePageContext(JSONObject jsonObject) {
        JSONObject json = jsonObject.optJSONObject("page_context");
        if (json == null) {
            return null;
        }
        PageContext pageContext = new PageContext();
        pageContext.setPage(json.optInt("page"));
        pageContext.setPer_page(json.optString("per_page"));
        pageContext.setHas_more_page(json.optString("has_more_page"));
        return pageContext;
    }
}
