/*
 * Handles the click that submits feedback. It first checks the form in the feedback binding, and
 * if the input passes, it shows a blocking dialog and hands everything to a
 * SentimentModel$SendThread. The activity and context both come from Utils, and the activity is
 * cast to SentimentActivity to read its attachments, feedback text, type and source. The identity
 * fields on the thread depend on both the stored user info and the include-email checkbox. Any
 * exception in the handler is printed and swallowed, so the caller never sees a failed click.
 */
package com.zoho.zanalytics;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zoho.zanalytics.databinding.FeedbackLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class SentimentLayoutBinding$OnClickListenerImpl1 implements View.OnClickListener {
    private SentimentModel model;

    /**
     * Stores the model and returns this listener, or null for a null model, so the binding sets no
     * listener on the button.
     */
    public SentimentLayoutBinding$OnClickListenerImpl1 withModel(SentimentModel value) {
        this.model = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        SentimentModel model = this.model;
        try {
            FeedbackLayoutBinding binding = (FeedbackLayoutBinding) SentimentModel.getFeedbackBinding();
            // Validation stops at the first failure: a checked email box with a blank or
            // whitespace-only email is caught here. Only after that is the content checked, which
            // fails only when there are zero attachments and the trimmed feedback text is empty,
            // so either one alone is enough to send.
            if (binding.includeEmailCheck.isChecked() && binding.emailField.getText().toString().trim().isEmpty()) {
                // Email requested but not entered
                Animation animation = AnimationUtils.loadAnimation((SentimentActivity) Utils.getActivity(), R.anim.input_error);
                binding.emailField.startAnimation(animation);
            } else if (((SentimentActivity) Utils.getActivity()).attachments.size() == 0
                    && binding.feedbackField.getText().toString().trim().length() == 0) {
                // Nothing to send: no attachments and no feedback text
                Animation animation = AnimationUtils.loadAnimation((SentimentActivity) Utils.getActivity(), R.anim.input_error);
                binding.feedbackField.startAnimation(animation);
            } else {
                ShakeForFeedbackEngine.dialogBuilder = new AlertDialog.Builder(Utils.getActivity());
                LayoutInflater inflater = LayoutInflater.from(Utils.getActivity());
                // A custom layout is used when sendingDialogLayout is not -1; -1 selects the
                // bundled sending_dialog layout.
                View dialogView = ShakeForFeedbackEngine.sendingDialogLayout != -1
                        ? inflater.inflate(ShakeForFeedbackEngine.sendingDialogLayout, null)
                        : inflater.inflate(R.layout.sending_dialog, null);
                ShakeForFeedbackEngine.dialogBuilder.setView(dialogView);
                // The builder and the created dialog are kept in static fields of
                // ShakeForFeedbackEngine, replacing whatever those fields held before.
                ShakeForFeedbackEngine.dialog = ShakeForFeedbackEngine.dialogBuilder.create();
                ShakeForFeedbackEngine.dialogBuilder.setPositiveButton(null, null);
                ShakeForFeedbackEngine.dialogBuilder.setNegativeButton(null, null);
                ShakeForFeedbackEngine.dialogBuilder.setNeutralButton(null, null);
                // Not cancelable, so back presses and outside touches cannot dismiss it.
                ShakeForFeedbackEngine.dialog.setCancelable(false);
                ShakeForFeedbackEngine.dialog.show();
                // The count passed here is the size of the attachment list before any image is
                // decoded, so it includes attachments that fail to load below.
                SentimentModel$SendThread thread = new SentimentModel$SendThread(model,
                        ((SentimentActivity) Utils.getActivity()).binding.feedbackText.getText().toString(),
                        (SentimentActivity) Utils.getActivity(),
                        ((SentimentActivity) Utils.getActivity()).attachments.size());
                thread.feedbackType = ((SentimentActivity) Utils.getActivity()).feedbackType;
                thread.feedbackSource = ((SentimentActivity) Utils.getActivity()).feedbackSource;
                List<Bitmap> bitmaps = new ArrayList<>();
                List<String> fileNames = new ArrayList<>();
                // Each attachment URI is decoded through the content resolver. When decoding
                // throws, neither its bitmap nor its file name is added, so the two lists stay the
                // same length and index i matches in both. Example: three attachments with the
                // second unreadable give two bitmaps and two names.
                for (Attachment attachment : ((SentimentActivity) Utils.getActivity()).attachments) {
                    try {
                        bitmaps.add(MediaStore.Images.Media.getBitmap(Utils.getContext().getApplicationContext()
                                .getContentResolver(), Uri.parse(attachment.uri)));
                        fileNames.add(attachment.fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                thread.bitmaps = bitmaps;
                thread.fileNames = fileNames;
                UInfo info = UInfoProcessor.getUserInfo();
                // A stored user with a non-empty, well-formed email selects the first path;
                // otherwise only the email typed into the form can be sent.
                if (info != null && !info.getEmail().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(info.getEmail()).matches()) {
                    // With valid stored info, the checkbox decides whether the stored name and
                    // email go on the thread; unchecked marks the feedback anonymous.
                    if (binding.includeEmailCheck.isChecked()) {
                        if (info != null && info.getUserName() != null && !info.getUserName().equals("")) {
                            thread.userName = info.getUserName();
                        }
                        if (info != null && info.getEmail() != null && !info.getEmail().equals("")) {
                            thread.email = info.getEmail();
                        }
                        if (info != null && (info.getUserName() != null && !info.getUserName().equals("")
                                || info.getEmail() != null && !info.getEmail().equals(""))) {
                            thread.anonymous = "false";
                        } else {
                            thread.anonymous = "true";
                        }
                    } else {
                        thread.anonymous = "true";
                    }
                } else {
                    // Without a valid stored email, the typed email is attached when the box is
                    // checked, yet anonymous is still set to the string "true".
                    if (binding.includeEmailCheck.isChecked()) {
                        thread.enteredEmail = binding.emailField.getText().toString();
                    }
                    thread.anonymous = "true";
                }
                thread.includeLogs = binding.logsCheck.isChecked();
                thread.includeDeviceInfo = binding.deviceInfoCheck.isChecked();
                // Every thread field is assigned before start(), so the thread sees all of them
                // when it runs.
                thread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
