/*
 * Shows the shake-to-feedback screen. On creation it freezes the current orientation, reads the
 * name of the screen that opened it and loads the stored screenshot twice into separate fields. It
 * then reuses the binding and touch view of a bug-report editor context when one supplies them;
 * otherwise it inflates its own layout with a default model. ShakeForFeedbackActivity$1 reads
 * fromActivity and finishes this activity.
 */
package com.zoho.janalytics;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.widget.EditText;

public class ShakeForFeedbackActivity extends Activity {
    ViewDataBinding binding;
    /**
     * Screen name from the "from_activity" intent extra; null when the extra is absent.
     */
    String fromActivity;
    TouchView touchView;
    Bitmap savedScreenshot;
    Bitmap screenshot;
    EditText feedbackEditText;
    JpFab feedbackFab;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        try {   //fix the activity rotation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // On API 18 and later the platform locks whatever orientation is current; older
                // versions get the same effect by mapping the display rotation to a fixed
                // orientation below.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            } else {
                Configuration config = getResources().getConfiguration();
                //Another way to lock the orientation
                if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait, rotation 90 or 180 counts as reversed portrait; 0 or 270 keeps
                    // normal portrait.
                    switch (getWindowManager().getDefaultDisplay().getRotation()) {
                        case Surface.ROTATION_90:
                        case Surface.ROTATION_180:
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                            break;
                        default:
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                    }
                } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape, rotation 0 or 90 maps to normal landscape and 180 or 270 to
                    // reversed landscape.
                    switch (getWindowManager().getDefaultDisplay().getRotation()) {
                        case Surface.ROTATION_0:
                        case Surface.ROTATION_90:
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        default:
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            break;
                    }

                }
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            fromActivity = getIntent().getStringExtra("from_activity");
        } catch (Exception e) {
        }

        try {
            savedScreenshot = PrefWrapper.loadBitmap(this, "bitmap", "sff");
            screenshot = PrefWrapper.loadBitmap(this, "bitmap", "sff");
        } catch (Exception e) {
            e.getMessage();
        }


        if(Utils.getContext() instanceof BugreportEditor){

            BugReportBundle bundle=((BugreportEditor)Utils.getContext()).getBugReportBundle();
            if(bundle!=null){
                binding=bundle.binding;
                touchView=bundle.touchView;
                // The supplied binding's root becomes the content view. feedbackEditText and
                // feedbackFab are only assigned in the default branch below, so they stay null on
                // this path.
                setContentView(binding.getRoot());
            }
        }

        if(binding==null){
            binding = DataBindingUtil.setContentView(this, R.layout.shake);
            touchView = ((ShakeBinding)binding).touchView;
            feedbackEditText = ((ShakeBinding)binding).feedbackEditText;
            feedbackFab = ((ShakeBinding)binding).helloFab;
            ((ShakeBinding)binding).setModel(new DefaultFeedbackModel());
        }

        final float scale = getResources().getDisplayMetrics().density;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            // Camera distance grows with screen density; at density 2.0 it is 80000 times 2.0 =
            // 160000.
            binding.getRoot().setCameraDistance(80000 * scale);
        }

    }

}
