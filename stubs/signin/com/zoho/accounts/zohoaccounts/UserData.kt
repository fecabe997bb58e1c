// Sign-in SDK stand-in: a signed-in user as the sign-in SDK describes it (called members only).
package com.zoho.accounts.zohoaccounts

class UserData(@JvmField val zuid: String, @JvmField val accessToken: String) {
    @JvmField
    var singleUserMigrated: Boolean = false

    @JvmField
    var displayName: String? = null

    @JvmField
    var email: String? = null

    /** The user's data centre and the data centres the sign-in service lists. */
    @JvmField
    var location: String? = null

    @JvmField
    var dcLocations: org.json.JSONArray? = null

    /** Whether the user signs in through the sign-in service's own authenticator app. */
    @JvmField
    var isOneAuth: Boolean = false

    /** The scopes the user's token holds. */
    @JvmField
    var scopes: String? = null
}
