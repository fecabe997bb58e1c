package activities.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Editing a receipt picture: the crop screen as the receipt preview's crop button opens it. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    private Application app;
    private File receipt;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // No server listens here.
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zf_service_url", "http://127.0.0.1:9").commit();
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putInt("receipt_capture_mode", 1).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReceiptPictures.installMediaStore();
    }

    /** The dashboard's capture, a 120x200 gallery pick, its preview, and the preview's crop button. */
    private CropImageActivity open() throws Exception {
        ReceiptPhotoUploadActivity capture = ReceiptPictures.captureFromDashboard();
        capture.getBinding().selectImageFromGallery.performClick();
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(ReceiptPictures.inGallery(app, "receipt.png", 120, 200)));
        Intent preview = shadowOf(capture).getNextStartedActivity();
        PreviewReceiptPhotoActivity shown = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class, preview).setup().get();
        shown.mBinding.cropReceipt.performClick();
        Intent intent = shadowOf(shown).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), intent.getComponent().getClassName());
        receipt = new File(intent.getStringExtra("file_path"));
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    /** A quarter turn, then Done: the file at the same path holds the turned page and the result says it changed. */
    @Test
    public void aTurnedReceiptIsSavedOverItsFile() throws Exception {
        CropImageActivity activity = open();
        activity.binding.rotateOption.performClick();
        assertTrue(activity.modified);
        shadowOf(activity).clickMenuItem(1);
        long end = System.currentTimeMillis() + 15000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(receipt.getPath(), result.getStringExtra("file_path"));
        assertTrue(result.getBooleanExtra("isModified", false));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(receipt.getPath(), size);
        assertTrue(size.outWidth + "x" + size.outHeight, size.outWidth > size.outHeight);
    }

    /** After a turn, back asks before the change is dropped instead of closing. */
    @Test
    public void backAfterAnEditAsksFirst() throws Exception {
        CropImageActivity activity = open();
        activity.binding.rotateOption.performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
