/*
 * Wraps one PurchaseRequestLineItem in an ApiFailure subclass; unlike its sibling wrappers, it is
 * not Serializable.
 */
package model.purchaserequest;

import api.ApiFailure;

public final class PurchaseRequestItemDetails extends ApiFailure {

    private PurchaseRequestLineItem item;

    public PurchaseRequestLineItem getItem() {
        return item;
    }

    public void setItem(PurchaseRequestLineItem item) {
        this.item = item;
    }

}
