/*
 * Declares token storage operations: reading one or all tokens for a zuid and type, updating,
 * inserting, and deleting by zuid alone or by zuid and type.
 */
package app.auth.storage;

import java.util.ArrayList;

public interface TokenDao {
    public ArrayList<OAuthToken> getTokens(String ZUID, String type);

    public OAuthToken getToken(String ZUID, String type);

    public void updateToken(long expiry, String ZUID, String scope, String type, String token);

    public void deleteByZuid(String ZUID);

    public void deleteToken(String ZUID, String type);

    public void insertToken(OAuthToken token);
}
