// Sign-in SDK stand-in: the sign-in SDK's error codes (the ones the stand-in gives and the ones the
// tree's sign-in code names).
package com.zoho.accounts.zohoaccounts

enum class AccountsErrorCode(@JvmField var message: String) {
    no_user("No User present"),
    INVALID_OAUTHTOKEN("Invalid oauthtoken"),
    NETWORK_ERROR("Network error"),
    OK("Success"),
    SSL_ERROR("Ssl error"),
    UNAUTHORISED_DEVICE("Unauthorised device"),
    UNAUTHORISED_USER("Unauthorised user"),
    app_signature_failed("App signature failed"),
    chrome_tab_dismissed("Chrome tab dismissed"),
    close_account("Close account"),
    device_verification_failed("Device verification failed"),
    general_error("General error"),
    google_sign_in_authCode_failed("Google sign in authcode failed"),
    google_sign_in_failed("Google sign in failed"),
    google_sign_in_request_code_failed("Google sign in request code failed"),
    iam_network_response_error("Iam network response error"),
    illegal_State_Exception("Illegal state exception"),
    inactive_refreshtoken("Inactive refreshtoken"),
    invalid_authtoken("Invalid authtoken"),
    invalid_client_secret("Invalid client secret"),
    invalid_json_response("Invalid json response"),
    invalid_mobile_code("Invalid mobile code"),
    null_pointer_exception("Null pointer exception"),
    rooted_device("Rooted device"),
    scope_already_enhanced("Scope already enhanced"),
    scope_enhancement_failed("Scope enhancement failed"),
    seamless_enhance_failed("Seamless enhance failed"),
    unconfirmed_user("Unconfirmed user"),
    user_cancelled("User cancelled"),
    user_change_dc("User change dc"),
    user_feedback("User feedback"),
    user_not_signed_in("User not signed in");

    @JvmField
    var stackTrace: Throwable = Exception("No Exception")

    /** The exception behind the last failure reported with this code. */
    @JvmField
    var cause: Throwable? = null
}
