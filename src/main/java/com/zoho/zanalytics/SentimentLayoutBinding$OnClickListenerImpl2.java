/*
 * Handles the close click. It shows a non-cancelable closing dialog, taken from
 * ShakeForFeedbackEngine.closingDialogLayout or from the bundled closing_dialog when that value is
 * -1, and stores the builder and dialog in that class's static fields. After 700 ms, a
 * SentimentModel$1 built from the model is run.
 */
package com.zoho.zanalytics;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

public class SentimentLayoutBinding$OnClickListenerImpl2 implements View.OnClickListener {
    private SentimentModel model;

    public SentimentLayoutBinding$OnClickListenerImpl2 withModel(SentimentModel value) {
        this.model = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        SentimentModel model = this.model;
        ShakeForFeedbackEngine.dialogBuilder = new AlertDialog.Builder(Utils.getActivity());
        LayoutInflater inflater = LayoutInflater.from((SentimentActivity) Utils.getActivity());
        View dialogView = ShakeForFeedbackEngine.closingDialogLayout != -1
                ? inflater.inflate(ShakeForFeedbackEngine.closingDialogLayout, null)
                : inflater.inflate(R.layout.closing_dialog, null);
        ShakeForFeedbackEngine.dialogBuilder.setView(dialogView);
        ShakeForFeedbackEngine.dialog = ShakeForFeedbackEngine.dialogBuilder.create();
        ShakeForFeedbackEngine.dialogBuilder.setPositiveButton(null, null);
        ShakeForFeedbackEngine.dialogBuilder.setNegativeButton(null, null);
        ShakeForFeedbackEngine.dialogBuilder.setNeutralButton(null, null);
        ShakeForFeedbackEngine.dialog.setCancelable(false);
        ShakeForFeedbackEngine.dialog.show();
        // new Handler() binds to the current thread's Looper, so this must run on a thread that
        // has one, such as the UI thread.
        new Handler().postDelayed(new SentimentModel$1(model), 700L);
    }
}
