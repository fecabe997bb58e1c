package activities.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Editing a receipt picture: the crop screen as an expense's details open it for an attached image. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    private Application app;
    private File receipt;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        receipt = new File(app.getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private CropImageActivity open() {
        Intent intent = new Intent(app, CropImageActivity.class).putExtra("file_path", receipt.getPath());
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
    public void backAfterAnEditAsksFirst() {
        CropImageActivity activity = open();
        activity.binding.rotateOption.performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
