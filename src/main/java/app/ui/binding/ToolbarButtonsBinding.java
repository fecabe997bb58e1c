package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Plain holder for a toolbar action button and its icon.
 */
public final class ToolbarButtonsBinding {
    public final AppCompatImageButton actionButton;
    public final ImageView actionIcon;

    public ToolbarButtonsBinding(AppCompatImageButton actionButton, ImageView actionIcon) {
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
    }
}
