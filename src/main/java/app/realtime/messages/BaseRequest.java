/*
 * Base for realtime requests: each instance gets a random UUID id and its creation time, holds a
 * payload plus headers and cookies, and serialises to a short-keyed Hashtable whose path comes
 * from the subclass's getPath. toMap is the single place that builds the wire form, and toString
 * prints it.
 */
package app.realtime.messages;

import app.error2.UnavailableException;

import java.util.Hashtable;
import java.util.UUID;

public abstract class BaseRequest {
   /**
    * Starts at 0 and is not changed here.
    */
   public int attempts = 0;
   public RequestCallback callback;
   public ListAccumulator chunked;
   public final Hashtable<String, String> cookies;
   public final Hashtable<String, String> headers;
   public final Hashtable payload;
   public final String requestId;
   public final long timestamp;
   public int type = -1;

   public BaseRequest(int type, Hashtable payload) {
      this.requestId = UUID.randomUUID().toString();
      this.type = type;
      this.timestamp = System.currentTimeMillis();
      this.payload = payload;
      this.headers = new Hashtable<>();
      this.cookies = new Hashtable<>();
   }

   /**
    * The prefix check is case-sensitive: "X-Trace" is stored, while "x-trace" or "Accept" throw
    * UnavailableException and leave the headers unchanged.
    */
   public final void addHeader(String name, String value) throws UnavailableException {
      if (!name.startsWith("X-")) {
         String message = "Unable to add Header " + name + ", (Why? : Only X-* headers supported)";
         throw new UnavailableException(message);
      } else {
         this.headers.put(name, value);
      }
   }

   public abstract String getPath();

   /**
    * Hashtable rejects null values, so a null getPath result or null payload makes toMap throw
    * NullPointerException.
    */
   public final Hashtable toMap() {
      Hashtable map = new Hashtable();
      map.put("i", this.requestId);
      map.put("o", this.getPath());
      // Headers and cookies are left out when empty, so a bare request carries only the i, o and d
      // keys.
      if (!this.headers.isEmpty()) {
         map.put("h", this.headers);
      }

      map.put("d", this.payload);
      if (!this.cookies.isEmpty()) {
         map.put("c", this.cookies);
      }

      return map;
   }

   @Override
   public final String toString() {
      return this.toMap().toString();
   }
}
