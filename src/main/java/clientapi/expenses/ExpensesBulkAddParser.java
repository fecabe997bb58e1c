/*
 * Turns a bulk-add expense reply into the shared ResponseHolder. A reply whose code is the string
 * 0 gets an ExpenseMarker recorded, and every parsed reply gets its message and numeric code
 * copied in.
 */
package clientapi.expenses;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

import response.ResponseHolder;

public final class ExpensesBulkAddParser implements ResponseParser {

    /**
     * This must be set before parse is called; parse writes into this object and returns it rather
     * than creating a new one.
     */
    public ResponseHolder responseHolder;
    @Override
    public final ResponseHolder parse(JSONObject json) {
        ResponseHolder holder = responseHolder;
        try {
            if (json.getString("code").equals("0")) {
                ExpenseMarker mark = new ExpenseMarker();
                json.getString("message");
                if (json.has("error_info") && json.getJSONArray("error_info").length() > 0) {
                    JSONArray infoArray = json.getJSONArray("error_info");
                    for (int index = 0; index < infoArray.length(); index++) {
                        JSONObject infoJson = infoArray.getJSONObject(index);
                        infoJson.getString("message");
                    }
                }
                holder.setExpensesBulkAdd(mark);
            }
            String message = json.getString("message");
            int code = Integer.parseInt(json.getString("code"));
            holder.setMessage(message);
            holder.setCode(code);
        } catch (NumberFormatException e) {
            holder.setMessage(e.getMessage());
            holder.setCode(1);
        } catch (JSONException e) {
            holder.setMessage(e.getMessage());
            holder.setCode(1);
        }
        return holder;
    }
}
