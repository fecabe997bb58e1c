/*
 * A BaseMenuHelper whose error, result and reset callbacks all have empty bodies, so anything
 * reported to it is ignored.
 */
package com.zoho.accounts.zohoaccounts;

public final class EmptyCallbacks extends BaseMenuHelper {
    @Override // com.zoho.accounts.zohoaccounts.BaseMenuHelper
    public final void onError(AccountsErrorCode errorID) {
    }

    @Override // com.zoho.accounts.zohoaccounts.BaseMenuHelper
    public final void onResult(TokenResponse response) {
    }

    @Override // com.zoho.accounts.zohoaccounts.BaseMenuHelper
    public final void onReset() {
    }
}
