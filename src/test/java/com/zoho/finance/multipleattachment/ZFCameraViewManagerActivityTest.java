package com.zoho.finance.multipleattachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.scanner.model.ImageBitmapModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;

import mediastore.MediaStoreStandIn;

/**
 * The multiple-attachment camera. No screen in the tree opens it, so it is opened with the extras it reads
 * (maxDocCount, attachmentFolderName); its camera delivers pictures as the other receipt tests' camera does.
 */
@RunWith(RobolectricTestRunner.class)
public class ZFCameraViewManagerActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    private ZFCameraViewManagerActivity open(int maxDocCount) {
        Intent intent = new Intent(app, ZFCameraViewManagerActivity.class)
                .putExtra("maxDocCount", maxDocCount).putExtra("attachmentFolderName", "Trip");
        return Robolectric.buildActivity(ZFCameraViewManagerActivity.class, intent).setup().get();
    }

    /** Shutter, then the camera's picture. */
    private static void takePicture(ZFCameraViewManagerActivity activity, int width) {
        activity.getBinding().takePhoto.performClick();
        Bitmap picture = Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ImageBitmapModel model = new ImageBitmapModel();
        model.setUnCroppedBitmap(picture);
        activity.cameraFragment.onImageCaptured(model);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pictures up to the limit are kept as files and handed back to the caller at once. */
    @Test
    public void picturesUpToTheLimitGoBackToTheCaller() {
        ZFCameraViewManagerActivity activity = open(2);
        takePicture(activity, 200);
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.zohoinvoice_android_common_done) + " (1)", activity.getBinding().doneButton.getText().toString());
        takePicture(activity, 240);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<?> back = (ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("multiple_attachments");
        assertEquals(2, back.size());
        for (Object each : back) {
            AttachmentDetails attachment = (AttachmentDetails) each;
            assertTrue(attachment.getFileLocalPath(), new File(attachment.getFileLocalPath()).length() > 0);
            assertEquals("jpg", attachment.getFileType());
        }
    }

    /** Done hands back what is taken so far. */
    @Test
    public void doneHandsBackThePicturesSoFar() {
        ZFCameraViewManagerActivity activity = open(5);
        takePicture(activity, 200);
        activity.getBinding().doneButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, ((ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("multiple_attachments")).size());
    }

    /** A failed capture attaches nothing and says so. */
    @Test
    public void aFailedCaptureAttachesNothing() {
        ZFCameraViewManagerActivity activity = open(5);
        activity.saveCapturedPhoto(null);
        assertEquals(app.getString(R.string.zf_problem_taking_picture), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.attachments.isEmpty());
    }

    /** On a Camera2 device whose camera does not open, the shutter's still capture fails and the screen says to try again. */
    @Test
    public void aStillCaptureThatCannotBeTakenSaysToTryAgain() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        ZFCameraViewManagerActivity activity = open(5);
        activity.getBinding().takePhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.zf_common_error_try_again_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.attachments.isEmpty());
    }

    /** Gallery picks beyond the free places are left out, with the limit's alert. */
    @Test
    public void galleryPicksBeyondTheLimitAreLeftOut() throws Exception {
        ZFCameraViewManagerActivity activity = open(3);
        takePicture(activity, 200);
        activity.getBinding().selectImageFromGallery.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        ClipData picked = ClipData.newRawUri("a", inGallery("a.png"));
        picked.addItem(new ClipData.Item(inGallery("b.png")));
        picked.addItem(new ClipData.Item(inGallery("c.png")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);

        assertEquals(3, activity.attachments.size());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private Uri inGallery(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }
}
