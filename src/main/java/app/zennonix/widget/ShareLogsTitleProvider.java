/*
 * Returns, on each invoke(), either the share_logs_title TextView found through ZennonixWidget.r
 * (type code 0) or the b() result of a t0_2 source (any other code). The lookup is not cached, so
 * every call searches again.
 */
package app.zennonix.widget;

import android.widget.TextView;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import p2.t0_2;

public final class ShareLogsTitleProvider extends Lambda implements Function0 {

    public final int type;
    public final Object source;
    public ShareLogsTitleProvider(int type, Object source) {
        super(0);
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                Object view = ZennonixWidget.r((ZennonixWidget) source).findViewById(R.id.share_logs_title);
                return (TextView) view;
            default:
                return ((t0_2) source).b();
        }
    }
}
