/*
 * Holds one user record. userId, appVersionId and isCurrent are given at construction, while
 * rowId, zennonixUserId, orgId, zennonixOrgId and fromOldSDK are public fields set afterwards, as
 * ZennonixRowLoader does when reading a row. equals, hashCode and toString look only at the three
 * constructor fields, so two records differing only in rowId or org ids compare equal.
 */
package app.db.user;

import app.kotlin.l_2;

public final class ZennonixUserInfo {

    public final String userId;

    public final String appVersionId;

    public boolean isCurrent;

    public int rowId;

    public String zennonixUserId;

    public String orgId;

    public String zennonixOrgId;

    public boolean fromOldSDK;

    public ZennonixUserInfo(String userId, String appVersionId, boolean isCurrent) {
        this.userId = userId;
        this.appVersionId = appVersionId;
        this.isCurrent = isCurrent;
        // These three start as empty strings, not null. rowId starts at 0, which the insert
        // adapter turns into a database-assigned key.
        this.zennonixUserId = "";
        this.orgId = "";
        this.zennonixOrgId = "";
    }


    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ZennonixUserInfo)) {
            return false;
        } else {
            ZennonixUserInfo info = (ZennonixUserInfo)other;
            if (!l_2.b(this.userId, info.userId)) {
                return false;
            } else if (!l_2.b(this.appVersionId, info.appVersionId)) {
                return false;
            } else {
                return this.isCurrent == info.isCurrent;
            }
        }
    }


    @Override
    public int hashCode() {
        int result = this.userId.hashCode();
        // Worked example: with userId "a", appVersionId "b" and isCurrent true, the result is (97
        // * 31 + 98) * 31 + 1 = 96256.
        result = (result * 31 + this.appVersionId.hashCode()) * 31;
        return result + (this.isCurrent ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ZennonixUserInfo(userId=" + this.userId + ", appVersionId=" + this.appVersionId + ", isCurrent=" + this.isCurrent + ")";
    }
}
