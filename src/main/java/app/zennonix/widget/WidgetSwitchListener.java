/*
 * Forwards each checked-state change of a switch straight to the widget's J.f, passing the new
 * toggled value and nothing else.
 */
package app.zennonix.widget;

import android.widget.CompoundButton;

import com.zoho.zennonix.ui.ZennonixWidget;

public final class WidgetSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ZennonixWidget widget;

    public WidgetSwitchListener(ZennonixWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isToggled) {
        ZennonixWidget widget = this.widget;
        widget.J.f(isToggled);
    }
}
