/*
 * Focus listener for the row amount field with the same effect as LineItemFocusListener: leaving
 * the field recalculates tax and then the item total.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.AddPRLineItemActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Manages row amount focus listener
 */
public final class LineItemFocusListenerAlt implements View.OnFocusChangeListener {

    public final AddPRLineItemActivity activity;

    public LineItemFocusListenerAlt(AddPRLineItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View recyclerView, boolean dy) {
        int i = AddPRLineItemActivity.DEFAULT_REQUEST_CODE;
        AddPRLineItemActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // dy carries the hasFocus flag, so this runs only when focus is lost.
        if (!dy) {
            this$0.updateTaxAmount();
            this$0.updateItemTotal();
        }
    }
}
