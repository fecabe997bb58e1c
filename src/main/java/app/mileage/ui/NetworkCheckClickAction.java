/*
 * Parameterless click callback with two behaviours chosen by kind; both constructor objects are
 * cast per branch, so their types must match the kind. Kind 0 updates two Compose states. Any
 * other kind runs the wrapped callback only while the device reports a network connection.
 */
package app.mileage.ui;

import android.content.Context;

import com.zoho.expense.R;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkCheckClickAction implements Function0 {
    public final int kind;
    public final Object state;
    public final Object onClick;

    public NetworkCheckClickAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.state = obj;
        this.onClick = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MutableState) this.state, "$mCheckedState");
                Intrinsics.checkNotNullParameter((MutableState) this.onClick, "$showSheet$delegate");
                ((MutableState) this.state).setValue(Boolean.TRUE);
                ((MutableState) this.onClick).setValue("");
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.state;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0 onClick = (Function0) this.onClick;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                if (ExpenseUtil.isNetworkConnected(context)) {
                    onClick.invoke();
                } else {
                    // When offline, the callback is not run and the need_internet_perform_action
                    // message is shown instead; nothing is queued for later.
                    ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
