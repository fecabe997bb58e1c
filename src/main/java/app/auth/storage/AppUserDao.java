/*
 * Declares the operations for adding, reading, updating and deleting app user records, several of
 * them keyed by a zuid string.
 */
package app.auth.storage;

import com.zoho.accounts.zohoaccounts.AppUser;

import java.util.ArrayList;

public interface AppUserDao {
    void updateByZuid(String accNotFound, String zuid);

    ArrayList getUsers(ArrayList str);

    void insert(AppUser user);

    AppUser getUser(String zuid);

    void delete(String zuid);

    void update(AppUser user);

    ArrayList getUserList();

    ArrayList getAll();
}
