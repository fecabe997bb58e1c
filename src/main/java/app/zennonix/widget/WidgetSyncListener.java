/*
 * Ignores both the button and the new checked state, and simply calls t() on the widget for each
 * change, as type 0 of ExpenseSwitchListener does.
 */
package app.zennonix.widget;

import android.widget.CompoundButton;

import com.zoho.zennonix.ui.ZennonixWidget;

public final class WidgetSyncListener implements CompoundButton.OnCheckedChangeListener {
    public final ZennonixWidget widget;

    public WidgetSyncListener(ZennonixWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ZennonixWidget widget = this.widget;
        widget.t();
    }
}
