package activities.receipt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.OutputStream;

import app.home.HomeFragment;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import mediastore.MediaStoreStandIn;

/** The device's gallery for the receipt tests: MediaStore on its stand-in, and a picture in it. */
final class ReceiptPictures {
    private ReceiptPictures() {
    }

    static void installMediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** A white width x height PNG in the gallery, as a picker or a sharing app hands it over. */
    static Uri inGallery(Application app, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** The launcher's main screen, its dashboard's capture button, and the capture screen it starts (camera and storage granted). */
    static ReceiptPhotoUploadActivity captureFromDashboard() {
        MainNavigationActivity main = MainScreenLaunch.open();
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment")).mBinding.captureReceiptFab.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiptPhotoUploadActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReceiptPhotoUploadActivity.class, intent).setup().get();
    }
}
