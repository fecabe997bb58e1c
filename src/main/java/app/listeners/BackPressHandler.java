/*
 * Intercepts back navigation in VoidAdvanceFragment. Instead of leaving, it clears chat
 * notifications and asks a yes/no leaving-page question. The answer is handled by
 * FragmentDialogClickListener in mode 1.
 */
package app.listeners;

import activities.FragmentDialogClickListener;
import activities.base.RootActivity;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import app.chat.ChatUtils;
import app.common.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

public final class BackPressHandler extends OnBackPressedCallback {

    public final VoidAdvanceFragment host;

    public BackPressHandler(VoidAdvanceFragment voidAdvanceFragment) {
        // Passing true enables the callback immediately, so every back press lands here while the
        // callback is registered.
        super(true);
        this.host = voidAdvanceFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        VoidAdvanceFragment voidAdvanceFragment = this.host;
        ChatUtils.clearNotifications(voidAdvanceFragment.mActivity);
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        RootActivity rootActivity = voidAdvanceFragment.getRootActivity();
        String string = voidAdvanceFragment.getResources().getString(R.string.zb_common_leavingpagewarning);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = voidAdvanceFragment.getResources().getString(R.string.zohoinvoice_android_common_yes);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = voidAdvanceFragment.getResources().getString(R.string.zohoinvoice_android_common_no);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        Dialog showWarningWithoutTitle = dialogHelper.showWarningWithoutTitle(rootActivity, string, string2, string3, new FragmentDialogClickListener(1, voidAdvanceFragment), null);
        try {
            showWarningWithoutTitle.show();
        } catch (WindowManager.BadTokenException e2) {
            BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstanceOrNull();
            if (delegate != null && delegate.trackingEnabled) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.recordNonFatal(e2, null);
            }
        }
    }
}
