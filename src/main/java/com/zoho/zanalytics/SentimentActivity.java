/*
 * Runs the feedback flow in one activity by swapping fragments in R.id.sentiment_frame: a Feedback
 * form, a ReportBug screenshot editor, and an OtherDetailsFragment for diagnostic info or system
 * logs. The intent extra "type" picks the first screen. Each switch away from the form saves the
 * typed text, so showFeedback can hand it to a fresh Feedback fragment. The attachment list and
 * fragment references are public state: SentimentModel reaches this activity through
 * Utils.getCurrentActivity() and calls the delegates here to drive the ReportBug tools. Picker,
 * account and permission results return through onActivityResult and onRequestPermissionsResult.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zoho.zanalytics.databinding.ReportBugLayoutBinding;
import com.zoho.zanalytics.databinding.SentimentLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SentimentActivity extends AppCompatActivity {

    /**
     * Shared with SentimentModel.sendFeedback and filled by picker results and saveScribble;
     * onActivityResult stops adding once it holds five. It is created in onCreate, so it is null
     * before that.
     */
    public List<Attachment> attachments;

    public int selectedTab = 0;
    public List<String> categories = Utils.categories;
    public String defaultSender = Utils.defaultSender;
    /**
     * When false, back on the ReportBug screen leaves the activity instead of returning to the
     * form. Only the type 0 start in onCreate clears it, and onBackPressed and showFeedback set it
     * back to true.
     */
    public Boolean isReportBugBackEnabled = true;
    /**
     * Set by the account result (request code 23): true on RESULT_OK, false on RESULT_CANCELED.
     */
    public Boolean hasAccount = true;
    public Boolean isScribbleEnabled = true;
    public Boolean isBlurEnabled = true;
    public Boolean isLoading = false;
    public ViewDataBinding binding;
    public Toolbar toolbar;
    public ReportBug reportBugFragment;
    public Feedback feedbackFragment;
    public OtherDetailsFragment otherDetailsFragment;
    /**
     * Form text saved before each switch to another screen and passed back under "content" when
     * showFeedback rebuilds the form.
     */
    public String feedbackText = "";
    /**
     * Both come from the launching intent in onCreate and are passed to SendTicketThread by
     * SentimentModel.sendFeedback; feedbackType also picks the first screen.
     */
    public int source = 0, feedbackType = 0;

    /**
     * These delegates forward to the current ReportBug fragment, so they need reportBugFragment to
     * be set. Only the type 0 start in onCreate and showReportBug set it.
     */
    public void disableMask() {
        reportBugFragment.disableMask();
    }

    public float getFilterAlpha() {
        return reportBugFragment.filterAlpha;
    }

    public ViewDataBinding getFeedbackBinding() {
        return feedbackFragment.binding;
    }

    public ReportBugLayoutBinding getReportBugBinding() {
        return reportBugFragment.binding;
    }

    public int getActiveColor() {
        return reportBugFragment.activeColor;
    }

    public int getInactiveColor() {
        return reportBugFragment.inactiveColor;
    }

    public void applyArrow() {
        reportBugFragment.applyArrow();
    }

    public void applyBlur() {
        reportBugFragment.applyBlur();
    }

    public void applyBrush() {
        reportBugFragment.applyBrush();
    }

    public void applyMask() {
        reportBugFragment.applyMask();
    }

    public void applyScribble() {
        reportBugFragment.applyScribble();
    }

    /**
     * Stores the edited image that PrefWrapper holds under "bitmap"/"sff". An attachment whose
     * name matches the ReportBug file name gets a new file, uri and bitmap, and an empty file name
     * adds a new attachment. Either branch returns to the form through showFeedback.
     */
    public void saveScribble() {
        reportBugFragment.saveScribble();

        for (Attachment a : attachments) {
            if (a.name.equals(reportBugFragment.getFileName())) {
                a.path = (Utils.saveBitmap(Utils.getContext(), a.name, PrefWrapper.getBitmap(this, "bitmap", "sff")));
                a.uri = (Uri.fromFile(new File(a.path)).toString());
                a.setBitmap((PrefWrapper.getBitmap(this, "bitmap", "sff")));
                showFeedback();
            }
        }

        // No file name means the scribble is a new attachment
        if (reportBugFragment.getFileName().equals("")) {
            Attachment attachment = new Attachment();
            // The current time in milliseconds keeps the name, and so the saved file, distinct for
            // each new scribble.
            attachment.setName(("Scribble" + System.currentTimeMillis()));
            attachment.path = (Utils.saveBitmap(Utils.getContext(), attachment.name, PrefWrapper.getBitmap(this, "bitmap", "sff")));
            attachment.uri = (Uri.fromFile(new File(attachment.path)).toString());
            attachment.setBitmap((Utils.getBitmapFromUri(this, Uri.parse(attachment.uri))));
            attachment.setBitmap((PrefWrapper.getBitmap(this, "bitmap", "sff")));
            attachments.add(attachment);
            showFeedback();
        }
        // Closes the loader that SentimentModel.showLoader stored here before scheduling this
        // call.
        ShakeForFeedbackEngine.dialog.dismiss();
    }

    /**
     * The form text is read from feedbackFragment before switching, so the form must exist. Tab
     * state -1 hides all three tab images, and the bundle carries no "is_trace" flag.
     */
    public void showDiagnosticInfo() {
        setTabState(-1);
        ((SentimentLayoutBinding) binding).textView.setText(getResources().getString(R.string.zanalytics_feedback_navbar_title_diagnosticinfo));
        hideSoftKeyboard(getWindow().getDecorView().getRootView());

        feedbackText = feedbackFragment.feedbackInput.getText().toString();

        Bundle bundle = new Bundle();
        otherDetailsFragment = new OtherDetailsFragment();
        otherDetailsFragment.k(bundle);

        b0.m.a.a fragmentTransaction = (b0.m.a.a) getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.sentiment_frame, otherDetailsFragment, null);
        fragmentTransaction.b();

    }

    /**
     * Builds a new Feedback fragment each time, seeded with feedbackText under "content", and
     * re-enables the ReportBug back path.
     */
    public void showFeedback() {
        isReportBugBackEnabled = true;
        showSoftKeyboard(getWindow().getDecorView().getRootView());

        Bundle bundle = new Bundle();
        bundle.putString("content", feedbackText);
        feedbackFragment = new Feedback();
        feedbackFragment.k(bundle);

        b0.m.a.a fragmentTransaction = (b0.m.a.a) getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.sentiment_frame, feedbackFragment, null);
        fragmentTransaction.b();
    }

    /**
     * Same path as showDiagnosticInfo, except the bundle sets "is_trace" to true and the title
     * names system logs.
     */
    public void showSystemLogs() {
        setTabState(-1);
        ((SentimentLayoutBinding) binding).textView.setText(getResources().getString(R.string.zanalytics_feedback_navbar_title_systemlogs));
        hideSoftKeyboard(getWindow().getDecorView().getRootView());

        feedbackText = feedbackFragment.feedbackInput.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_trace", true);
        otherDetailsFragment = new OtherDetailsFragment();
        otherDetailsFragment.k(bundle);

        b0.m.a.a fragmentTransaction = (b0.m.a.a) getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.sentiment_frame, otherDetailsFragment, null);
        fragmentTransaction.b();
    }

    /**
     * Reaches the input method service through the Utils context and hides input only when a view
     * is given.
     */
    public final void hideSoftKeyboard(View view) {
        if (view != null) {
            ((InputMethodManager) Utils.getContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the editor on filePath with "mask" false, saving the form text first, so
     * feedbackFragment must already exist. isReportBugBackEnabled is not touched here, so back
     * normally returns to the form.
     */
    public void showReportBug(String filePath) {
        setTabState(1);
        ((SentimentLayoutBinding) binding).textView.setText(getResources().getString(R.string.zanalytics_feedback_navbar_title_reportbug));
        hideSoftKeyboard(getWindow().getDecorView().getRootView());

        feedbackText = feedbackFragment.feedbackInput.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("file_name", filePath);
        bundle.putBoolean("mask", false);

        reportBugFragment = new ReportBug();
        reportBugFragment.k(bundle);

        b0.m.a.a fragmentTransaction = (b0.m.a.a) getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.sentiment_frame, reportBugFragment, null);
        fragmentTransaction.b();

    }

    /**
     * State 0 shows imageView1 and imageView3 (form), 1 shows only imageView2 (report bug), and
     * any other value, such as the -1 used for detail screens, hides all three.
     */
    public void setTabState(int state) {
        if (state == 0) {
            ((SentimentLayoutBinding) binding).imageView1.setVisibility(View.VISIBLE);
            ((SentimentLayoutBinding) binding).imageView3.setVisibility(View.VISIBLE);
            ((SentimentLayoutBinding) binding).imageView2.setVisibility(View.GONE);
        } else if (state == 1) {
            ((SentimentLayoutBinding) binding).imageView1.setVisibility(View.GONE);
            ((SentimentLayoutBinding) binding).imageView3.setVisibility(View.GONE);
            ((SentimentLayoutBinding) binding).imageView2.setVisibility(View.VISIBLE);
        } else {
            ((SentimentLayoutBinding) binding).imageView1.setVisibility(View.GONE);
            ((SentimentLayoutBinding) binding).imageView3.setVisibility(View.GONE);
            ((SentimentLayoutBinding) binding).imageView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 101 opens the image chooser with multi-select on API 18 and up; its result comes
        // back as request code 1 below.
        if (requestCode == 101) {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            if (Build.VERSION.SDK_INT >= 18) {
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            this.startActivityForResult(Intent.createChooser(i, "Select Picture"), 1);
        }
        if (requestCode == 1) {

            if (data != null) {
                // The limit is checked before adding, and the multi-select loop re-checks
                // attachments.size() on each pass. If addAttachment grows the list, 3 existing
                // attachments plus 4 picked images adds only 2.
                if (attachments.size() < 5) {

                    // A single pick arrives in getData(), several in getClipData().
                    if (data.getClipData() == null) {
                        feedbackFragment.addAttachment(data.getData());
                    } else {
                        for (int i = 0; i < data.getClipData().getItemCount() && attachments.size() < 5; i++) {
                            feedbackFragment.addAttachment(data.getClipData().getItemAt(i).getUri());
                        }
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.zanalytics_attachment_limit_exceeded), Toast.LENGTH_SHORT).show();
                }
                showSoftKeyboard(getWindow().getDecorView().getRootView());
            }
        }
        // Account request: OK stores the returned "authAccount" in Utils and in the form, and
        // cancel turns the email switch off and shows the anonymous label. Other result codes
        // change nothing.
        if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                Utils.setAccountName(data.getStringExtra("authAccount"));
                feedbackFragment.accountName = (data.getStringExtra("authAccount"));
                feedbackFragment.binding.emailInput.setText(feedbackFragment.accountName);

                hasAccount = true;
            } else if (resultCode == RESULT_CANCELED) {
                feedbackFragment.binding.emailSwitch.setChecked(false);
                feedbackFragment.binding.emailInput.setText(getResources().getString(R.string.zanalytics_feedback_label_title_anonymous));
                hasAccount = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // && binds tighter than ||, so the detail screens always return to the form, while
        // ReportBug does so only when isReportBugBackEnabled. Anything else, including the form
        // itself, falls to default back handling.
        Fragment fragment = getSupportFragmentManager().a(R.id.sentiment_frame);
        if (fragment instanceof OtherDetailsFragment || fragment instanceof ReportBug && isReportBugBackEnabled) {
            showFeedback();
        } else {
            super.onBackPressed();
        }
        // Reset after every press, so the false set by a type 0 start only affects one back press.
        isReportBugBackEnabled = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the night-mode bits of uiMode are forwarded, and only when a support listener was
        // registered.
        if (ShakeForFeedbackEngine.supportStatus != null)
            switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    ShakeForFeedbackEngine.supportStatus.onUiModeChanged(Configuration.UI_MODE_NIGHT_UNDEFINED);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    ShakeForFeedbackEngine.supportStatus.onUiModeChanged(Configuration.UI_MODE_NIGHT_NO);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    ShakeForFeedbackEngine.supportStatus.onUiModeChanged(Configuration.UI_MODE_NIGHT_YES);
                    break;
            }
        // Finishes the activity on every configuration change delivered here, whatever changed.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int orientation = getResources().getConfiguration().orientation;
        // Clears the send guard left by an earlier session, so sendFeedback can run again.
        SentimentModel.isSending = false;
        super.onCreate(savedInstanceState);

        attachments = new ArrayList<>();

        binding = DataBindingUtil.setContentView(this, R.layout.sentiment_layout);
        setContentView(binding.getRoot());
        SentimentLayoutBinding sentimentLayoutBinding = (SentimentLayoutBinding) binding;
        FrameLayout frameLayout = sentimentLayoutBinding.frameLayout;
        toolbar = sentimentLayoutBinding.toolbar;
        setSupportActionBar(toolbar);
        ((SentimentLayoutBinding) binding).setSentimentModel(SentimentModel.SingletonHelper.INSTANCE);

        // A missing "type" defaults to 1, the feedback form. Type 0 opens the editor with no file
        // name and the back path disabled, and any other value adds no fragment.
        source = getIntent().getIntExtra("source", 0);
        feedbackType = getIntent().getIntExtra("type", 1);


        switch (feedbackType) {
            case 0:
                setTabState(1);
                isReportBugBackEnabled = false;
                ((SentimentLayoutBinding) binding).textView.setText(getResources().getString(R.string.zanalytics_feedback_navbar_title_reportbug));
                Bundle bundle = new Bundle();

                reportBugFragment = new ReportBug();
                reportBugFragment.k(bundle);

                b0.m.a.a fragmentTransaction = (b0.m.a.a) getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.sentiment_frame, reportBugFragment, null);
                fragmentTransaction.b();
                break;
            case 1:
                setTabState(0);
                ((SentimentLayoutBinding) binding).textView.setText(getResources().getString(R.string.zanalytics_feedback_navbar_title_feedback));

                bundle = new Bundle();
                feedbackFragment = new Feedback();
                feedbackFragment.k(bundle);
                fragmentTransaction = (b0.m.a.a) getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.sentiment_frame, feedbackFragment, null);
                fragmentTransaction.b();
                break;
        }

        getSupportActionBar().c(true);
        getSupportActionBar().d(true);

        // The locale override sets the process default locale and the base context's resources. It
        // runs after the title string above was already resolved.
        String language = ShakeForFeedbackEngine.language;
        if (language != null) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If any permission in request 101 is denied while a ReportBug fragment exists, the
        // activity closes; without one, denials are ignored.
        if (requestCode == 101) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_DENIED) {
                    if (this.reportBugFragment != null) {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * The toolbar up arrow goes through the same fragment-aware back logic.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Requests focus first so the input method has a focused view to show input for.
     */
    public void showSoftKeyboard(View view){
        InputMethodManager imm=(InputMethodManager) Utils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }
}
