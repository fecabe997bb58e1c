/*
 * Checked exception with a message and an error code assigned after construction.
 */
package app.ui.attrs;

public final class ErrorCodeException extends Exception {
   public int errorCode;

   public ErrorCodeException(String message) {
      super(message);
   }
}
