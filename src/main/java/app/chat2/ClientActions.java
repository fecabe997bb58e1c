package app.chat2;

import java.util.ArrayList;

/**
 * The client actions the app registered with the chat (actions a bot card may ask the app to run). The chat cards
 * offer an action only when its name is registered; the app registers none, so those actions are not offered.
 */
public class ClientActions {
    /** The registered action names. */
    public static final ArrayList<String> names = new ArrayList<>();
}
