package app.dratania;

import android.view.View;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        // Clicks are consumed without any action
    }
}
