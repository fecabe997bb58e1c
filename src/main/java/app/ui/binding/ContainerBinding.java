/*
 * Groups a content RelativeLayout with an ImagePairBinding of icons. The FrameLayout argument is
 * accepted but not stored.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ContainerBinding {
    public final RelativeLayout contentLayout;
    public final ImagePairBinding iconsBinding;

    public ContainerBinding(FrameLayout frame, RelativeLayout rl, ImagePairBinding ipb) {
        this.contentLayout = rl;
        this.iconsBinding = ipb;
    }
}
