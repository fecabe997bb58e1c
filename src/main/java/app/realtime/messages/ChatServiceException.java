/*
 * Exception built from a message that can also carry error details assigned after construction.
 */
package app.realtime.messages;

import app.timeout.ExpiryListener;

public final class ChatServiceException extends ExpiryListener {
   public ErrorDetails details;

   public ChatServiceException(String message) {
      super(message);
   }
}
