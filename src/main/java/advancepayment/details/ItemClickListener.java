/*
 * Click listener that shows a Balloon popup aligned below the addedByName view of an approval flow
 * item; with a null balloon, the click does nothing.
 */
package advancepayment.details;

import android.view.View;

import app.binding.ApprovalFlowItemBinding;

import com.skydoves.balloon.Balloon;

public final class ItemClickListener implements View.OnClickListener {
    public final Balloon logger;
    public final ApprovalFlowItemBinding binding;

    public ItemClickListener(Balloon logger, ApprovalFlowItemBinding binding) {
        this.logger = logger;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ApprovalFlowItemBinding binding = this.binding;
        Balloon logger = this.logger;
        if (logger != null) {
            logger.showAlignBottom(binding.addedByName);
        }
    }
}
