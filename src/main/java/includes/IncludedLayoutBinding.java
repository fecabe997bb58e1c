package includes;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of the layout that the delegate, approver and travel forms include between their
 * rows. Written from its callers (in no file): they only bind an included root and keep nothing
 * of it, so it holds no view but that root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}
