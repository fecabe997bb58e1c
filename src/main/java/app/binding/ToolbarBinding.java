package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Groups the toolbar with the two included bindings above and below it and the container between
 * them.
 */
public final class ToolbarBinding {
    public final AttachmentBinding contentView;
    public final LinearLayout container;
    public final BannerBinding footer;
    public final Toolbar toolbar;


    /**
     * r is taken but never stored, so no field exposes the root RelativeLayout.
     */
    public ToolbarBinding(RelativeLayout r, AttachmentBinding rootTopLayout, Toolbar toolbar, LinearLayout l, BannerBinding rootBottomLayout) {
        this.contentView = rootTopLayout;
        this.toolbar = toolbar;
        this.container = l;
        this.footer =  rootBottomLayout;
    }
}
