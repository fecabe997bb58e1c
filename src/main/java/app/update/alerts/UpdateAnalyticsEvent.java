/*
 * Holds one update analytics event and exposes it as an EngagementBatch. getPayload builds a new
 * JSON object from the fields on each call, and size reports the character length of that JSON
 * text. edge and networkStatus stay mutable and start as "" and -1, so any value set before
 * getPayload runs goes into the payload.
 */
package app.update.alerts;

import app.engagement.EngagementBatch;
import text.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateAnalyticsEvent implements EngagementBatch {
   public final String action;
   public final long sessionStartTime;
   public final long triggeredTime;
   public final String updateId;
   public String edge;
   public int networkStatus;

   public UpdateAnalyticsEvent(String action, long sessionStartTime, long triggeredTime, String updateId) {
      this.action = action;
      this.sessionStartTime = sessionStartTime;
      this.triggeredTime = triggeredTime;
      this.updateId = updateId;
      this.edge = "";
      this.networkStatus = -1;
   }

   @Override
   public final int getCount() {
      // A fixed count of 5, whatever the payload holds.
      return 5;
   }

   @Override
   public final JSONObject getPayload() {
      try {
         String action = this.action;
         JSONObject payload;
         // A null or empty action gives a null payload, and size then reports 0.
         if (StringUtils2.isNullOrEmpty(action)) {
            payload = null;
         } else {
            payload = new JSONObject();
            payload.put("action", action);
            payload.put("sessionstarttime", this.sessionStartTime);
            payload.put("triggeredtime", this.triggeredTime);
            payload.put("updateid", this.updateId);
            payload.put("edge", this.edge);
            payload.put("networkstatus", this.networkStatus);
            // networkbandwidth is always written as 0.
            payload.put("networkbandwidth", 0);
         }

         return payload;
      } catch (JSONException e) {
         // sneakyThrow rethrows the JSONException itself without wrapping it, so callers see a
         // checked exception that is not declared.
         throw sneakyThrow(e);
      }
   }

   @Override
   public final int size() {
      // The payload is rebuilt here rather than cached, so the length follows the current edge and
      // networkStatus values.
      JSONObject payload = this.getPayload();
      int length;
      if (payload != null) {
         String json = payload.toString();
         if (json != null) {
            length = json.length();
            return length;
         }
      }

      length = 0;
      return length;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
