/*
 * Reads one entry of a message table and converts it through ChatUtils.toLong.
 */
package app.chat.tasks;

import app.chat.ChatUtils;

import java.util.Hashtable;

public final class MessageFieldReader {

    public static long readLongField(String key, Hashtable source) {
        return ChatUtils.toLong(source.get(key));
    }

}
