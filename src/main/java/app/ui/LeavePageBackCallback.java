/*
 * Intercepts the back press on the out-of-office approver screen and asks the user to confirm
 * leaving. The callback is enabled from construction, so while it is registered every back press
 * shows a yes/no warning dialog instead of going back. DialogClickListener, with code 1 and the
 * fragment, receives the button clicks. The dialog is kept in the fragment's leaveWarningDialog
 * before it is shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import com.zoho.expense.R;

import app.common.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.DialogClickListener;

public final class LeavePageBackCallback extends OnBackPressedCallback {
    public final AddOutOfOfficeApproverFragment fragment;

    public LeavePageBackCallback(final AddOutOfOfficeApproverFragment fragment) {
        // Enabled at once; it intercepts back presses until it is disabled or removed.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        final DialogHelper instance = DialogHelper.INSTANCE;
        final AddOutOfOfficeApproverFragment fragment = this.fragment;
        final Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue((Object)context, "requireContext(...)");
        final String string = fragment.requireResources().getString(R.string.zb_common_leavingpagewarning);
        Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
        final String string2 = fragment.requireResources().getString(R.string.zohoinvoice_android_common_yes);
        Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(...)");
        final String string3 = fragment.requireResources().getString(R.string.zohoinvoice_android_common_no);
        Intrinsics.checkNotNullExpressionValue((Object)string3, "getString(...)");
        fragment.leaveWarningDialog = instance.showWarningWithoutTitle(context, string, string2, string3, new DialogClickListener(1, fragment), null);
        final Dialog dialog = fragment.leaveWarningDialog;
        // A null dialog from the helper ends in an UninitializedPropertyAccessException instead of
        // doing nothing.
        if (dialog != null) {
            dialog.show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
        throw null;
    }
}
