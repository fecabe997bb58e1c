/*
 * Holds one operator's id, name, availability flags and queue sizes, read from a user hashtable;
 * isAvailable combines them into a single answer.
 */
package app.chat4;

import app.chat.ChatUtils;

import util.HashtableReader;

import java.util.Hashtable;

public final class Operator
{
    public final String id;
    public final String name;
    public final boolean available;
    public final boolean engaged;
    public final int queueSize;
    public final int currentQueueSize;
    
    public Operator(final Hashtable user) {
        this.id = ChatUtils.asString(user.get((Object)"id"));
        this.name = ChatUtils.asString(user.get((Object)"name"));
        final String availStatus = ChatUtils.asString(user.get((Object)"status"));
        // The status counts as available when it equals available or true, ignoring case.
        this.available = (availStatus.equalsIgnoreCase("available") || availStatus.equalsIgnoreCase("true"));
        this.engaged = ChatUtils.asBoolean((Object)user.get((Object)"is_engaged"));
        this.queueSize = HashtableReader.readInt("queue_size", user);
        this.currentQueueSize = HashtableReader.readInt("current_queue_size", user);
    }
    
    /**
     * True when the operator is available and not engaged, or when queueing is enabled and the
     * queue still has room. Example: engaged, queue_size 5, current_queue_size 3, with queueing
     * on, gives true.
     */
    public final boolean isAvailable() {
        return (!this.engaged && this.available) || (ChatUtils.isQueueEnabled() && this.currentQueueSize < this.queueSize);
    }
}
