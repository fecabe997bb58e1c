package header;

import android.view.View;

/**
 * The form screen's header, included in its layout; the form binding keeps it with the header's root view.
 */
public final class HeaderBinding {
    public final View root;

    public HeaderBinding(View root) {
        this.root = root;
    }
}
