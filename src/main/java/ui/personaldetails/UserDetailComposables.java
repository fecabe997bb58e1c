/*
 * Holds two lazy-list item slots built once at class initialisation from the shared divider and
 * spacer lambdas with fixed keys, so every list reuses the same instances.
 */
package ui.personaldetails;

import g3.a_2;

public final class UserDetailComposables {
    public static final a_2 userHeaderSlot;
    public static final a_2 locationsFooterSlot;

    static {
        DividerItemLambda dividerItemLambda = DividerItemLambda.INSTANCE;
        userHeaderSlot = new a_2(dividerItemLambda, -1721661043, false);
        SpacerItemLambda spacerItemLambda = SpacerItemLambda.INSTANCE;
        locationsFooterSlot = new a_2(spacerItemLambda, -746243959, false);
    }
}
