/*
 * A dialog fragment that shows an in-app update prompt built from ZennonixAppUpdateAlertData, read
 * lazily from its arguments. onCreateDialog inflates version_alert, fills the title, features and
 * three action labels, hides actions based on the option value and attaches click listeners
 * holding this fragment. onStart widens the window to 90% of the screen width. Cancelling counts
 * as ignoring: AppUpdateHelper marks the update ignored and sends an IGNORE_CLICKED event with its
 * update id.
 */
package com.zoho.zennonix.appupdates;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zoho.zennonix.core.ZennonixModule;
import com.zoho.expense.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.listeners.DispatchingClickListener;
import listeners.IndexedClickListener;
import listeners.SwitchingClickListener;

/**
 * Update prompt dialog; requires an "updateData" argument holding ZennonixAppUpdateAlertData.
 */
public final class AppUpdateDialog extends DialogFragment {

    /**
     * Reads the alert data on first access and keeps it, so later getAlertData calls do not touch
     * the arguments again.
     */
    public final Lazy alertDataLazy;
    public final class AlertDataFactory extends Lambda<ZennonixAppUpdateAlertData> implements Function0<ZennonixAppUpdateAlertData> {
        @Override
        public final ZennonixAppUpdateAlertData invoke() {
            // A missing arguments bundle or a missing updateData entry throws here, on first
            // access rather than at construction.
            Parcelable parcelable = AppUpdateDialog.this.requireArguments().getParcelable("updateData");
            Intrinsics.checkNotNull(parcelable);
            return (ZennonixAppUpdateAlertData) parcelable;
        }

        public AlertDataFactory() {
            super(0);
        }
    }
    public AppUpdateDialog() {
        // Only the factory is built here, so the fragment can be constructed before its arguments
        // are attached.
        this.alertDataLazy = LazyKt.lazy(new AlertDataFactory());
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AppUpdateHelper.UpdateAction updateAction;
        AppUpdateHelper.INSTANCE.getClass();
        // The ignore is recorded before the event is sent. Both use the update id from the alert
        // data, so onCancel also triggers the lazy argument read.
        AppUpdateHelper.ignoreUpdate();
        updateAction = AppUpdateHelper.UpdateAction.IGNORE_CLICKED;
        AppUpdateHelper.sendUpdateEvent(getAlertData().updateId, updateAction);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog2 = getDialog();
        // A window may be absent, so the size is set only when one exists.
        if ((dialog2 != null ? dialog2.getWindow() : null) != null) {
            // For example, a 1080-pixel-wide display gives 972 pixels; the height then wraps its
            // content (-2).
            int i = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                Window window = dialog3.getWindow();
                if (window != null) {
                    window.setLayout(i, -2);
                }
            }
        }
    }

    public final ZennonixAppUpdateAlertData getAlertData() {
        return (ZennonixAppUpdateAlertData) alertDataLazy.getValue();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder alertDialogBuilder;
        int i2 = ZennonixModule.pendingCount;
        // A zero value falls back to the popup theme style, and any other value is used as the
        // theme id as it stands.
        if (i2 == 0) {
            i2 = R.style.ZennonixInAppUpdatePopupTheme;
        }
        int popupTheme = i2;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
        }
        // MaterialAlertDialogBuilder needs the Material components classes at runtime. If they
        // cannot load, the plain AppCompat builder is used with the same theme.
        try {
            alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext(), popupTheme);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            alertDialogBuilder = new AlertDialog.Builder(requireContext(), popupTheme);
        }
        // Inflating through a themed wrapper gives the custom view the same theme as the dialog.
        LayoutInflater from = LayoutInflater.from(new ContextThemeWrapper(requireContext(), popupTheme));
        Intrinsics.checkNotNullExpressionValue(from, "from(ContextThemeWrapper\u2026reContext(), popupTheme))");
        View view = from.inflate(R.layout.version_alert, null, false);
        TextView updateView = (TextView) view.findViewById(R.id.update);
        updateView.setText(getAlertData().updateNowText);
        TextView ignoreView = (TextView) view.findViewById(R.id.ignore);
        ignoreView.setText(getAlertData().neverAgainText);
        TextView remindLaterView = (TextView) view.findViewById(R.id.remind_later);
        remindLaterView.setText(getAlertData().remindMeLaterText);
        ((TextView) view.findViewById(R.id.version_alert_title)).setText(getAlertData().featureTitle);
        ((TextView) view.findViewById(R.id.version_alert_desc)).setText(getAlertData().features);
        // Option "2" hides only the never-again action. Option "3" also hides remind-later,
        // leaving only update. Any other value shows all three.
        if (Intrinsics.areEqual(getAlertData().option, "2")) {
            ignoreView.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(getAlertData().option, "3")) {
            ignoreView.setVisibility(View.GONE);
            remindLaterView.setVisibility(View.GONE);
        }
        updateView.setOnClickListener(new DispatchingClickListener(3, this));
        ignoreView.setOnClickListener(new IndexedClickListener(4, this));
        remindLaterView.setOnClickListener(new SwitchingClickListener(4, this));
        alertDialogBuilder.setView(view);
        return alertDialogBuilder.create();
    }
}
