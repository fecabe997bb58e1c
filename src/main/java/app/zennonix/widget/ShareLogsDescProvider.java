/*
 * Supplies the share_logs_desc TextView on demand by searching the view that ZennonixWidget.r
 * returns for the widget. The search repeats on every invoke(), and a missing view comes back as
 * null.
 */
package app.zennonix.widget;

import android.widget.TextView;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareLogsDescProvider extends Lambda implements Function0 {
    public final ZennonixWidget widget;
    public ShareLogsDescProvider(ZennonixWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        TextView view = (TextView)
                ZennonixWidget.r(this.widget).findViewById(R.id.share_logs_desc);
        return view;
    }
}
