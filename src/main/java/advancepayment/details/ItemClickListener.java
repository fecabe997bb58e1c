package advancepayment.details;

import actions.ItemActions;

import android.view.View;

import app.binding.ItemLayoutBinding;

import logging.AppLogger;

public final class ItemClickListener implements View.OnClickListener {
    public final AppLogger logger;
    public final ItemLayoutBinding binding;

    public ItemClickListener(AppLogger logger, ItemLayoutBinding binding) {
        this.logger = logger;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ItemLayoutBinding binding = this.binding;
        AppLogger logger = this.logger;
        // A null logger skips the action entirely; the binding is not checked for null.
        if (logger != null) {
            ItemActions.onItemClicked(binding.root, logger);
        }
    }
}
