/*
 * Backs the data-bound sentiment layout as a shared singleton. Getters supply tool icons, colors
 * and bindings, and click handlers act on the current activity, cast to SentimentActivity. Editor
 * actions go through that activity's delegates to its ReportBug fragment. sendFeedback validates
 * the form, shows a blocking loader, decodes attachments, and configures and starts a
 * SendTicketThread. Dialogs built here replace the one in ShakeForFeedbackEngine.dialog, and the
 * static flags persist across activity launches in the same process.
 */
package com.zoho.zanalytics;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.databinding.FeedbackLayoutBinding;
import com.zoho.zanalytics.databinding.ReportBugLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class SentimentModel extends BaseObservable {
    /**
     * isMaskEnabled drives toggleMask and getMaskIcon; isSending blocks repeat sends until
     * SentimentActivity.onCreate clears it.
     */
    public static boolean isMaskEnabled = true, isSending = false;

    /**
     * INSTANCE is created when SingletonHelper is first used, and SentimentActivity binds it to
     * its layout.
     */
    public static class SingletonHelper {
        public static final SentimentModel INSTANCE = new SentimentModel();
    }

    public Drawable getArrowIcon() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_arrow);
    }

    public Drawable getBrushIcon() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_brush);
    }

    /**
     * Returns null instead of throwing when the current activity is not a SentimentActivity or its
     * fragment is missing, since any exception is caught.
     */
    public ViewDataBinding getFeedbackBinding() {
        try {
            return ((SentimentActivity) Utils.getCurrentActivity()).getFeedbackBinding();
        } catch (Exception ex) {
            return null;
        }
    }

    public ReportBugLayoutBinding getReportBugBinding() {
        try {
            return ((SentimentActivity) Utils.getCurrentActivity()).getReportBugBinding();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Turns the email switch on, then closes the dialog held in ShakeForFeedbackEngine.dialog.
     */
    public void onSendAnonymous() {
        ((FeedbackLayoutBinding) getFeedbackBinding()).emailSwitch.setChecked(true);
        ShakeForFeedbackEngine.dialog.dismiss();
    }

    public void dismissDialog() {
        ShakeForFeedbackEngine.dialog.dismiss();
    }

    public Drawable getBlurIcon() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_blur);
    }

    public Drawable getMaskIcon() {
        return isMaskEnabled ? Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_mask_enabled) : Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_mask_disabled);
    }

    public Drawable getScribbleIcon() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_scribble);
    }

    /**
     * Unlike the binding getters, these three cast with no catch, so they throw when the current
     * activity is not a SentimentActivity.
     */
    public int getActiveColor() {
        return ((SentimentActivity) Utils.getCurrentActivity()).getActiveColor();
    }

    public int getInactiveColor() {
        return ((SentimentActivity) Utils.getCurrentActivity()).getInactiveColor();
    }

    public float getFilterAlpha(){
        return ((SentimentActivity) Utils.getCurrentActivity()).getFilterAlpha();
    }

    /**
     * The result returns to SentimentActivity.onActivityResult as request code 1, where the
     * five-attachment limit applies. EXTRA_LOCAL_ONLY asks for images on the device, and
     * multi-select needs API 18 or later.
     */
    public void openGallery() {
        if(ShakeForFeedbackEngine.supportStatus!=null) {
            ShakeForFeedbackEngine.supportStatus.onImagePickerShown();
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).putExtra(Intent.EXTRA_LOCAL_ONLY, true).setType("image/*");
        if (Build.VERSION.SDK_INT >= 18) {
            gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        ((SentimentActivity) Utils.getCurrentActivity()).startActivityForResult(Intent.createChooser(gallery, "Select Picture"), 1);
    }

    public void showScribbleTool() {
        ((SentimentActivity) Utils.getCurrentActivity()).applyScribble();
    }

    /**
     * The static flag changes before the delegate call, so getMaskIcon already returns the new
     * state's icon when listeners re-read it.
     */
    public void toggleMask() {
        if (isMaskEnabled) {
            isMaskEnabled = false;
            disableMask();
        } else {
            isMaskEnabled = true;
            applyMask();
        }
        notifyPropertyChanged(5);
    }

    /**
     * Shows a non-cancelable loader in ShakeForFeedbackEngine.dialog, then calls saveScribble
     * after 700 ms. The activity side of saveScribble saves the edited image and dismisses that
     * same dialog.
     */
    public void showLoader() {
        ShakeForFeedbackEngine.dialogBuilder = new AlertDialog.Builder(Utils.getCurrentActivity());
        View loaderView = LayoutInflater.from((SentimentActivity) Utils.getCurrentActivity()).inflate(R.layout.loader_view_report_bug, null);
        ShakeForFeedbackEngine.dialogBuilder.setView(loaderView);
        ShakeForFeedbackEngine.dialog = ShakeForFeedbackEngine.dialogBuilder.create();
        ShakeForFeedbackEngine.dialogBuilder.setPositiveButton(null, null);
        ShakeForFeedbackEngine.dialogBuilder.setNegativeButton(null, null);
        ShakeForFeedbackEngine.dialogBuilder.setNeutralButton(null, null);
        ShakeForFeedbackEngine.dialog.setCancelable(false);
        ShakeForFeedbackEngine.dialog.show();

        // To dismiss the dialog
        new Handler().postDelayed(new Runnable() {
            // new Handler() binds to the calling thread's looper, so the delayed save runs on the
            // thread that called showLoader.
            public void run() {
                saveScribble();
            }
        }, 700);
    }

    public void disableMask() {
        ((SentimentActivity) Utils.getCurrentActivity()).disableMask();
    }

    public void applyMask() {
        ((SentimentActivity) Utils.getCurrentActivity()).applyMask();
    }

    /**
     * Any failure, such as the current activity no longer being a SentimentActivity, is swallowed.
     */
    public void saveScribble() {
        try {
            ((SentimentActivity) Utils.getCurrentActivity()).saveScribble();
        } catch (Exception ex) {

        }
    }

    /**
     * Checks run in order, and the first failure shakes its field and stops: an email switch that
     * is on with a blank email, then no attachments together with a blank description. Only after
     * both pass does the isSending guard drop repeat taps.
     */
    public void sendFeedback() {
        try {
            FeedbackLayoutBinding feedbackBinding = (FeedbackLayoutBinding) getFeedbackBinding();
            if (feedbackBinding.emailSwitch.isChecked() && feedbackBinding.emailInput.getText().toString().trim().isEmpty()) {
                Animation shake = AnimationUtils.loadAnimation((SentimentActivity) Utils.getCurrentActivity(), R.anim.janalytics_shake);
                feedbackBinding.emailInput.startAnimation(shake);
            } else {
                if (((SentimentActivity) Utils.getCurrentActivity()).attachments.size() == 0 && feedbackBinding.descriptionInput.getText().toString().trim().length() == 0) {
                    Animation shake = AnimationUtils.loadAnimation((SentimentActivity) Utils.getCurrentActivity(), R.anim.janalytics_shake);
                    feedbackBinding.descriptionInput.startAnimation(shake);
                } else {
                    if(isSending){
                        return;
                    }
                    isSending=true;
                    ShakeForFeedbackEngine.dialogBuilder = new AlertDialog.Builder(Utils.getCurrentActivity());
                    View loaderView = LayoutInflater.from(Utils.getCurrentActivity()).inflate(R.layout.loader_view_feedback, null);

                    ShakeForFeedbackEngine.dialogBuilder.setView(loaderView);

                    ShakeForFeedbackEngine.dialog = ShakeForFeedbackEngine.dialogBuilder.create();

                    ShakeForFeedbackEngine.dialogBuilder.setPositiveButton(null, null);
                    ShakeForFeedbackEngine.dialogBuilder.setNegativeButton(null, null);
                    ShakeForFeedbackEngine.dialogBuilder.setNeutralButton(null, null);
                    ShakeForFeedbackEngine.dialog.setCancelable(false);

                    // The loader is created and stored either way but shown only on
                    // SentimentActivity.
                    if (Utils.getCurrentActivity() instanceof SentimentActivity)
                        ShakeForFeedbackEngine.dialog.show();

                    List<Bitmap> attachmentsBitmap= new ArrayList<>();
                    List<String> attachmentFilePaths= new ArrayList<>();
                    int attachmentInvalidFiles=0;

                    // Each attachment uri is decoded through MediaStore; a failure skips that
                    // attachment and counts it. With 3 attachments and one unreadable, 2 bitmaps
                    // and 2 paths are sent with count 3 - 1 = 2. Paths are added only after their
                    // bitmap, so both lists stay index-aligned.
                    for(Attachment attachment : ((SentimentActivity)Utils.getCurrentActivity()).attachments)
                    {
                        try {
                            attachmentsBitmap.add(MediaStore.Images.Media.getBitmap(Utils.getContext().getApplicationContext().getContentResolver(), Uri.parse(attachment.uri)));
                            attachmentFilePaths.add(attachment.path);
                        }
                        catch (Throwable e) {
                            attachmentInvalidFiles++;
                            // invalid file
                        }
                    }

                    // The text sent is the Feedback fragment's feedbackInput, and source and type
                    // are the values the activity read from its intent.
                    SendTicketThread sendFeedbackThread = new SendTicketThread(((SentimentActivity) Utils.getCurrentActivity()).feedbackFragment.feedbackInput.getText().toString(), Utils.getCurrentActivity(), Utils.getContext(), ((SentimentActivity)Utils.getCurrentActivity()).attachments.size()-attachmentInvalidFiles);
                    sendFeedbackThread.setSource(((SentimentActivity) Utils.getCurrentActivity()).source);
                    sendFeedbackThread.setType(((SentimentActivity) Utils.getCurrentActivity()).feedbackType);
                    sendFeedbackThread.setSupportStatus(ShakeForFeedbackEngine.supportStatus);
                    sendFeedbackThread.setBitmaps(attachmentsBitmap);
                    sendFeedbackThread.setFilePaths(attachmentFilePaths);

                    // Without a stored user whose email is non-empty and matches EMAIL_ADDRESS,
                    // the ticket is anonymous and carries the typed email as guest email only when
                    // the switch is on. With a valid stored email, switch off still sends
                    // anonymously; switch on sends the stored name if present and the email, with
                    // anonymous "false".
                    UInfo userInfo = UInfoProcessor.getUserInfo();

                    if (userInfo == null || userInfo.getEmail().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(userInfo.getEmail()).matches()) {
                        if (feedbackBinding.emailSwitch.isChecked()) {
                            sendFeedbackThread.setGuestEmail(feedbackBinding.emailInput.getText().toString());
                        }
                        sendFeedbackThread.setAnonymous("true");
                    } else {
                        if (!feedbackBinding.emailSwitch.isChecked()) {
                            sendFeedbackThread.setAnonymous("true");
                        } else {
                            if (userInfo.getName() != null && !userInfo.getName().equals("")) {
                                sendFeedbackThread.setUserName(userInfo.getName());
                            }

                            if (userInfo.getEmail() != null && !userInfo.getEmail().equals("")) {
                                sendFeedbackThread.setUserEmail(userInfo.getEmail());
                            }

                            if ((userInfo.getName() == null || userInfo.getName().equals("")) && (userInfo.getEmail() == null || userInfo.getEmail().equals(""))) {
                                sendFeedbackThread.setAnonymous("true");
                            } else {
                                sendFeedbackThread.setAnonymous("false");
                            }
                        }

                    }

                    // The log and diagnostic switches are read only here, so their state at the
                    // tap decides what the thread includes.
                    sendFeedbackThread.setIncludeLogs(feedbackBinding.systemLogsSwitch.isChecked());
                    sendFeedbackThread.setIncludeDiagnostics(feedbackBinding.diagnosticInfoSwitch.isChecked());

                    // Started after every setter, so the thread sees the full configuration.
                    sendFeedbackThread.start();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each selector recolors the buttons first, then switches the ReportBug tool. Failures are
     * swallowed, so if recoloring throws, the tool does not change.
     */
    public void selectArrow() {
        try {
            updateToolColors(1);
            ((SentimentActivity) Utils.getCurrentActivity()).applyArrow();
        } catch (Exception ex) {

        }

    }

    public void selectBlur() {
        try {
            updateToolColors(2);
            ((SentimentActivity) Utils.getCurrentActivity()).applyBlur();
        } catch (Exception ex) {

        }
    }

    public void selectBrush() {
        try {
            updateToolColors(0);
            ((SentimentActivity) Utils.getCurrentActivity()).applyBrush();
        } catch (Exception ex) {

        }
    }

    /**
     * Index 0 is brush, 1 arrow and 2 blur, as passed by selectBrush, selectArrow and selectBlur.
     * The chosen button gets the active color, and the other two get the inactive color after
     * Utils.applyAlpha with the filter alpha, all with MULTIPLY. Any other index changes nothing,
     * and every getter looks up the current activity again.
     */
    public void updateToolColors(int brush) {
        switch (brush) {
            case 0:
                getReportBugBinding().brushButton.setColorFilter(getActiveColor(), PorterDuff.Mode.MULTIPLY);
                getReportBugBinding().arrowButton.setColorFilter(Utils.applyAlpha(getInactiveColor(),getFilterAlpha()), PorterDuff.Mode.MULTIPLY);
                getReportBugBinding().blurButton.setColorFilter(Utils.applyAlpha(getInactiveColor(),getFilterAlpha()), PorterDuff.Mode.MULTIPLY);
                break;
            case 1:
                getReportBugBinding().arrowButton.setColorFilter(getActiveColor(), PorterDuff.Mode.MULTIPLY);
                getReportBugBinding().brushButton.setColorFilter(Utils.applyAlpha(getInactiveColor(),getFilterAlpha()), PorterDuff.Mode.MULTIPLY);
                getReportBugBinding().blurButton.setColorFilter(Utils.applyAlpha(getInactiveColor(),getFilterAlpha()), PorterDuff.Mode.MULTIPLY);
                break;
            case 2:

                getReportBugBinding().blurButton.setColorFilter(getActiveColor(), PorterDuff.Mode.MULTIPLY);
                getReportBugBinding().arrowButton.setColorFilter(Utils.applyAlpha(getInactiveColor(),getFilterAlpha()), PorterDuff.Mode.MULTIPLY);
                getReportBugBinding().brushButton.setColorFilter(Utils.applyAlpha(getInactiveColor(),getFilterAlpha()), PorterDuff.Mode.MULTIPLY);
                break;
        }
    }



}
