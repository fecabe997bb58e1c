/*
 * Supplies a one-placeholder SQL statement that deletes every APPUSER row whose ZUID equals the
 * bound value.
 */
package app.auth.storage;

import k7.p_2;
import k7.y_2;

public final class AppUserDeleteByZuidQuery extends y_2 {
    @Override
    public final String createQuery() {
        return "DELETE FROM APPUSER WHERE ZUID = ?";
    }

    public AppUserDeleteByZuidQuery(p_2 database) {
        super(database);
    }
}
