/*
 * A full-screen camera activity that places a ZCameraViewManager in an overlay layout, turns taps
 * into focus requests and hands OCR results back to its caller. onCreate builds the view in mode
 * 1. onStart may replace that mode from the CAMERA_MODE extra and then starts the camera; onPause
 * releases it and onResume resumes capture. When an auto-frame capture fires, a loading caption
 * appears and window touches are blocked. onRecognitionCompleted either finishes with the result
 * or, when the result is null, restores the caption and touch input. A gallery pick is resolved to
 * a file path and wrapped in a RecognitionIntent.
 */
package com.zoho.scanner.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zoho.scanner.R;
import com.zoho.scanner.ZCameraViewManager;
import listeners.AutoFrameListener;
import com.zoho.scanner.listeners.RecognitionCallBack;
import com.zoho.scanner.utils.Log;
import com.zoho.scanner.zocr.RecognitionError;
import com.zoho.scanner.zocr.RecognitionIntent;
import com.zoho.scanner.zocr.RecognitionManager;
import com.zoho.scanner.zocr.RecognitionResult;
import com.zoho.scanner.zocr.ZohoOCRPreference;
import com.zoho.scanner.zocr.ZohoScanEngine;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Camera screen with built-in OCR recognition.
 */
@SuppressWarnings("deprecation")
public class ZScannerActivity extends Activity implements RecognitionCallBack {


    public static final String TAG = "CameraViewer";
    /**
     * Request code that onActivityResult matches to recognize the result of the gallery picker.
     */
    public static final int REQUEST_CODE_GALLERY = 555;
    /**
     * Intent extra key read in onStart; its value replaces the mode that onCreate set.
     */
    public static final String CAMERA_MODE = "CAMERA_MODE";
    public boolean switchAutoDetect;
    /**
     * Starts false, so the first setFlashEvent tap turns the flash on.
     */
    public boolean switchFlash = false;
    /**
     * Starts true, so the first setCameraFont tap selects facing 1.
     */
    public boolean switchCamera = true;
    public RecognitionManager recognitionManager;
    public ZCameraViewManager zCameraView;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_layout);
        // Must exist before onStart, because onStart and onDestroy use it without a null check.
        zCameraView = new ZCameraViewManager(this);

        FrameLayout cameraView_overlay = (FrameLayout) findViewById(R.id.camera_overlay_view);
        ArrayList<Integer> imageList = new ArrayList<Integer>(Collections.singletonList(2));
        zCameraView.setPreviewFrames(imageList);
        zCameraView.setCameraMode(1);

        recognitionManager = ZohoScanEngine.getInstance().getRecognitionManager(
                getBaseContext());

        cameraView_overlay.addView(zCameraView);

        // The listener is attached to the overlay that hosts the camera view, so taps anywhere on
        // the overlay reach it.
        cameraView_overlay.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is requested once per touch at raw screen coordinates. Returning true
                // consumes the down event, and every later event of the gesture returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    zCameraView.focusOnTouch(event, (int) event.getRawX(),
                            (int) event.getRawY());
                    return true;
                }
                return false;
            }
        });

        // An auto capture puts the screen into its loading state; dismissProgressBar is what
        // undoes it.
        zCameraView.setAutoFrameListener(new AutoFrameListener() {
            @Override
            public void onCaptureTriggered() {
                showProgressBar();
            }
        });

    }


    /**
     * Reads the MediaStore DATA column of the first row. It returns null when the query gives no
     * cursor, when the column is missing (index -1) or when there are no rows. The cursor is
     * closed in finally even if reading fails.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        String result = null;
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst() && column_index >= 0) {
                    result = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Opens a picker for any image type; the choice comes back to onActivityResult under
     * REQUEST_CODE_GALLERY.
     */
    public void openGallery(View view) {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //detect the result for your triggered activity on the bases of requestcode.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    Uri contentUri = data.getData();
                    // The path can be null when getRealPathFromURI cannot resolve the URI; the
                    // mode comes from the stored preference, not from the live camera view.
                    RecognitionIntent<String> recognitionIntent = new RecognitionIntent<>(getRealPathFromURI(contentUri), new ZohoOCRPreference().getCameraMode(getBaseContext()), getApplicationContext());
                    recognitionIntent.setAction("com.zoho.scanner.card.receiver.ZCardScanReceiver");
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Capture is stopped before the camera is started again, so the preview is rebuilt under
        // the new configuration.
        zCameraView.stopCapture();
        zCameraView.startCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops capture and clears the loading caption and the not-touchable window flag, so the
        // window is not left blocked.
        zCameraView.stopCapture();
        dismissProgressBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera when leaving the foreground; onStart starts it again and onResume
        // resumes capture.
        if (zCameraView != null)
            zCameraView.releaseCamera();
    }

    /**
     * Handle the final OCR result for camera
     *
     * @param result recognition result, or null when nothing was recognized
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onRecognitionCompleted(RecognitionResult result) {
        Intent data = new Intent();
        if (result != null) {
            // A true flag returns RESULT_OK. Otherwise the payload is cast to RecognitionError for
            // logging only, and the same result is still returned under the same extra key with
            // RESULT_CANCELED.
            if (result.flag) {
                Log.d(TAG, "success:" + result.flag);
                data.putExtra("recognitionResult", result);
                setResult(RESULT_OK, data);
                finish();
            } else {
                RecognitionError recognitionError = (RecognitionError) result
                        .payload;
                String msg = "Error Message: " + recognitionError.errorMessage
                        + ", ErrorCode: " + recognitionError.errorCode;
                Log.d(TAG, "failure:" + msg);
                data.putExtra("recognitionResult", result);
                setResult(RESULT_CANCELED, data);
                finish();
            }
        } else {
            // A null result keeps the activity open and restores the idle caption and touch input,
            // so the user can capture again.
            dismissProgressBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zCameraView != null)
            zCameraView.resumeCapture();
    }

    @Override
    public void onStart() {

        super.onStart();
        Bundle extras = getIntent().getExtras();
        // With no extras at all, the mode from onCreate (1, or a subclass override) stays in
        // place.
        if (extras != null) {
            // When extras exist but lack CAMERA_MODE, mode 2 is used.
            int mode = extras
                    .getInt(CAMERA_MODE, 2);
            zCameraView.setCameraMode(mode);
        }
        // Runs on every start, after any mode change, so the camera opens in the final mode.
        zCameraView.startCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
     * Catch onWindowFocused for Fullscreen implementation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Immersive sticky full-screen flags. They are reapplied each time focus returns, because
        // the system can show the bars again while focus is away.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(flags);

        }
    }

    private void showProgressBar() {
        zCameraView.setCaptionTitle(getString(R.string.caption_loading_title));
        // FLAG_NOT_TOUCHABLE blocks all window touches during recognition, and it stays set until
        // dismissProgressBar clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void dismissProgressBar() {
        zCameraView.setCaptionTitle(getString(R.string.identifying));
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    }

    public void setCaptureEvent(View view) {

        zCameraView.takePicture();
    }

    public void setFlashEvent(View view) {
        // State, icon and camera flash are changed in this order, so the icon always matches the
        // value passed to setFlashEnable.
        switchFlash = !switchFlash;
        ImageButton flashButton = (ImageButton) view;
        int flashIconResource = (switchFlash) ? R.drawable.ic_flash_on : R.drawable.ic_flash_off;
        flashButton.setImageResource(flashIconResource);
        zCameraView.setFlashEnable(switchFlash);
    }

    public void setCameraFont(View view) {
        // The toggle flips before the call, so it stays flipped even if setCameraFacing throws.
        // The exception is printed and swallowed.
        switchCamera = !switchCamera;
        try {
            if (switchCamera) {
                zCameraView.setCameraFacing(0);
            } else {
                zCameraView.setCameraFacing(1);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
