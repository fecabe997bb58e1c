package com.zoho.accounts.zohoaccounts;

/**
 * A stored sign-in token (access, refresh or client secret) with the user it belongs to.
 */
public final class TokenInfo extends InternalIAMToken {
    public String zuid;

    public TokenInfo(long expiry, String token, String scopes) {
        super(token, expiry, scopes);
    }

    public TokenInfo(long expiry, String token, String scopes, String type, String zuid) {
        super(token, expiry, scopes, type);
        this.zuid = zuid;
    }

    public TokenInfo(String token, long expiry, String scopes, String type) {
        super(token, expiry, scopes, type);
    }

    public long getExpiry() {
        return getValidUpto();
    }

    public boolean isExpired(boolean addBuffer) {
        return hasExpired(addBuffer);
    }
}
