/*
 * A MessageException subtype that adds nothing but its own type to catch by.
 */
package app.error2;

public final class InvalidInputException extends MessageException {
    public InvalidInputException(String message) {
        super(message);
    }
}
