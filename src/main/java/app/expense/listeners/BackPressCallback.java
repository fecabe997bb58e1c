/*
 * Back-press callback that is enabled from construction and finishes the whole activity hosting
 * the route map fragment, rather than letting Back pop the fragment.
 */
package app.expense.listeners;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final RouteMapFragment activity;

    public BackPressCallback(RouteMapFragment routeMapActivity) {
        super(true);
        this.activity = routeMapActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.requireActivity().finish();
    }
}
