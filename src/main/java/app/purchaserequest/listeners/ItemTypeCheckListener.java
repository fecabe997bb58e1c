/*
 * Radio-group listener on the line-item screen that turns the checked button into the activity's
 * tax-inclusive flag.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.AddPRLineItemActivity;

import android.widget.RadioGroup;

import com.zoho.expense.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages radio group checked listener
 */
public final class ItemTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final AddPRLineItemActivity activity;

    public ItemTypeCheckListener(AddPRLineItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int tab = AddPRLineItemActivity.DEFAULT_REQUEST_CODE;
        AddPRLineItemActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the button with ID inclusive sets true; any other ID sets false, including -1 when
        // the group's check is cleared.
        if (i == R.id.inclusive) {
            this$0.setTaxInclusive(true);
        } else {
            this$0.setTaxInclusive(false);
        }
    }
}
