package app.db.user;

import k7.h_2;
import k7.p_2;

import r7.f_2;

/**
 * Binds all eight columns and then rowId again as the ninth value for the WHERE clause.
 */
public final class ZennonixUserInfoUpdateAdapter extends h_2 {

    public ZennonixUserInfoUpdateAdapter(p_2 db) {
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
        // rowId is written back unchanged; it is the same value used at index 9 to pick the row.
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
        // If rowId is 0 or does not match any row, no row is updated and nothing fails.
        statement.F(9, value.rowId);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `ZennonixUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`zennonixUserId` = ?,`orgId` = ?,`zennonixOrgId` = ?,`fromOldSDK` = ? WHERE `rowId` = ?";
    }
}
