package activities.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.scanner.model.ImageBitmapModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;

import appserver.AppServerStandIn;
import database.ContractUris;
import listeners.ExpenseRecord;

/** Attaching a receipt: the capture screen opened by the dashboard's capture button, on a device with a camera. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptCaptureTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        // No server listens here: uploads are refused.
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("org_id", "10").putString("zf_service_url", "http://127.0.0.1:9").commit();
        ((common.AppDelegate) app).loadPreferences();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReceiptPictures.installMediaStore();
    }

    private ReceiptPhotoUploadActivity open(int captureMode) {
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putInt("receipt_capture_mode", captureMode).commit();
        return ReceiptPictures.captureFromDashboard();
    }

    /** A picture picked from the gallery is copied into the app's receipts and goes on to the preview. */
    @Test
    public void aPickedPictureOpensThePreview() throws Exception {
        ReceiptPhotoUploadActivity activity = open(1);
        activity.getBinding().selectImageFromGallery.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(ReceiptPictures.inGallery(app, "taxi.png", 200, 300)));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewReceiptPhotoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(4, preview.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
        PreviewReceiptPhotoActivity shown = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class, preview).setup().get();
        assertEquals(1, shown.mBinding.receiptViewPager.getAdapter().getCount());
        assertPicture(shown.attachments.get(0), 200, 300);
    }

    /** In single-page mode the camera's picture is kept as a receipt file and shown in the preview. */
    @Test
    public void aCameraPictureOpensThePreview() throws Exception {
        ReceiptPhotoUploadActivity activity = open(2);
        activity.cameraFragment.onRawImageCaptured(shot());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewReceiptPhotoActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<?> receipts = (ArrayList<?>) preview.getSerializableExtra("receipt");
        assertEquals(1, receipts.size());
        assertPicture((AttachmentDetails) receipts.get(0), 300, 400);
    }

    /** In quick-scan mode a picture is kept at once; when the server refuses its upload, the kept receipt is marked failed. */
    @Test
    public void aQuickScanRefusedByTheServerIsMarkedFailed() throws Exception {
        ReceiptPhotoUploadActivity activity = open(1);
        activity.cameraFragment.onRawImageCaptured(shot());
        assertEquals("1", activity.getBinding().doneButton.getText().toString().replaceAll("\\D", ""));
        String status = null;
        long end = System.currentTimeMillis() + 15000;
        while (!"failed".equals(status) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            try (Cursor rows = app.getContentResolver().query(ContractUris.TransactionContract.contentUri, null, null, null, null)) {
                rows.moveToFirst();
                status = rows.getString(rows.getColumnIndexOrThrow("scan_status"));
            }
        }
        assertEquals("failed", status);
    }

    /**
     * Opened from a report's "scan receipt": a quick scan the server takes comes back as the expense it made
     * (the reply's expenses[0]), and Done hands that expense back to the report as scanning.
     */
    @Test
    public void aQuickScanTheServerTakesComesBackAsItsExpense() throws Exception {
        AppServerStandIn server = new AppServerStandIn(0);
        server.start();
        try (java.io.InputStream in = getClass().getResourceAsStream("scanned_expense.json")) {
            server.replyWith("/api/v3/14", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zf_service_url", server.baseUrl()).commit();
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putInt("receipt_capture_mode", 1).commit();
        Intent intent = new Intent(app, ReceiptPhotoUploadActivity.class).putExtra("report_id", "R1").putExtra("src", "from_page_expense_report");
        ReceiptPhotoUploadActivity activity = Robolectric.buildActivity(ReceiptPhotoUploadActivity.class, intent).setup().get();
        try {
            activity.cameraFragment.onRawImageCaptured(shot());
            ExpenseRecord scanned = activity.mPstr.getPendingReceipts().get(0);
            long end = System.currentTimeMillis() + 15000;
            while (scanned.getExpenseId() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(server.stored("/api/v3/14").contains("\"file_name\""));
            assertEquals("E9", scanned.getExpenseId());
            assertEquals("Scan in progress", scanned.status);

            activity.getBinding().doneButton.performClick();
            assertTrue(activity.isFinishing());
            ArrayList<?> back = (ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("uploadedReceipts");
            assertEquals("E9", ((ExpenseRecord) back.get(0)).getExpenseId());
        } finally {
            server.stop();
        }
    }

    private static ImageBitmapModel shot() {
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ImageBitmapModel model = new ImageBitmapModel();
        model.setUnCroppedBitmap(picture);
        return model;
    }

    private static void assertPicture(AttachmentDetails receipt, int width, int height) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(receipt.getFileLocalPath(), size);
        assertEquals(width + "x" + height, size.outWidth + "x" + size.outHeight);
    }
}
