/*
 * Confirm action of the apply dialog: it closes the list activity's current dialog, then applies
 * the payment at the row position captured when the dialog opened.
 */
package activities;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final int position;
    public final ItemClickListener itemClickListener;

    public ApplyClickListener(ItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.itemClickListener.listActivity.dialog.dismiss();
        this.itemClickListener.listActivity.applyAdvancePayment(position);
    }
}
