// Sign-in SDK stand-in: a signed-in user as the sign-in SDK describes it (called members only).
package com.zoho.accounts.zohoaccounts

class UserData(@JvmField val zuid: String, @JvmField val accessToken: String) {
    @JvmField
    var singleUserMigrated: Boolean = false
}
