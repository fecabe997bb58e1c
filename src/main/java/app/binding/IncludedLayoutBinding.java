package app.binding;

import android.view.View;

/**
 * Written from its callers (the travel document form's binding): the binding of a layout included
 * only for its looks, which holds nothing but its root.
 */
public final class IncludedLayoutBinding {

    public final View root;

    private IncludedLayoutBinding(View root) {
        this.root = root;
    }

    public static IncludedLayoutBinding bind(View view) {
        return new IncludedLayoutBinding(view);
    }
}
