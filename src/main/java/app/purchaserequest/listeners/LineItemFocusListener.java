/*
 * Focus listener on the line-item screen that recalculates tax and then the item total whenever
 * its view loses focus.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.AddPRLineItemActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LineItemFocusListener implements View.OnFocusChangeListener {
    public final AddPRLineItemActivity activity;

    public LineItemFocusListener(AddPRLineItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = AddPRLineItemActivity.DEFAULT_REQUEST_CODE;
        AddPRLineItemActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Gaining focus does nothing; on losing it, tax is recalculated first and the total
        // second.
        if (!hasFocus) {
            this$0.updateTaxAmount();
            this$0.updateItemTotal();
        }
    }
}
