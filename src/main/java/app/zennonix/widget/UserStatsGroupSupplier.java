/*
 * Supplies the user_stats_group Group by calling findViewById on what ZennonixWidget.r returns for
 * the held widget, doing a fresh lookup on every invoke.
 */
package app.zennonix.widget;

import androidx.constraintlayout.widget.Group;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UserStatsGroupSupplier extends Lambda implements Function0 {
    public final ZennonixWidget widget;

    public UserStatsGroupSupplier(ZennonixWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return (Group) ZennonixWidget.r(widget).findViewById(R.id.user_stats_group);
    }
}
