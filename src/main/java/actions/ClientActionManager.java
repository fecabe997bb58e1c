package actions;

/** The chat's client actions under the name the card holder reads them by ({@link app.chat2.ClientActions}). */
public final class ClientActionManager {
    public static final class ClientActions extends app.chat2.ClientActions {
    }
}
