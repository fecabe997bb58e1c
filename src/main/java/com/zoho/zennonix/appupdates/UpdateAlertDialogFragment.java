/*
 * Shows an update alert dialog built from ZennonixAppUpdateAlertData, which must be placed in the
 * fragment's arguments under "updateData" before first use. The option string decides which
 * buttons appear and whether the dialog can be cancelled. Cancelling counts as ignoring the
 * update, through AppUpdateHelper.ignoreUpdate and an IGNORE_CLICKED event. Button taps go to
 * listener classes that receive this fragment, and onResume replaces one button's listener once
 * the dialog exists.
 */
package com.zoho.zennonix.appupdates;

import app.update.alerts.IgnoreUpdateClickListener;
import app.update.alerts.RemindMeLaterAltClickListener;
import app.update.alerts.RemindMeLaterClickListener;
import app.update.alerts.UpdateAlertPositiveListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.listeners2.DialogClickHandler;

public final class UpdateAlertDialogFragment extends DialogFragment {
    /**
     * Lazy, so the arguments are read on first use and not in the constructor, where they are not
     * yet set; later reads reuse the same object.
     */
    public final Lazy<ZennonixAppUpdateAlertData> alertData;

    public UpdateAlertDialogFragment() {
        final class SuspendCallback extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                // requireArguments throws when no arguments were set, and checkNotNull throws when
                // "updateData" is missing.
                Parcelable parcelable = UpdateAlertDialogFragment.this.requireArguments().getParcelable("updateData");
                Intrinsics.checkNotNull(parcelable);
                return (ZennonixAppUpdateAlertData) parcelable;
            }

            public SuspendCallback() {
                super(0);
            }
        }
        this.alertData = LazyKt.lazy(new SuspendCallback());
    }

    public final ZennonixAppUpdateAlertData getUpdateData() {
        return (ZennonixAppUpdateAlertData) this.alertData.getValue();
    }

    /**
     * Back press or an outside tap cannot trigger this for options "2" and "3", since those
     * dialogs are non-cancelable. The ignored flag is saved before the event is sent.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AppUpdateHelper.INSTANCE.getClass();
        AppUpdateHelper.ignoreUpdate();
        AppUpdateHelper.sendUpdateEvent(getUpdateData().updateId, AppUpdateHelper.UpdateAction.IGNORE_CLICKED);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            // getButton returns null until the dialog is created and shown, hence the null checks.
            // A click listener set on the view here replaces the one the dialog installed for that
            // button, so DialogClickHandler, given this fragment and the dialog, handles its taps.
            View button = alertDialog.getButton(-1);
            if (button != null) {
                button.setOnClickListener(new DialogClickHandler(this, alertDialog, 1));
            }
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder;
        try {
            // Falls back to the plain AppCompat builder when the Material classes are not
            // available at runtime. Both are AlertDialog.Builder, so the rest of the method is the
            // same.
            builder = new MaterialAlertDialogBuilder(requireActivity(), 0);
        } catch (NoClassDefFoundError error) {
            builder = new AlertDialog.Builder(requireActivity());
        }
        AlertDialog.Builder positiveButton = builder.setTitle(getUpdateData().featureTitle).setMessage(getUpdateData().features).setPositiveButton(getUpdateData().updateNowText, new UpdateAlertPositiveListener(this));
        // Option "2" adds only a neutral remind-later button. Option "1" adds a different
        // remind-later listener plus a negative never-again button. Any other option, such as "3",
        // shows only the update button.
        if (Intrinsics.areEqual(getUpdateData().option, "2")) {
            positiveButton.setNeutralButton(getUpdateData().remindMeLaterText, new RemindMeLaterClickListener(this));
        } else if (Intrinsics.areEqual(getUpdateData().option, "1")) {
            positiveButton.setNeutralButton(getUpdateData().remindMeLaterText, new RemindMeLaterAltClickListener(this));
            positiveButton.setNegativeButton(getUpdateData().neverAgainText, new IgnoreUpdateClickListener(this));
        }
        // Options "2" and "3" are made non-cancelable here, so the user can only leave them
        // through a button.
        if (Intrinsics.areEqual(getUpdateData().option, "3") || Intrinsics.areEqual(getUpdateData().option, "2")) {
            setCancelable(false);
        }
        return positiveButton.create();
    }
}
