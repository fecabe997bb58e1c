/*
 * Host hooks for the app lock: signing out and supplying the app name.
 */
package com.zoho.finance.passcodelock;

public interface AppLockListener {

    void signOut();

    String appName();
}
