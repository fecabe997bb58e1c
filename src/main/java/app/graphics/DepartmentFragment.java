package app.graphics;

import app.ui.components.ComposeValues;

/** A colour (Color's value) with another alpha. */
public final class DepartmentFragment {

    private DepartmentFragment() {
    }

    public static long copyWithAlpha(float alpha, long color) {
        return ComposeValues.withAlpha(alpha, color);
    }
}
