package app.chat;

import app.chat4.Operator;

import java.util.ArrayList;
import java.util.Hashtable;

/** The chat's departments as the app channel keeps them ("android_channel" in the chat's preferences). */
public final class ChatDataStore {
    /** The channel's departments, with only those that can take a chat when {@code availableOnly}. */
    public static ArrayList<Operator> getOperators(boolean availableOnly) {
        ArrayList<Operator> operators = new ArrayList<>();
        Hashtable config = ChatUtils.getConfig();
        ArrayList departments = config == null ? null : (ArrayList) config.get("departments");
        if (departments != null) {
            for (Object department : departments) {
                Operator operator = new Operator((Hashtable) department);
                if (!availableOnly || operator.isAvailable()) {
                    operators.add(operator);
                }
            }
        }
        return operators;
    }
}
