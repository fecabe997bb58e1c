/*
 * Keeps users and their OAuth tokens in one Room database file and exposes static helpers over two
 * DAOs. getInstance must run first, because it builds the database that every other static method
 * reads through the shared database field; the instance object itself holds no state. User rows
 * are converted to and from UserData. Token rows are keyed by user id and service type.
 * Main-thread queries are allowed, so these helpers run synchronously on whatever thread calls
 * them.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.database.Cursor;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;

import androidx.room.RoomDatabase;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.auth.storage.OAuthToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class AccountDatabase {

    /**
     * Volatile so that the unlocked first null check in getInstance sees a fully constructed
     * object once another thread has published it.
     */
    public static volatile AccountDatabase instance;
    public static final Object lock = new Object();
    public static AppDatabase database;

    /**
     * Builds the database on the first call only. Once instance is set, the outer null check skips
     * the lock. The inner check, made under the lock, stops two threads that both passed the outer
     * check from building twice.
     */
    public static synchronized AccountDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Runs before instance is assigned, so any caller that gets a non-null
                    // instance also finds the database field set.
                    initDatabase(context);
                    instance = new AccountDatabase();
                }
            }
        }

        return instance;
    }

    public static void initDatabase(Context context) {
        // Uses the application context, so the database does not hold on to whatever activity or
        // service was passed in.
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "iamoauthlib.db");

        databaseBuilder.allowMainThreadQueries();
        // If no registered migration path covers the on-disk version, Room drops and recreates the
        // tables, so stored users and tokens are lost instead of the open failing.
        databaseBuilder.fallbackToDestructiveMigration();
        // Each migration names a start and end version, and Room picks a chain from the on-disk
        // version to the current one; a new schema version needs a new entry here.
        databaseBuilder.addMigrations(new Migration2To3(2, 3), new Migration1To3(1, 3), new Migration3To4(3, 4),
                new BasePresenter(2, 4), new Migration1To4(1, 4),
                new Migration1To5(1, 5), new Migration4To5(4, 5), new Migration1To6(1, 6),
                new AddSignedInColumnMigration(5, 6), new Migration6To7(6, 7),
                new Migration7To8(context), new Migration8To9(8, 9), new Migration9To10(9, 10),
                new Migration10To11(10, 11), new Migration11To12(11, 12),
                new Migration12To13(context));
        database = (AppDatabase) databaseBuilder.build();
    }

    public static TokenInfo getTokenInfo(String zuid, String service) {

        // Looks up the token row for this user and service type. When none exists, a TokenInfo
        // with a null token and expiry -1 comes back instead of null, so callers must check the
        // token itself.
        OAuthToken entity = database.getTokenDao().getToken(zuid, service);
        if (entity != null) {
            String token = entity.token;
            long expiry = entity.expiry;
            String scopes = entity.scopes;
            String tokenService = entity.type;
            String tokenZuid = entity.zuid;
            return new TokenInfo(expiry, token, scopes, tokenService, tokenZuid);
        }

        return new TokenInfo(null, -1L, null, service);
    }

    /**
     * Loads every stored user row and converts each one with toUserData, in DAO order.
     */
    public static ArrayList getAllUsers() {
        ArrayList<UserData> users = new ArrayList<>();
        ArrayList appUsers = (ArrayList) database.getMicsDao().getAll();
        Iterator iterator = appUsers.iterator();

        while (iterator.hasNext()) {
            AppUser appUser = (AppUser) iterator.next();
            users.add(toUserData(appUser));
        }

        return users;
    }

    public static UserData getUserData(String user) {
        AppUser appUser = database.getMicsDao().getUser(user);
        return appUser == null ? null : toUserData(appUser);
    }

    /**
     * The sso and signedIn columns are integers; only a value of exactly 1 becomes true.
     */
    public static UserData toUserData(AppUser appUser) {
        if (appUser == null) {
            return null;
        } else {
            UserData extra = new UserData(appUser.zuid, appUser.name, appUser.email, appUser.sso == 1,
                    appUser.location, appUser.scopes, appUser.accountsServerUrl, appUser.signedIn == 1,
                    appUser.cdeTokenUrl, appUser.access, appUser.refresh, appUser.accessTokenUrl,
                    appUser.refreshTokenUrl, appUser.grantType, appUser.customDomains, appUser.oneAuth,
                    appUser.orgId, appUser.orgName, appUser.displayName);
            return extra;
        }
    }

    /**
     * Upserts by zuid: an existing row is reused, so columns not copied here, such as status, keep
     * their stored values. Every mapped field is then overwritten and sessionActive is set to 1.
     */
    public static void saveUser(UserData userData) {
        String zuid = userData.zuid;
        AppUser appUser = database.getMicsDao().getUser(zuid);
        if (appUser == null) {
            appUser = new AppUser();
        }

        appUser.zuid = userData.zuid;
        appUser.name = userData.name;
        appUser.email = userData.email;
        appUser.sso = userData.sso ? 1 : 0;
        appUser.signedIn = userData.signedIn ? 1 : 0;
        appUser.location = userData.location;
        appUser.scopes = userData.scopes;
        appUser.accountsServerUrl = userData.accountsServerUrl;
        appUser.cdeTokenUrl = userData.cdeTokenUrl;
        appUser.access = userData.access;
        appUser.refresh = userData.refresh;
        appUser.accessTokenUrl = userData.accessTokenUrl;
        appUser.refreshTokenUrl = userData.refreshTokenUrl;
        appUser.grantType = userData.grantType;
        appUser.customDomains = userData.customDomains;
        appUser.oneAuth = userData.oneAuth;
        appUser.orgName = userData.orgName;
        appUser.orgId = userData.orgId;
        appUser.displayName = userData.displayName;
        appUser.sessionActive = 1;

        database.getMicsDao().insert(appUser);
    }

    /**
     * Expects a stored row for uid; the fetched row is changed and written back with update.
     */
    public static void setUserStatus(int status, String uid) {
        AppUser appUser = database.getMicsDao().getUser(uid);
        appUser.status = status;
        database.getMicsDao().update(appUser);
    }

    /**
     * Counts sqlite_master entries of type table with this name. It returns false when the handle
     * is closed or the cursor has no row. It takes a raw SupportSQLiteDatabase rather than the
     * Room field, so it works on any open handle.
     */
    public static boolean tableExists(SupportSQLiteDatabase database, String tableName) {
        boolean exists = false;
        if (database.isOpen()) {
            Cursor cursor = database.query("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
            if (cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                cursor.close();
                exists = count > 0;
            } else {
                cursor.close();
            }
        }

        return exists;
    }

    /**
     * Updates in place only when exactly one row exists for zuid and service. With none, or with
     * duplicates, insertToken deletes them all and writes one fresh row. For example, two rows
     * give size 2, so both are removed and one is inserted, leaving a single row either way.
     */
    public static void saveToken(long expiry, String zuid, String scopes, String service, String token) {
        OAuthToken entity = database.getTokenDao().getToken(zuid, service);
        if (entity == null) {
            insertToken(expiry, zuid, scopes, service, token);
        } else {
            List<OAuthToken> tokens = database.getTokenDao().getTokens(zuid, service);
            if (tokens.size() != 1) {
                insertToken(expiry, zuid, scopes, service, token);
            } else {
                database.getTokenDao().update(expiry, zuid, scopes, service, token);
            }
        }

    }

    /**
     * Access tokens use the fixed type "AT". A fresh row takes its scopes from the user's stored
     * scopes; when exactly one row exists, its current scopes are kept and only the expiry and
     * token change.
     */
    public static void saveAccessToken(long expiry, String zuid, String accessToken) {
        List<OAuthToken> tokens = database.getTokenDao().getTokens(zuid, "AT");
        if (tokens.size() != 1) {
            AppUser user = database.getMicsDao().getUser(zuid);
            String scopes = user.scopes;
            insertToken(expiry, zuid, scopes, "AT", accessToken);
        } else {
            OAuthToken tokenEntity = database.getTokenDao().getToken(zuid, "AT");
            String scopes = tokenEntity.scopes;
            database.getTokenDao().update(expiry, zuid, scopes, "AT", accessToken);
        }

    }

    public static void insertToken(long expiry, String zuid, String grantedScopes, String service, String token) {
        OAuthToken tokenEntity = new OAuthToken();
        tokenEntity.zuid = zuid;
        tokenEntity.scopes = grantedScopes;
        tokenEntity.type = service;
        tokenEntity.token = token;
        tokenEntity.expiry = expiry;
        // Deleting every row for the pair before inserting leaves exactly one token row per user
        // and service.
        database.getTokenDao().delete(zuid, service);
        database.getTokenDao().insert(tokenEntity);
    }

    /**
     * Sorts and de-duplicates comma-separated scopes through a TreeSet, then lowercases. Sorting
     * is case-sensitive and happens before lowercasing: "b,A,b" becomes the set {A, b}, then
     * ",A,b", then "A,b", then "a,b". Input without a comma is only lowercased.
     */
    public static String normalizeScopes(String scopes) {
        if (scopes != null && scopes.contains(",")) {
            StringBuilder scopes_sb = new StringBuilder();
            TreeSet<String> scopesTS = new TreeSet();
            scopesTS.addAll(Arrays.asList(scopes.split(",")));

            String scope;
            // The update clause appends each scope after the body has appended a comma, so the
            // text starts with one extra comma, which substring(1) removes.
            for(Iterator iterator = scopesTS.iterator(); iterator.hasNext(); scopes_sb.append(scope)) {
                scope = (String)iterator.next();
                scopes_sb.append(",");
            }

            scopes = scopes_sb.toString().substring(1);
        }

        scopes = scopes.toLowerCase();

            return scopes;
    }

    /**
     * Keeps the user row but marks its session inactive, then deletes all tokens for the zuid;
     * tokens are deleted even when no user row was found.
     */
    public static void signOutUser(String zuid) {
        AppUser appUser = database.getMicsDao().getUser(zuid);

        if (appUser != null) {
            appUser.sessionActive = 0;
            database.getMicsDao().update(appUser);
        }
        database.getTokenDao().deleteAll(zuid);
    }
}
