/*
 * Mutable outcome of IamApiClient.executePost: success flag, error code, exception, parsed JSON
 * body and response headers.
 */
package network2;

import com.zoho.accounts.zohoaccounts.AccountsErrorCode;

import org.json.JSONObject;

import okhttp3.Headers;

public final class ResultHolder {
    public AccountsErrorCode errorCode;
    public Exception exception;
    public boolean isSuccess;
    public JSONObject json;
    public Headers responseHeaders;
}
