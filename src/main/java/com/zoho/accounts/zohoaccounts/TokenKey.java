/*
 * A map key wrapping a token string. Its equality and hash depend only on value, so two keys made
 * from the same string match, whichever constructor built them and whatever hasExtra holds.
 */
package com.zoho.accounts.zohoaccounts;

public final class TokenKey {
    public final boolean hasExtra;
    public final String value;

    public TokenKey(String str) {
        this.hasExtra = false;
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        TokenKey tokenKey = (TokenKey) obj;
        return this.value.equals(tokenKey != null ? tokenKey.value : null);
    }

    @Override
    public final int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    public TokenKey(String str, int i) {
        this.value = str;
        this.hasExtra = true;
    }
}
