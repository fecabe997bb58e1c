/*
 * A zero-argument supplier chosen by type code. Code 0 finds the share_email_title TextView
 * through ZennonixWidget.r, and any other code reads getValue() from an l1_2 source.
 */
package app.zennonix.widget;

import android.widget.TextView;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import y2.l1_2;

public final class ZennonixViewProvider extends Lambda implements Function0 {

    public final int type;
    public final Object source;
    public ZennonixViewProvider(int type, Object source) {
        super(0);
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                Object view = ZennonixWidget.r((ZennonixWidget) source).findViewById(R.id.share_email_title);
                return (TextView) view;
            default:
                // Only a null or a List passes this cast; any other value throws
                // ClassCastException.
                return (List) ((l1_2) source).getValue();
        }
    }
}
