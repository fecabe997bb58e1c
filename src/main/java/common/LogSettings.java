package common;

/** Whether the chat's views log what they skip (off unless a debug run turns it on). */
public final class LogSettings {
    public static boolean enabled;
}
