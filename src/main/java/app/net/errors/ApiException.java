/*
 * I/O exception that carries a message and a mutable accounts error code, which is null until it
 * is assigned after construction.
 */
package app.net.errors;

import com.zoho.accounts.zohoaccounts.AccountsErrorCode;

import java.io.IOException;

public final class ApiException extends IOException {
    public AccountsErrorCode account;

    public ApiException(String message) {
        super(message);
    }
}
