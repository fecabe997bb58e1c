package trips;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.expense.ExpenseApi;

import model.trips.tripDetails.TripDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.ResponseParser;
import response.Response;
import response.ResponseHolder;
import users.UsersParser;

/**
 * The trips list, 25 a page, as ExpensesFetcher loads expenses.
 */
public final class TripsApi extends ExpenseApi {

    /**
     * filterBy goes into filter_by; a non-empty lastModifiedTime asks only for trips changed since.
     */
    public final Response fetchTrips(int page, String filterBy, String lastModifiedTime) {
        StringBuilder url = new StringBuilder(buildUrl("trips", "", pageQuery(page, 25, "&filter_by=" + filterBy) + "&formatneeded=true"));
        if (!TextUtils.isEmpty(lastModifiedTime)) {
            url.append(encodeParam("&last_modified_time=", lastModifiedTime));
        }
        ResponseHolder holder = get(url.toString(), new TripsParser());
        return new Response(holder.getTrips(), holder.getPageContext());
    }

    /** The "trips" array of the reply, each trip on its JSON names, and the page context. */
    public static final class TripsParser implements ResponseParser {

        @Override
        public ResponseHolder parse(JSONObject jsonObject) {
            ResponseHolder holder = new ResponseHolder();
            if (jsonObject.optInt("code") == 0) {
                Gson gson = new Gson();
                List<TripDetails> trips = new ArrayList<>();
                JSONArray array = jsonObject.optJSONArray("trips");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        trips.add(gson.fromJson(array.optJSONObject(i).toString(), TripDetails.class));
                    }
                }
                holder.setTrips(trips);
                holder.setPageContext(UsersParser.parsePageContext(jsonObject));
            }
            holder.setCode(jsonObject.optInt("code"));
            holder.setMessage(jsonObject.optString("message"));
            return holder;
        }
    }
}
