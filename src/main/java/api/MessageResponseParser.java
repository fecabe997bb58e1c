package api;

import org.json.JSONObject;

import parser.ResponseParser;
import response.ResponseHolder;

/**
 * The reply of an action (submit, approve, delete …): only its "code" and "message" are read.
 */
public class MessageResponseParser implements ResponseParser {

    @Override
    public ResponseHolder parse(JSONObject jsonObject) {
        ResponseHolder holder = new ResponseHolder();
        holder.setCode(jsonObject.optInt("code"));
        holder.setMessage(jsonObject.optString("message"));
        return holder;
    }
}
