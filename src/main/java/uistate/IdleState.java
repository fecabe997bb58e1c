/*
 * ExpenseMEditpage subclass without state, offering a shared instance through INSTANCE.
 */
package uistate;

public final class IdleState extends ExpenseMEditpage {
    public static final IdleState INSTANCE = new IdleState();
}
