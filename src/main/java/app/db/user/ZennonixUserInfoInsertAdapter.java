package app.db.user;

import k7.i_2;
import k7.p_2;

import r7.f_2;

/**
 * Binds an ZennonixUserInfo to the eight placeholders, in the same order as the columns listed in
 * createQuery.
 */
public final class ZennonixUserInfoInsertAdapter extends i_2 {

    public ZennonixUserInfoInsertAdapter(p_2 db) {
        super(db);
    }

    @Override
    public void bind(f_2 statement, Object entity) {
        ZennonixUserInfo value = (ZennonixUserInfo) entity;
        String userId = value.userId;
        if (userId == null) {
            statement.i0(1);
        } else {
            statement.q(1, userId);
        }
        String appVersionId = value.appVersionId;
        if (appVersionId == null) {
            statement.i0(2);
        } else {
            statement.q(2, appVersionId);
        }
        statement.F(3, value.isCurrent ? 1L : 0L);
        // A rowId of 0 becomes NULL in the SQL, so SQLite assigns a new rowid; a new entity can
        // keep rowId at 0.
        statement.F(4, value.rowId);
        String zennonixUserId = value.zennonixUserId;
        if (zennonixUserId == null) {
            statement.i0(5);
        } else {
            statement.q(5, zennonixUserId);
        }
        String orgId = value.orgId;
        if (orgId == null) {
            statement.i0(6);
        } else {
            statement.q(6, orgId);
        }
        String zennonixOrgId = value.zennonixOrgId;
        if (zennonixOrgId == null) {
            statement.i0(7);
        } else {
            statement.q(7, zennonixOrgId);
        }
        statement.F(8, value.fromOldSDK ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        // With ABORT, a constraint clash fails the insert and leaves earlier changes in the
        // transaction as they were.
        return "INSERT OR ABORT INTO `ZennonixUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`zennonixUserId`,`orgId`,`zennonixOrgId`,`fromOldSDK`) VALUES (?,?,?,nullif(?, 0),?,?,?,?)";
    }
}
