/*
 * Response wrapper for a list of merchant id and name entries. The setter stores the given list
 * reference itself, not a copy.
 */
package model.merchant;

import java.util.ArrayList;

import api.ApiFailure;

public final class MerchantList extends ApiFailure {
    private ArrayList<Merchants> merchants;

    public final ArrayList<Merchants> getMerchants() {
        return this.merchants;
    }

    public final void setMerchants(ArrayList<Merchants> arrayList) {
        this.merchants = arrayList;
    }
}
