package com.zoho.scanner.edgev2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.expense.R;
import com.zoho.scanner.edgev2.models.ImageMetaData;
import com.zoho.scanner.model.ImageBitmapModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.camera.CameraFragment;
import app.scan.ScanProcessor;
import geometry.CornerPoint;
import geometry.DoublePoint;

/**
 * The scanner's document camera (the SDK's screen: nothing in the tree opens it, so it is opened with the extras
 * its camera reads). Its camera's pictures arrive through the camera view's capture callback, with the edges found.
 */
@RunWith(RobolectricTestRunner.class)
public class EdgeV2CameraActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    private EdgeV2CameraActivity open(boolean cropAfterCapture) {
        Intent intent = new Intent(app, EdgeV2CameraActivity.class).putExtra("needCropViewAfterCapture", cropAfterCapture);
        EdgeV2CameraActivity activity = Robolectric.buildActivity(EdgeV2CameraActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A light sheet on a dark desk, as the camera hands it over with the corners its edge detection found. */
    private static ImageBitmapModel pictureOfASheet() {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(25, 30, 35));
        for (int y = 60; y < 250; y++) {
            for (int x = 70; x < 330; x++) {
                photo.setPixel(x, y, Color.rgb(235, 235, 230));
            }
        }
        ArrayList<DoublePoint> corners = new ArrayList<>();
        for (Object corner : new ScanProcessor().find4CornersOf(photo, 400, 300)) {
            corners.add(new DoublePoint(((CornerPoint) corner).x, ((CornerPoint) corner).y));
        }
        ImageBitmapModel model = new ImageBitmapModel();
        model.setImageID(5L);
        model.setUnCroppedBitmap(photo);
        model.setCropped(true);
        model.setPointList(corners);
        return model;
    }

    /** Scan: the picture goes to the crop screen, the cropped sheet comes back as a page, and Done hands the pages back. */
    @Test
    public void aScannedSheetIsCroppedAndHandedBack() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EdgeV2CameraActivity activity = open(true);
        CameraFragment camera = activity.getCameraFragment();
        assertNotNull(camera);
        assertEquals(View.VISIBLE, camera.binding.picture.getVisibility());

        camera.onImageCaptured(pictureOfASheet());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropViewActivity.class.getName(), crop.getComponent().getClassName());
        ImageMetaData page = (ImageMetaData) crop.getSerializableExtra("imageMetaData");
        assertTrue(new File(page.getUnCroppedImagePath()).exists());
        assertEquals(4, page.getPointList().size());

        CropViewActivity cropScreen = Robolectric.buildActivity(CropViewActivity.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cropScreen.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        assertEquals(1, camera.scannedPages.size());
        assertEquals("1 " + app.getString(R.string.page_capt), camera.binding.tvPageCount.getText().toString());
        camera.binding.doneTxt.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<?> pages = (ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("scannedPageList");
        assertEquals(1, pages.size());
        assertTrue(new File(((ImageMetaData) pages.get(0)).getCroppedImagePath()).exists());
    }

    /** Leaving the crop screen without saving adds no page. */
    @Test
    public void aCancelledCropAddsNoPage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EdgeV2CameraActivity activity = open(true);
        activity.getCameraFragment().onImageCaptured(pictureOfASheet());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertTrue(activity.getCameraFragment().scannedPages.isEmpty());
    }

    /** Without the camera permission the screen asks for it; a refusal shows the way to the settings. */
    @Test
    public void aRefusedCameraPermissionShowsTheSettingsDialog() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        EdgeV2CameraActivity activity = open(true);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(activity.getLayoutMode(), new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.getPermissionDialog().isShowing());
    }

    /** Back with pages taken asks before dropping them. */
    @Test
    public void backWithPagesAsksFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EdgeV2CameraActivity activity = open(true);
        activity.getCameraFragment().scannedPages.add(new ImageMetaData());
        activity.onBackPressed();
        assertTrue(!activity.isFinishing() && ShadowDialog.getLatestDialog().isShowing());
    }
}
