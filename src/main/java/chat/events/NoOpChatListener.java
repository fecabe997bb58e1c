/*
 * Declares no members of its own, so it has only what ChatListener itself supplies.
 */
package chat.events;

public final class NoOpChatListener implements ChatListener {
}
