/*
 * Binds every field of an AppUser into a 21-column INSERT OR REPLACE on APPUSER. Bind position n
 * fills the nth column in the list, so adding, removing or reordering a column means changing both
 * the SQL and bind together. Under SQLite's OR REPLACE rule, a new row that clashes with an
 * existing row on a uniqueness constraint removes that row and takes its place instead of failing.
 */
package app.auth.storage;

import com.zoho.accounts.zohoaccounts.AppUser;

import k7.i_2;
import k7.p_2;

import r7.f_2;

public final class AppUserInsertAdapter extends i_2 {

    public AppUserInsertAdapter(p_2 database) {
        super(database);
    }

    @Override
    public final void bind(f_2 _statement, Object o) {
        // The cast throws ClassCastException if anything other than an AppUser is passed in.
        AppUser value = (AppUser) o;
        // Each object field has two branches. A null value goes to i0 and any other value goes to
        // q at the same position, so all 21 positions get a call.
        if (value.zuid == null) {
            _statement.i0(1);
        } else {
            _statement.q(1, value.zuid);
        }
        if (value.email == null) {
            _statement.i0(2);
        } else {
            _statement.q(2, value.email);
        }
        if (value.displayName == null) {
            _statement.i0(3);
        } else {
            _statement.q(3, value.displayName);
        }
        // Positions 4, 6, 10 and 11 are passed straight to F with no null branch.
        _statement.F(4, value.oneAuthLoggedIn);
        if (value.location == null) {
            _statement.i0(5);
        } else {
            _statement.q(5, value.location);
        }
        _statement.F(6, value.enhancedVersion);
        if (value.infoUpdatedTime == null) {
            _statement.i0(7);
        } else {
            _statement.q(7, value.infoUpdatedTime);
        }
        if (value.currScopes == null) {
            _statement.i0(8);
        } else {
            _statement.q(8, value.currScopes);
        }
        if (value.baseUrl == null) {
            _statement.i0(9);
        } else {
            _statement.q(9, value.baseUrl);
        }
        _statement.F(10, value.signedIn);
        _statement.F(11, value.status);
        if (value.appLockStatus == null) {
            _statement.i0(12);
        } else {
            _statement.q(12, value.appLockStatus);
        }
        // The two boolean flags are written as 1 or 0. For example, mfaSetupCompleted set to true
        // puts 1L at position 14.
        _statement.F(13, value.mfaWithBiometricConfigured ? 1L : 0L);
        _statement.F(14, value.mfaSetupCompleted ? 1L : 0L);
        if (value.locale == null) {
            _statement.i0(15);
        } else {
            _statement.q(15, value.locale);
        }
        if (value.gender == null) {
            _statement.i0(16);
        } else {
            _statement.q(16, value.gender);
        }
        if (value.firstName == null) {
            _statement.i0(17);
        } else {
            _statement.q(17, value.firstName);
        }
        if (value.lastName == null) {
            _statement.i0(18);
        } else {
            _statement.q(18, value.lastName);
        }
        if (value.timeZone == null) {
            _statement.i0(19);
        } else {
            _statement.q(19, value.timeZone);
        }
        if (value.profileUpdatedTime == null) {
            _statement.i0(20);
        } else {
            _statement.q(20, value.profileUpdatedTime);
        }
        if (value.locationMeta == null) {
            _statement.i0(21);
        } else {
            _statement.q(21, value.locationMeta);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
