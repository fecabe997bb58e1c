/*
 * Mutable holder for one IAMOAuthTokens row, read and written by the token data access code.
 */
package app.auth.storage;

public final class OAuthToken {
    public String zuid;
    public String token;
    public String scopes;
    public long expiry;
    public String type;
}
