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

    /** A partner (single sign-on) account's integration data, null for a plain account. */
    @JvmField
    var integrationData: String? = null

    @JvmField
    var isSSOAccount: Boolean = false

    fun isSSOAccount(): Boolean = isSSOAccount

    fun getEmail(): String? = email

    /** Whether the account must sign in again before use, in the app or the browser, and whether that is forced. */
    @JvmField
    var requiresSignIn: Boolean = false

    @JvmField
    var inAppSignIn: Boolean = false

    @JvmField
    var forceRelogin: String? = null

    /** The account's photo: the stand-in holds none, so the callback hears that the fetch failed. */
    fun loadPhoto(context: android.content.Context, callback: app.photo.PhotoCallbacks.PhotoCallback) {
        callback.onPhotoFailed(app.photo.PhotoError.PHOTO_FETCH_FAILED)
    }
}
