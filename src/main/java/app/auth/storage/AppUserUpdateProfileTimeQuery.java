/*
 * Supplies SQL that sets PROFILE_UPDATED_TIME on APPUSER rows matching a zuid. Position 1 takes
 * the time and position 2 takes the zuid.
 */
package app.auth.storage;

import k7.p_2;
import k7.y_2;

public final class AppUserUpdateProfileTimeQuery extends y_2 {
    @Override
    public final String createQuery() {
        return "UPDATE APPUSER SET PROFILE_UPDATED_TIME = ? where zuid=?";
    }

    public AppUserUpdateProfileTimeQuery(p_2 database) {
        super(database);
    }
}
