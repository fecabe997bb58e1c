/*
 * Response wrapper carrying one merchant's details, readable but with no setter.
 */
package model.merchant;

import api.ApiFailure;

public final class MerchantData extends ApiFailure {
    private MerchantDetails merchant;

    public final MerchantDetails getMerchant() {
        return this.merchant;
    }
}
