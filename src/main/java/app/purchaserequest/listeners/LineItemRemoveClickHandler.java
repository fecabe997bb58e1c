/*
 * Click handler tied to one line-item row. It removes that index from the presenter's purchase
 * request line items and then re-renders the list.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.CreatePurchaseRequestActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import model.purchaserequest.PurchaseRequest;
import model.purchaserequest.PurchaseRequestLineItem;

public final class LineItemRemoveClickHandler implements View.OnClickListener {
    public final CreatePurchaseRequestActivity activity;
    public final int position;

    public LineItemRemoveClickHandler(CreatePurchaseRequestActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = CreatePurchaseRequestActivity.DEFAULT_VALUE;
        CreatePurchaseRequestActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PurchaseRequest purchaseRequest = this$0.getPresenter().purchaseRequest;
        if (purchaseRequest != null) {
            ArrayList<PurchaseRequestLineItem> purchaseLineItems = purchaseRequest.getLine_items();
            if (purchaseLineItems != null) {
                int i2 = position;
                // Later items shift down by one: removing index 1 of three moves the old index 2
                // to index 1. An index past the end throws IndexOutOfBoundsException.
                PurchaseRequestLineItem purchaseRequestLineItem = purchaseLineItems.remove(i2);
            }
        }
        // Runs even when there is no request or list and so nothing was removed.
        this$0.renderLineItems();
    }
}
