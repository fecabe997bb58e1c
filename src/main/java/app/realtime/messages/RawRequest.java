/*
 * Request whose path is whatever body holds. body starts null and must be set before toMap, which
 * cannot store a null path.
 */
package app.realtime.messages;

import java.util.Hashtable;

public final class RawRequest extends BaseRequest {
   public String body;

   public RawRequest(int type, Hashtable payload) {
      super(type, payload);
   }

   @Override
   public final String getPath() {
      return this.body;
   }
}
