/*
 * Routes clicks for two unrelated screens by action. Action 0 handles a tapped row in the account
 * chooser; there target is the AccountChooserAdapter and extra is the row's UserData. Any other
 * value starts a camera capture for RecordBulkDratania, with extra as a Dialog. Accounts with
 * integration data are verified first. Other accounts close the sheet and then either reopen
 * sign-in or switch the active user, with the outcome going to the sheet's listener.
 */
package com.zoho.accounts.zohoaccounts;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lock.LockActivityCallbacks;
import app.dratania.DrataNiaPresenter;
import app.ui3.FileUtils;
import app.ui3.PasscodeReset;

import com.zoho.finance.common.BaseAppDelegate;

public final class AccountClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public AccountClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.action) {
            case 0:
                AccountChooserAdapter accountChooserAdapter = (AccountChooserAdapter) obj2;
                accountChooserAdapter.getClass();
                UserData userData = (UserData) obj;
                // Verification goes through AccountsProvider; AccountChooserCallback acts only on
                // errors, forwarding them and closing the sheet.
                if (userData.integrationData != null) {
                    AccountsProvider.from(accountChooserAdapter.context).verifyAccount(userData, userData.integrationData, new AccountChooserCallback(accountChooserAdapter));
                    return;
                }
                AccountChooserSheet.AccountListener accountListener = accountChooserAdapter.listener;
                // Without a listener the tap does nothing.
                if (accountListener != null) {
                    AccountChooserSheet sheet = accountListener.sheet;
                    // Cleared before dismiss so that onDismiss does not report user_cancelled for
                    // a real selection.
                    sheet.cancelOnDismiss = false;
                    sheet.dismiss();
                    IAMOAuth2SDK sdk = sheet.sdk;
                    if (sdk == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdk");
                        throw null;
                    }
                    FragmentActivity activity = sheet.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String zuid = userData.zuid;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
                    BaseMenuHelper listener = sheet.listener;
                    // The user is looked up again by zuid instead of using the row's object, so
                    // the decisions below use what the SDK holds now; a missing user is reported
                    // as no_user.
                    UserData user = sdk.getUser(zuid);
                    if (user == null) {
                        if (listener != null) {
                            listener.onError(AccountsErrorCode.no_user);
                        }
                    } else {
                        // Set on a static field before any branch below, so it holds this listener
                        // whichever path runs; a later tap overwrites it.
                        IAMOAuth2SDK.tokenCallback = listener;
                        // Users who need sign-in reopen it: in-app sign-in users get false as the
                        // third argument and every other user gets true, since both forceRelogin
                        // outcomes pass true. Users who do not need sign-in are switched to
                        // directly.
                        if (user.requiresSignIn) {
                            if (user.inAppSignIn) {
                                sdk.showAccountSignIn(activity, user, false);
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(user.forceRelogin, "true")) {
                                sdk.showAccountSignIn(activity, user, true);
                            } else {
                                sdk.showAccountSignIn(activity, user, true);
                            }
                        } else {
                            sdk.switchToUser(user, listener);
                        }
                    }
                }
                return;
            default:
                RecordBulkDratania recordBulkDratania = (RecordBulkDratania) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
                Dialog dialog = (Dialog) obj;
                // Creates the target file in an Attachments folder under documents with a .jpg
                // name; the pair holds its Uri first and its path second.
                kotlin.Pair file = FileUtils.createFileInDocuments(FileUtils.INSTANCE, "Attachments", FileUtils.getFileName("Attachments") + ".jpg", recordBulkDratania, null, null, 48);
                Uri uri = (Uri) file.getFirst();
                String str = (String) file.getSecond();
                DrataNiaPresenter drataNiaPresenter = recordBulkDratania.mPstr;
                if (drataNiaPresenter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                } else {
                    // Path and Uri are kept on the presenter before launching, so both are already
                    // set when the capture for request code 4 returns.
                    drataNiaPresenter.receiptPath = str;
                    drataNiaPresenter.receiptUri = uri;
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    DrataNiaPresenter drataNiaPresenter2 = recordBulkDratania.mPstr;
                    if (drataNiaPresenter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    } else {
                        // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image
                        // to this Uri.
                        intent.putExtra("output", drataNiaPresenter2.receiptUri);
                        // The delegate is notified and both static flags are set before
                        // startActivityForResult, so code that checks them sees the external
                        // launch.
                        BaseAppDelegate.InstanceAccess.getInstance().onExternalActivityLaunched();
                        LockActivityCallbacks.isExternalActivityLaunched = true;
                        PasscodeReset.isPasscodeReset = true;
                        recordBulkDratania.startActivityForResult(intent, 4);
                        dialog.cancel();
                        return;
                    }
                }
        }
    }
}
