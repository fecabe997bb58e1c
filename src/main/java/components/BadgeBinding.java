package components;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding for an included badge (layout/badge): a report's status and extra badges. Its
 * callers read no view inside it, so it holds only the root.
 */
public final class BadgeBinding {
    public final LinearLayout root;

    private BadgeBinding(LinearLayout root) {
        this.root = root;
    }

    public static BadgeBinding bind(View view) {
        return new BadgeBinding((LinearLayout) view);
    }
}
