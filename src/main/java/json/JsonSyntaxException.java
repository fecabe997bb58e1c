package json;

/**
 * This is an unchecked exception; which means you can catch it but do not have to unless you
 * want to have special handling for this error.
 */
public final class JsonSyntaxException extends JsonException {

  /**
   * Constructs an exception object sith the given message.
   *
   * @param message Exception message
   */
  public JsonSyntaxException(String message) {
    // Thrown for malformed JSON; unchecked because it extends JsonException.
    super(message);
  }

  /**
   * Constructs an exception object sith the given message and cause.
   *
   * @param message Exception message
   * @param cause   the cause for this exception
   */
  public JsonSyntaxException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Constructs an exception object sith the given cause.
   *
   * @param cause the cause for this exception
   */
  public JsonSyntaxException(Throwable cause) {
    super(cause);
  }
}
