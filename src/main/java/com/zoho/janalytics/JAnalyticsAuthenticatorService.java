package com.zoho.janalytics;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class JAnalyticsAuthenticatorService extends Service {
    // Instance field that stores the authenticator object
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        // Create a new authenticator object
        authenticator = new Authenticator(this);
    }
    /*
     * When the system binds to this Service to make the RPC call
     * return the authenticator's IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Throws if the system binds before onCreate has run.
        return authenticator.getIBinder();
    }

    public class Authenticator extends AbstractAccountAuthenticator {

        // Simple constructor
        public Authenticator(Context context) {
            super(context);
        }

        // Editing properties is not supported
        @Override
        public Bundle editProperties(AccountAuthenticatorResponse r, String s) {
            return null;
        }

        @Override
        public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) {

            final Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE,
                    AccountManager.ERROR_CODE_BAD_REQUEST);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "cannot add account");
            return result;
        }

        // Don't add additional accounts
        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response,
                                 String accountType,
                                 String authTokenType,
                                 String[] requiredFeatures,
                                 Bundle options) {
            return null;
        }
        // Ignore attempts to confirm credentials
        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse r,
                                         Account account,
                                         Bundle options) {
            return null;
        }
        // Getting an authentication token is not supported
        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse r,
                                   Account account,
                                   String authTokenType,
                                   Bundle options) {
            return null;
        }
        // Getting a label for the auth token is not supported
        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }
        // Updating user credentials is not supported
        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse r,
                                        Account account,
                                        String authTokenType,
                                        Bundle options) {
            return null;
        }
        // Checking features for the account is not supported
        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse r,
                                  Account account, String[] features) {
            return null;
        }

    }
}
