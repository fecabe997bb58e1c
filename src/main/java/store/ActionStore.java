package store;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The chat cards' client-action state for this app run: one table per action, keyed by the message
 * id, holding the action's ChatSummary; the cards replace an entry when its action changes state.
 */
public final class ActionStore {
    public static ArrayList actions = new ArrayList<>();
}
