package app.db.user;

import k7.p_2;
import k7.y_2;

/**
 * Marks every user except the bound userId as not current. This does not set that user as current.
 */
public final class ZennonixUserInfoClearCurrentQuery extends y_2 {
    public ZennonixUserInfoClearCurrentQuery(p_2 database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ZennonixUserInfo SET isCurrent = 0 WHERE userId != ?";
    }
}
