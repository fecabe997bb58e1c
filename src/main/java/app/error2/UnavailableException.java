/*
 * A final MessageException subtype that differs from its siblings only by type.
 */
package app.error2;

public final class UnavailableException extends MessageException {
    public UnavailableException(String message) {
        super(message);
    }
}
