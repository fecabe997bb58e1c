/*
 * A batch handed to saveEngagements, exposing a count, a size and a JSON payload.
 */
package app.engagement;

import org.json.JSONObject;

public interface EngagementBatch {
    int getCount();
    JSONObject getPayload();
    int size();
}
