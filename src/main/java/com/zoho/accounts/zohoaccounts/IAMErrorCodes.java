/*
 * Lists the error and status codes that the sign-in code reports, each paired with a readable
 * description and a Throwable trace. Description and trace are mutable fields on the enum
 * constants, and each constant exists only once. So setDescription or setTrace changes the value
 * for every holder of that constant, including later unrelated failures, until it is set again.
 */
package com.zoho.accounts.zohoaccounts;

public enum IAMErrorCodes {
    NETWORK_ERROR("BAD request or network error"),
    SSL_ERROR("SSL Handshake error"),
    OK("OK"),
    user_cancelled("User cancelled"),
    nodata("No data in redirection"),
    unauthorized_client("OAuth Client is Invalid"),
    //Either the clientId or client secret is wrong
    invalid_client("Invalid Client ID (or) client Credentials did not match"),
    //Error in redirect uri
    invalid_redirect_uri("Invalid Redirect Url configured"),
    //Invalid client secret
    invalid_client_secret("Client Secret did not match"),
    //refresh token
    invalid_code("Code Expired (or) Invalid Refresh Token"),
    /**
     * Shares its description with invalid_code, as INVALID_OAUTHSCOPE does with invalid_scope, so
     * compare constants or names rather than descriptions.
     */
    INVALID_OAUTHTOKEN("Code Expired (or) Invalid Refresh Token"),
    access_denied("Multiple requests failed with same Refresh Token"),
    invalid_scope("Invalid Scopes"),
    INVALID_OAUTHSCOPE("Invalid Scopes"),
    general_error("Something went wrong"),
    //Different signature
    app_signature_failed("Different App signature"),
    //Enhancing Scope not working
    scope_enhancement_failed("Scope enhancement Failed"),
    remote_token_error("Error when getting remote token"),
    invalid_fcm_token("FCM token is invalid"),
    invalid_mobile_code("Refresh token revoked from web, Logout!"),
    no_user("No User present"),
    one_auth_token_fetch_failure("Disable battery saver or disable Doze in OneAuth"),

    //invalid grant
    invalid_grant("Invalid grant type"),
    token_limit_reached("Refresh token limit reached"),
    invalid_json_response("Invalid Json Response"),

    refresh_token_limit_reached("Limit for refresh token reached"),
    inactive_refreshtoken("Invalid Refresh Token"),
    inactive_refreshtoken_failed("Inactive Refresh Token Activation Failed"),
    access_token_limit_reached("Limit for access token reached"),
    invalid_client_type("Invalid client type"),
    invalid_authtoken("Authtoken invalidated"),
    invalid_operation_type("Scope does has an invalid operation"),
    UNAUTHORISED_USER("This user account is unauthorised, contact IT Admin"),
    user_change_dc("User requested to change Data center"),
    unconfirmed_user("User has not confirmed account for more than 7 days"),
    invalid_timestamp("invalid_timestamp"),

    user_feedback("User requested to provide feedback"),
    unconfirmed_user_refresh_failed("Unconfirmed user fetch failed"),
    duplicate_request("Duplicate Request"),
    scope_already_enhanced("Scope already enhanced in server"),
    custom_sign_up_exception("Custom SignUp URL is empty"),
    main_thread_exception("Network call from Main thread"),
    inactive_user("Unconfirmed user"),
    seamless_enhance_failed("manual authentication needed"),
    limit_reached("limit_reached");

    public String description = null;
    /**
     * Starts as one placeholder exception per constant, created when the enum loads, until
     * setTrace replaces it.
     */
    public Throwable trace = new Exception("No Exception");

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the constant's identifier exactly as declared, with its mixed case, such as
     * "invalid_grant" or "NETWORK_ERROR", rather than the description.
     */
    public String getName() {
        return name();
    }

    /**
     * Get the trace of the error
     *
     * @return the stored trace
     */
    public Throwable getTrace() {
        return trace;
    }

    /**
     * Changes the text for every later use of this constant, not only for the current error.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Replaces the one trace this constant shares, so every reader sees whatever the last caller
     * set.
     */
    public void setTrace(Throwable trace) {
        this.trace = trace;
    }

}
