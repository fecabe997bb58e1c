/*
 * Checked exception that keeps its message in a public field and returns it unchanged as the
 * localized message.
 */
package app.error2;

public class MessageException extends Exception {
    public final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getLocalizedMessage() {
        return message;
    }
}
