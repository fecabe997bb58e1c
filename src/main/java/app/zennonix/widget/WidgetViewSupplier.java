/*
 * Merges three no-argument suppliers into one Lambda, chosen by kind and working on a single
 * source object.
 */
package app.zennonix.widget;

import android.widget.TextView;

import androidx.compose.ui.node.e_2$a;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import outcomes.Result;

import results.ResultUnwrapper;

public final class WidgetViewSupplier extends Lambda implements Function0 {
    // Selects which of the merged suppliers runs.
    public final int kind;
    public final Object source;

    public WidgetViewSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 needs a ZennonixWidget and looks up the share_crash_desc TextView, and kind 1
            // returns a() on an e_2$a. Every other kind, say 7, treats source as Result.Value and
            // unwraps its value, so a mismatched source throws ClassCastException.
            case 0:
                return (TextView) ZennonixWidget.r((ZennonixWidget) source).findViewById(R.id.share_crash_desc);
            case 1:
                return ((e_2$a) source).a();
            default:
                return ResultUnwrapper.unwrap(((Result.Value) source).get());
        }
    }
}
