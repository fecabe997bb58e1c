/*
 * Builds the prompt dialog and stores it, with its builder and the given SupportStatus, in
 * ShakeForFeedbackEngine's static fields, where other code later dismisses it.
 */
package com.zoho.zanalytics;

import android.app.AlertDialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.databinding.ReportDialogBinding;
import com.zoho.zanalytics.databinding.SentimentDialogBinding;

public class SentimentDialog {

    /**
     * Runs only when Singleton.instance is set and Utils.canShowDialog() allows it, and dismisses
     * any dialog still showing first. A null targetFile throws at isEmpty, and the catch swallows
     * it, so nothing is shown.
     */
    public static void showDialog(String targetFile,SupportStatus supportStatus) {
        try {
            if (Singleton.instance != null) {
                if (Utils.canShowDialog()) {
                    if (ShakeForFeedbackEngine.dialog != null && ShakeForFeedbackEngine.dialog.isShowing()) {
                        ShakeForFeedbackEngine.dialog.dismiss();
                    }
                    ShakeForFeedbackEngine.dialogBuilder = new AlertDialog.Builder(Utils.getCurrentActivity());
                    ShakeForFeedbackEngine.supportStatus = supportStatus;

                    ViewDataBinding binding;

                    // An empty path gives the sentiment dialog; a non-empty one is kept in
                    // Utils.targetFile and gives the report dialog.
                    if (targetFile.isEmpty()) {
                        Utils.targetFile = "";
                        binding = DataBindingUtil.inflate(LayoutInflater.from(Utils.getContext()), R.layout.sentiment_dialog, null, false);
                        ((SentimentDialogBinding) binding).setSentimentDialogModel(SentimentDialogModel.SingletonHelper.INSTANCE);
                    } else {
                        Utils.targetFile = targetFile;
                        binding = DataBindingUtil.inflate(LayoutInflater.from(Utils.getContext()), R.layout.report_dialog, null, false);
                        ((ReportDialogBinding) binding).setReportDialogModel(ReportDialogModel.SingletonHelper.INSTANCE);
                    }

                    ShakeForFeedbackEngine.dialogBuilder.setView(binding.getRoot());
                    ShakeForFeedbackEngine.dialog = ShakeForFeedbackEngine.dialogBuilder.create();

                    // The dialog is created and stored in every case but shown only outside
                    // SentimentActivity.
                    if (!(Utils.getCurrentActivity() instanceof SentimentActivity)) {
                        ShakeForFeedbackEngine.dialog.show();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
