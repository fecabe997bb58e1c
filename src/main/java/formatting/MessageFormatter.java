package formatting;

/** Fills the chat's configured messages in for one conversation. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The message with the conversation's name in place of each %name% it holds. */
    public static String format(String name, String message) {
        if (message == null) {
            return null;
        }
        return message.replace("%name%", name == null ? "" : name);
    }
}
