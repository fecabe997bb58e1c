/*
 * Click handler tied to one line-item row that asks the purchase request activity to open its
 * editor for that row's index.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.CreatePurchaseRequestActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LineItemEditClickHandler implements View.OnClickListener {
    public final CreatePurchaseRequestActivity activity;
    /**
     * Fixed at construction, so it keeps the row position the handler was created for.
     */
    public final int position;

    public LineItemEditClickHandler(CreatePurchaseRequestActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = CreatePurchaseRequestActivity.DEFAULT_VALUE;
        CreatePurchaseRequestActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openLineItemEditor(position);
    }
}
