/*
 * Hosts the support screens, showing a feedback or bug-report fragment in sentiment_frame and
 * leaving most work to the SupportModel singleton. onCreate picks the fragment from the "type"
 * extra and passes the activity to SupportModel.initSupport. onActivityResult routes image picks
 * and account results back to the model, and back presses return from the detail or bug screens to
 * feedback. Restored instances and orientation changes close the activity, and finish always asks
 * the model to dismiss its dialog first.
 */
package com.zoho.zanalytics;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.zanalytics.databinding.SupportLayoutBinding;

public class SupportActivity extends AppCompatActivity {
    public SupportLayoutBinding binding;
    public Feedback feedback;
    public int orientation;
    public OtherDetails otherDetails;
    public ReportBug reportBug;

    public void finish() {
        // The orientation, restore and permission paths all call this, so the model's dialog is
        // dismissed before the activity closes.
        SupportModel.getInstance().checkAndDismissDialog();
        super.finish();
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        // Request 101 opens an image chooser that allows several selections; its result comes back
        // under request 1 and is handled below.
        if (i == 101) {
            Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent2.setType("image/*");
            intent2.setAction("android.intent.action.GET_CONTENT");
            intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            Intent createChooser = Intent.createChooser(intent2, "Select Picture");
            SupportModel.getInstance().getClass();
            startActivityForResult(createChooser, 1);
        }
        SupportModel.getInstance().getClass();
        // Only a result that carries an Intent is passed on as an attachment.
        if (i == 1 && intent != null) {
            SupportModel.getInstance().handleAttachment(intent);
        }
        SupportModel.getInstance().getClass();
        // Request 23 is passed on with its result code and data, even when the data is null.
        if (i == 23) {
            SupportModel.getInstance().handleAccount(i2, intent);
        }
    }

    public void onBackPressed() {
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.sentiment_frame);
        // From OtherDetails, or from ReportBug when the model's isDintExit is true, back returns
        // to the feedback fragment instead of leaving the activity.
        if ((findFragmentById instanceof OtherDetails) || ((findFragmentById instanceof ReportBug) && SupportModel.getInstance().isDintExit())) {
            SupportModel.getInstance().switchToFeedback();
        } else {
            super.onBackPressed();
        }
        // The flag is set back to true after every back press, whichever branch ran.
        SupportModel.getInstance().setDontExit(true);
    }

    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (SupportModel.getInstance().supportStatus != null) {
            // 48 is Configuration.UI_MODE_NIGHT_MASK; 0, 16 and 32 are the undefined, not-night
            // and night values, and each is forwarded to supportStatus.
            int i = configuration.uiMode & 48;
            if (i != 0) {
                if (i != 16) {
                    if (i == 32) {
                        SupportModel.getInstance().supportStatus.onThemeChanged(32);
                    }
                } else {
                    SupportModel.getInstance().supportStatus.onThemeChanged(16);
                }
            } else {
                SupportModel.getInstance().supportStatus.onThemeChanged(0);
            }
        }
        // This compares against the orientation stored in onCreate; any rotation closes the
        // support screen instead of laying it out again.
        if (this.orientation != configuration.orientation) {
            finish();
        }
    }

    public void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate and setContentView so the views are built
        // with it; -1 keeps the activity's declared theme.
        if (SupportModel.getInstance().feedbackTheme != -1) {
            setTheme(SupportModel.getInstance().feedbackTheme);
        }
        super.onCreate(bundle);
        this.binding = (SupportLayoutBinding) DataBindingUtil.setContentView(this, R.layout.support_layout);
        // Fragments are added only on a fresh start. Type 0 shows ReportBug, type 1 or a missing
        // extra shows Feedback, and any other value adds no fragment.
        if (bundle == null) {
            Intent intent = getIntent();
            SupportModel.getInstance().getClass();
            int intExtra = intent.getIntExtra("type", 1);
            if (intExtra != 0) {
                if (intExtra == 1) {
                    this.feedback = new Feedback();
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.add(R.id.sentiment_frame, this.feedback, null);
                    transaction.commit();
                }
            } else {
                this.reportBug = new ReportBug();
                FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.add(R.id.sentiment_frame, this.reportBug, null);
                transaction2.commit();
            }
        }
        // Unless the launching intent says the screen was already present, the model's support
        // variables are reset before initSupport.
        if (!getIntent().getBooleanExtra("isAlreadyPresent", false)) {
            SupportModel.getInstance().refreshSupportVariables();
        }
        SupportModel.getInstance().initSupport(this);
        // onConfigurationChanged compares against this value to detect a rotation.
        this.orientation = getResources().getConfiguration().orientation;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 101) {
            for (int index = 0; index < strArr.length; index++) {
                // -1 is PackageManager.PERMISSION_DENIED. Any denied permission closes the
                // activity if the bug-report fragment was created here.
                if (iArr[index] == -1 && this.reportBug != null) {
                    finish();
                }
            }
        }
    }

    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // A restored instance is closed at once instead of being rebuilt from saved state.
        finish();
    }

    public boolean onSupportNavigateUp() {
        // Up navigation runs the same back logic, so it also returns to feedback from the detail
        // screens.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
