/*
 * A zero-argument supplier whose type code decides the result. Code 0 finds the share_logs_switch
 * SwitchCompat, code 1 returns a t0_2 source's b(), and any other code maps a nested Function0's
 * Number to 0.3 or 1.0.
 */
package app.zennonix.widget;

import androidx.appcompat.widget.SwitchCompat;

import com.zoho.zennonix.ui.ZennonixWidget;
import com.zoho.expense.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import p2.t0_2;

public final class ShareLogsSwitchProvider extends Lambda implements Function0 {

    public final int type;
    public final Object source;
    public ShareLogsSwitchProvider(int type, Object source) {
        super(0);
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object view;
        switch (type) {
            case 0:
                view = ZennonixWidget.r((ZennonixWidget) source).findViewById(R.id.share_logs_switch);
                return (SwitchCompat) view;
            case 1:
                return ((t0_2) source).b();
            // Examples: 0.5 gives 0.3, 1 or 2.5 gives 1.0, and NaN gives 0.3 because NaN >= 1 is
            // false. The result is returned boxed as a Float.
            default:
                // Dim to 0.3 unless the supplied value has reached 1
                return !(((Number) ((Function0) source).invoke()).floatValue() >= 1.0F) ? 0.3F : 1.0F;
        }
    }
}
