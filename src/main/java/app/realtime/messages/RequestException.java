/*
 * Throwable carrying a reason string, which getMessage returns instead of the superclass message.
 */
package app.realtime.messages;

public final class RequestException extends Throwable {
   public final String reason;

   public RequestException(String reason) {
      this.reason = reason;
   }

   @Override
   public final String getMessage() {
      return this.reason;
   }
}
