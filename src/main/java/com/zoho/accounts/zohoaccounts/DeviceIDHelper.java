package com.zoho.accounts.zohoaccounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service class to manage device IDs stored in a dedicated account.
 * <p>
 * This service handles retrieving and setting device IDs by interacting with Android's
 * account manager system. If no account exists when a device ID is set, the account is added.
 * The device ID is stored as a user data attribute associated with the device ID account type.
 * <p>
 */
public class DeviceIDHelper extends Service {

    /**
     * Returns the device ID associated with the device ID account type.
     * <p>
     * If no account exists, this method will return {@code null}. The device ID is retrieved from the
     * {@link AccountManager} user data associated with the account.
     *
     * @param context The context used to access the Android account manager.
     * @return The device ID, or {@code null} if not found.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        AccountManager manager = AccountManager.get(context);
        Account account = null;
        try{
            Account[] deviceAccount = AccountManager.get(context)
                    .getAccountsByType("com.zoho.accounts.device_id");
            // Only the first account of the type is used.
            account = deviceAccount.length != 0 ? deviceAccount[0] : null;
        }catch ( Exception e){
            account = null;
        }

        try {
            if (account != null) {
                deviceId = manager.getUserData(account, "X-Device-Id");
            }
        } catch (SecurityException e) {
            return null;
        }
        return deviceId;
    }

    /**
     * Sets the device ID associated with the device ID account type.
     * <p>
     * If no account exists, a new account is created and added to the {@link AccountManager}.
     * The device ID is stored in the user data associated with the account.
     *
     * @param context  The context used to access the Android account manager.
     * @param deviceId The device ID to be set.
     */
    public static void setDeviceId(Context context, String deviceId) {

        AccountManager manager = null;
        try {
            manager = AccountManager.get(context);
        } catch (SecurityException e) {
            return;

        }
        Account account = null;
        try{
            Account[] deviceAccount = AccountManager.get(context)
                    .getAccountsByType("com.zoho.accounts.device_id");

            account = deviceAccount.length != 0 ? deviceAccount[0] : null;

        }catch ( Exception e){
            account = null;
        }
        if (account == null) {
            try {
                // The account is created with no password and no extras; only the user data stores
                // the ID.
                account = new Account("deviceidaccount", "com.zoho.accounts.device_id");
                manager.addAccountExplicitly(account, null, null);
            } catch (SecurityException e1) {
                return;

            }
        }
        try {
            manager.setUserData(account, "X-Device-Id", deviceId);
        } catch (SecurityException e) {
            return;

        }


    }

    /**
     * Service lifecycle method for binding to the service.
     * <p>
     * This service does not support binding, so it always returns {@code null}.
     *
     * @param intent The intent used to bind to the service.
     * @return Always returns {@code null} as this service does not support binding.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
