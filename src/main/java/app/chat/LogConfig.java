package app.chat;

/** Whether the chat writes its debug log (off unless a caller turns it on). */
public final class LogConfig {
    public static boolean enabled;

    private LogConfig() {
    }
}
