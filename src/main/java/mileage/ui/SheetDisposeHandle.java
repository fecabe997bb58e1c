/*
 * Sets the captured host's refreshing flag to false in a(), and does nothing when no host was
 * given.
 */
package mileage.ui;

import app.mileage.ui2.UiCallbacks;

/**
 * Turns the host's refreshing flag off when disposed.
 */
public final class SheetDisposeHandle implements y2.j0_2 {
    public final UiCallbacks sheetController;

    public SheetDisposeHandle(UiCallbacks sheetController) {
        this.sheetController = sheetController;
    }

    @Override
    public final void a() {
        UiCallbacks controller = this.sheetController;
        if (controller != null) {
            controller.setRefreshing(false);
        }
    }
}
