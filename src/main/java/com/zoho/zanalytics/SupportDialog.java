/*
 * Shows the shake-for-feedback prompt as an AlertDialog over the current activity, but only when
 * the shake engine exists and the network is available. Any earlier dialog is dismissed first.
 * Then either the plain support dialog or, when a screenshot path is pending, the report dialog is
 * inflated with a localized inflater. The new builder and dialog are stored on the engine, and the
 * engine's supportStatus is handed to SupportModel.
 */
package com.zoho.zanalytics;

import android.app.AlertDialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.databinding.ReportDialogBinding;
import com.zoho.zanalytics.databinding.SupportDialogBinding;

public class SupportDialog {
    public static void show() {
        try {
            if (Singleton.shakeForFeedbackEngine != null && Utils.isNetAvailable()) {
                Singleton.shakeForFeedbackEngine.checkAndDismissDialog();
                Singleton.shakeForFeedbackEngine.builder = new AlertDialog.Builder(SupportUtils.getCurrentActivity());
                LayoutInflater from = LayoutInflater.from(LocalizedContextWrapper.wrap(SupportUtils.getContext()));
                ViewDataBinding binding;
                if (SupportUtils.getScreenShotPath().isEmpty()) {
                    SupportDialogBinding supportDialogBinding = (SupportDialogBinding) DataBindingUtil.inflate(from, R.layout.support_dialog, null, false);
                    supportDialogBinding.setDialogVar(SupportDialogModel.getInstance());
                    binding = supportDialogBinding;
                } else {
                    // The path is cleared before inflating, so the report dialog is chosen once
                    // per screenshot and the next call falls back to the support dialog.
                    SupportUtils.setScreenShotPath("");
                    ReportDialogBinding reportDialogBinding = (ReportDialogBinding) DataBindingUtil.inflate(from, R.layout.report_dialog, null, false);
                    reportDialogBinding.setDialogVar(ReportDialogModel.getInstance());
                    binding = reportDialogBinding;
                }
                Singleton.shakeForFeedbackEngine.builder.setView(binding.getRoot());
                Singleton.shakeForFeedbackEngine.alertDialog = Singleton.shakeForFeedbackEngine.builder.create();
                SupportModel.getInstance().supportStatus = Singleton.shakeForFeedbackEngine.supportStatus;
                // While SupportActivity is the current activity, the dialog is built and stored
                // but not shown.
                if (!(SupportUtils.getCurrentActivity() instanceof SupportActivity)) {
                    Singleton.shakeForFeedbackEngine.alertDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }
}
