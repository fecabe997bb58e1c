/*
 * Holds a left and a right ImageView. ContainerBinding keeps one of these as its iconsBinding.
 */
package app.ui.binding;

import android.widget.ImageView;

public final class ImagePairBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public ImagePairBinding(ImageView leftIcon, ImageView rightIcon) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
