/*
 * Supplies the share_stats_switch SwitchCompat by calling findViewById on what ZennonixWidget.r
 * returns for the held widget, doing a fresh lookup on every invoke.
 */
package app.zennonix.widget;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShareStatsSwitchSupplier extends Lambda implements Function0 {
    public final ZennonixWidget widget;

    public ShareStatsSwitchSupplier(ZennonixWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return (SwitchCompat) ZennonixWidget.r(widget).findViewById(R.id.share_stats_switch);
    }
}
