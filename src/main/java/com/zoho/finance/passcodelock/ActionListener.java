/*
 * Static holder for an app-lock listener and an icon resource id, which starts at -1.
 */
package com.zoho.finance.passcodelock;

public final class ActionListener {
    public static final ActionListener INSTANCE = new ActionListener();
    public static AppLockListener listener;
    public static int appIconResource = -1;
}
