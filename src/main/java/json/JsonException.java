package json;

/**
 * Unchecked base exception for JSON errors, so callers do not have to declare or catch it.
 */
public class JsonException extends RuntimeException {

  /**
   * Constructs an exception object sith the given message.
   *
   * @param message Exception message
   */
  public JsonException(String message) {
    super(message);
  }

  /**
   * Constructs an exception object sith the given message and cause.
   *
   * @param message Exception message
   * @param cause   the cause for this exception
   */
  public JsonException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Constructs an exception object sith the given cause.
   *
   * @param cause the cause for this exception
   */
  public JsonException(Throwable cause) {
    super(cause);
  }
}
