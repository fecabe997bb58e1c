package api.parsers;

import java.util.ArrayList;

import org.json.JSONObject;

import parser.ResponseParser;
import response.ResponseHolder;

/**
 * The organisation's date templates (today, this week …), in the order of the given range keys.
 */
public final class DateTemplatesParser implements ResponseParser {
    public ResponseHolder responseHolder;
    public String[] keys;

    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        ResponseHolder holder = responseHolder != null ? responseHolder : new ResponseHolder();
        JSONObject templates = jsonObject.optJSONObject("date_templates");
        ArrayList<String> dateTemplates = new ArrayList<>();
        if (templates != null && keys != null) {
            for (String key : keys) {
                if (templates.has(key)) {
                    dateTemplates.add(templates.optString(key));
                }
            }
        }
        holder.setDateTemplates(dateTemplates);
        holder.setCode(jsonObject.optInt("code"));
        holder.setMessage(jsonObject.optString("message"));
        return holder;
    }
}
