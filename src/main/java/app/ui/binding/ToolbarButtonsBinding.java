package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Plain holder for a toolbar action button and its icon.
 */
public final class ToolbarButtonsBinding {
    public final AppCompatImageButton actionButton;
    public final ImageView actionIcon;
    // The comments list's send button, the name its screen reads it by.
    public final AppCompatImageButton sendComment;

    public ToolbarButtonsBinding(AppCompatImageButton actionButton, ImageView actionIcon) {
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
        this.sendComment = actionButton;
    }
}
