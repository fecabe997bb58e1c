/*
 * Wraps one ArrayList of PurchaseRequest objects in an ApiFailure subclass; the getter returns
 * that list by reference, and it stays null until set.
 */
package model.purchaserequest;

import java.io.Serializable;
import java.util.ArrayList;

import api.ApiFailure;

public final class PurchaseRequestsList extends ApiFailure implements Serializable {

    private ArrayList<PurchaseRequest> purchase_requests;

    public ArrayList<PurchaseRequest> getPurchase_requests() {
        return purchase_requests;
    }

    public void setPurchase_requests(ArrayList<PurchaseRequest> purchase_requests) {
        this.purchase_requests = purchase_requests;
    }
}
