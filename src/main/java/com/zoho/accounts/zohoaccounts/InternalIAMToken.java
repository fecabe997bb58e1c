/*
 * Stores a token of one of three types with its scopes and expiry time in epoch milliseconds, and
 * decides whether an access token should count as expired.
 */
package com.zoho.accounts.zohoaccounts;

import android.text.format.DateUtils;

public class InternalIAMToken {

    public static final String TYPE_ACCESS_TOKEN = "AT";
    public static final String TYPE_CLIENT_SECRET = "CS";
    public static final String TYPE_REFRESH_TOKEN = "RT";
    public String scopes;
    public String token;
    public String type;
    public long validUpto = -1;

    public InternalIAMToken(String token, long validUpto, String scope) {
        this(token, validUpto, scope, TYPE_ACCESS_TOKEN);
    }

    public InternalIAMToken(String token, long validUpto, String scope, String type) {
        this.type = TYPE_ACCESS_TOKEN;
        this.scopes = scope;
        this.token = token;
        this.validUpto = validUpto;
        this.type = type;
    }

    private boolean isAccessToken() {
        return type.equals(TYPE_ACCESS_TOKEN);
    }

    public long getMillisRemaining() {
        // Negative once validUpto has passed.
        return getValidUpto() - System.currentTimeMillis();
    }

    public String getScopes() {
        return scopes;
    }

    public String getToken() {
        return token;
    }

    public long getValidUpto() {
        return validUpto;
    }

    public boolean hasExpired(boolean minimumToken) {
        if (isAccessToken()) {
            // Access tokens count as expired this many minutes early: with validUpto five minutes
            // ahead, minimumToken true gives 5 - 7 < 0, so expired, while false leaves four
            // minutes, so still valid.
            long expiryPadding = (minimumToken ? 7 : 1) * DateUtils.MINUTE_IN_MILLIS;
            return getValidUpto() - expiryPadding < System.currentTimeMillis();
        }
        // Any type other than the access-token type never expires here, whatever validUpto says.
        return false;
    }

    @Override
    public String toString() {
        return "Scopes='" + scopes + '\'' + "\n" +
                ", Token='" + token + '\'' + "\n" +
                ", Type='" + type + '\'' + "\n" +
                ", ValidUpto=" + validUpto;
    }
}
