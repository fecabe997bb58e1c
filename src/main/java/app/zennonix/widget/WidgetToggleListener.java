/*
 * On every check change, whether on or off, the widget's t() runs; neither the button nor the new
 * state is passed along.
 */
package app.zennonix.widget;

import android.widget.CompoundButton;

import com.zoho.zennonix.ui.ZennonixWidget;

public final class WidgetToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ZennonixWidget widget;

    public WidgetToggleListener(ZennonixWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isToggled) {
        ZennonixWidget widget = this.widget;
        widget.t();

    }
}
