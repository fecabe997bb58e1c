/*
 * Carries a token string, its expiry and a status code back to callers, plus optional team
 * parameters. The constructors chain into the three-argument one, using -1 as the expiry when none
 * is known and OK as the default status.
 */
package com.zoho.accounts.zohoaccounts;

public final class IAMToken {

    public String token;
    public long expiresIn;
    public IAMErrorCodes status;
    public String teamParams;

    public IAMToken(String token, long expiresIn) {
        this(token,expiresIn,IAMErrorCodes.OK);
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public IAMErrorCodes getStatus() {
        return status;
    }

    public String getTeamParams() {
        return teamParams;
    }

    public String getToken() {
        return token;
    }

    public void setTeamParams(String teamParams){
        this.teamParams = teamParams;
    }

    @Override
    public String toString() {
        return "token='" + token + ", expiresIn=" + expiresIn + ", status=" + status;
    }

    public IAMToken(String token, IAMErrorCodes error) {
        this(token,-1,error);
    }

    public IAMToken(IAMErrorCodes error) {
        this(null,-1,error);
    }

    public IAMToken(String token, long expiresIn, IAMErrorCodes code){
        this.token = token;
        this.expiresIn = expiresIn;
        this.status = code;
    }

    public IAMToken(InternalIAMToken internalIAMToken) {
        this.token = internalIAMToken.getToken();
        // Expiry here is the milliseconds left at construction, negative if already past; status
        // is OK exactly when a token string exists.
        this.expiresIn = internalIAMToken.getMillisRemaining();
        this.status = (this.token != null) ? IAMErrorCodes.OK : IAMErrorCodes.general_error;
    }
}
