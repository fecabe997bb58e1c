/*
 * Supplies a SQL statement with no placeholders that deletes every APPUSER row whose
 * ONEAUTHLOGGEDIN column equals 1.
 */
package app.auth.storage;

import k7.p_2;
import k7.y_2;

public final class AppUserDeleteOneAuthQuery extends y_2 {
    @Override
    public final String createQuery() {
        return "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ";
    }

    public AppUserDeleteOneAuthQuery(p_2 database) {
        super(database);
    }
}
