package app.conversation;

/**
 * The chat's connection to the service's realtime channel, as the chat helper holds it ({@code ChatHelper.connector}).
 * No file opens that channel (see README, support chat), so nothing sets or reads one.
 */
public final class ConversationConnector {
}
