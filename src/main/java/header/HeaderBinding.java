package header;

import android.view.View;

/** The binding of a form's included header: its root view. */
public final class HeaderBinding {
    public final View rootView;

    public HeaderBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }
}
