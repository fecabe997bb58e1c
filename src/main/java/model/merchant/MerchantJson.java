/*
 * Response wrapper holding a single merchant id and name entry, readable and replaceable through
 * its accessors.
 */
package model.merchant;

import api.ApiFailure;

public final class MerchantJson extends ApiFailure {
    private Merchants merchant;

    public final Merchants getMerchant() {
        return this.merchant;
    }

    public final void setMerchant(Merchants merchants) {
        this.merchant = merchants;
    }
}
