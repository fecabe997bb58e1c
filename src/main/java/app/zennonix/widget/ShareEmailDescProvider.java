/*
 * Looks up the view lazily: each invoke() asks the view returned by ZennonixWidget.r for the
 * share_email_desc TextView. super(0) declares the zero arity Function0 expects, and a missing id
 * yields null.
 */
package app.zennonix.widget;

import android.widget.TextView;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareEmailDescProvider extends Lambda implements Function0 {
    public final ZennonixWidget widget;
    public ShareEmailDescProvider (ZennonixWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        Object view = ZennonixWidget.r(this.widget).findViewById(R.id.share_email_desc);
        return (TextView) view;
    }
}
