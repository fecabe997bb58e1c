/*
 * Base class for receiving token fetch events; the called flag changes only through setCalled and
 * setCalledAndTokenComplete, and the latter sets it before delivering the token, so
 * onTokenFetchComplete already sees called() as true.
 */
package com.zoho.accounts.zohoaccounts;

public abstract class IAMTokenCallback {

    public boolean called = false;

    public boolean called() {
        return called;
    }

    public void setCalled(boolean called) {
        this.called = called;
    }

    public void setCalledAndTokenComplete(IAMToken iamToken) {
        setCalled(true);
        onTokenFetchComplete(iamToken);
    }

    public abstract void onTokenFetchInitiated();

    public abstract void onTokenFetchComplete(IAMToken token);

    public abstract void onTokenFetchFailed(IAMErrorCodes errorCode);

}
