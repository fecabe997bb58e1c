package activities.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.scanner.model.ImageBitmapModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import activities.expense.record.RecordExpense;
import activities.report.ReportDetails;
import app.gps.DashboardFragment;
import app.home.HomeFragment;
import app.expense.list.ExpenseListFragment;
import app.picker.QuickCreateBottomSheet;
import appserver.AppServerStandIn;
import database.ContractUris;
import listeners.ExpenseRecord;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/** Attaching a receipt: the capture screen opened by the dashboard's capture button, on a device with a camera. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptCaptureTest {

    private Application app;
    private AppServerStandIn server;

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

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Launched against the server stand-in, which answers a receipt's upload (14) with the expense its scan makes. */
    private ReceiptPhotoUploadActivity open(int captureMode) throws Exception {
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putInt("receipt_capture_mode", captureMode).commit();
        server = testsupport.SignedInServer.start();
        server.replyWith("/api/v3/14", scannedExpense());
        return ReceiptPictures.captureFromDashboard();
    }

    /** A picture picked from the gallery is copied into the app's receipts and previewed; saved there, it is kept and uploaded. */
    @Test
    public void aPickedPictureSavedOnItsPreviewIsKeptAndUploaded() throws Exception {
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

        shown.mBinding.autoScanButton.performClick();
        assertTrue(shown.isFinishing());
        assertKeptAndUploaded(shown.attachments.get(0));
    }

    /** In single-page mode the camera's picture is kept as a receipt file and previewed; saved there, it is kept and uploaded. */
    @Test
    public void aCameraPictureSavedOnItsPreviewIsKeptAndUploaded() throws Exception {
        ReceiptPhotoUploadActivity activity = open(2);
        activity.cameraFragment.onRawImageCaptured(shot());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewReceiptPhotoActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<?> receipts = (ArrayList<?>) preview.getSerializableExtra("receipt");
        assertEquals(1, receipts.size());
        assertPicture((AttachmentDetails) receipts.get(0), 300, 400);

        PreviewReceiptPhotoActivity shown = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class, preview).setup().get();
        shown.mBinding.autoScanButton.performClick();
        assertTrue(shadowOf(shown).getResultIntent().getBooleanExtra("uploading", false));
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, shadowOf(shown).getResultIntent());
        assertTrue(activity.isFinishing());
        assertKeptAndUploaded((AttachmentDetails) receipts.get(0));
    }

    /** Offline, a picture saved on its preview is kept as saved offline and nothing is sent. */
    @Test
    public void offlineASavedPictureIsKeptForLater() throws Exception {
        ReceiptPhotoUploadActivity activity = open(2);
        activity.cameraFragment.onRawImageCaptured(shot());
        PreviewReceiptPhotoActivity shown = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        shown.mBinding.autoScanButton.performClick();
        assertTrue(shown.isFinishing());
        assertEquals("Saved Offline", keptReceipt(shown.attachments.get(0)).getAsString("scan_status"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/14"));
    }

    /** The preview's back ("Retake") asks before discarding the picture; its OK closes the question and the preview. */
    @Test
    public void retakeDiscardsThePictureOnOk() throws Exception {
        ReceiptPhotoUploadActivity activity = open(2);
        activity.cameraFragment.onRawImageCaptured(shot());
        PreviewReceiptPhotoActivity shown = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shown.mBinding.previewBackButton.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.findViewById(R.id.primary_button).performClick();
        assertFalse(question.isShowing());
        assertTrue(shown.isFinishing());
        assertFalse(shadowOf(shown).getResultIntent().getBooleanExtra("uploading", true));
    }

    /** Multi-page: after the second page is turned on the crop screen, the preview starts again at the first page, and Delete removes that one. */
    @Test
    public void afterCroppingTheSecondPageDeleteRemovesThePageShown() throws Exception {
        ReceiptPhotoUploadActivity activity = open(3);
        activity.cameraFragment.onRawImageCaptured(shot());
        activity.cameraFragment.onRawImageCaptured(shot());
        activity.getBinding().doneButton.performClick();
        PreviewReceiptPhotoActivity shown = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        String second = shown.attachments.get(1).getFileLocalPath();
        shown.mBinding.receiptViewPager.setCurrentItem(1);
        shown.mBinding.cropReceipt.performClick();
        Intent crop = shadowOf(shown).getNextStartedActivity();
        assertEquals(second, crop.getStringExtra("file_path"));
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropScreen.binding.rotateOption.performClick();
        shadowOf(cropScreen).clickMenuItem(1);
        long end = System.currentTimeMillis() + 15000;
        while (!cropScreen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(shown).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        assertEquals(0, shown.mBinding.receiptViewPager.getCurrentItem());
        shown.mBinding.deleteReceipt.performClick();
        assertEquals(1, shown.attachments.size());
        assertEquals(second, shown.attachments.get(0).getFileLocalPath());
    }

    /** "Record manually" on a camera picture's preview opens the expense form, which sends the picture with the new expense. */
    @Test
    public void recordManuallyOpensTheExpenseFormThatSendsThePicture() throws Exception {
        ReceiptPhotoUploadActivity activity = open(2);
        activity.cameraFragment.onRawImageCaptured(shot());
        PreviewReceiptPhotoActivity shown = Robolectric.buildActivity(PreviewReceiptPhotoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shown.mBinding.recordManually.performClick();
        Intent form = shadowOf(shown).getNextStartedActivity();
        assertEquals(RecordExpense.class.getName(), form.getComponent().getClassName());
        assertTrue(shown.isFinishing());

        RecordExpense record = Robolectric.buildActivity(RecordExpense.class, form).setup().get();
        record.getBinding().amountSection.amountInput.setText("18");
        record.onCategorySelected("c1");
        shadowOf(record).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8");
        assertTrue(sent, sent.contains("\"amount\":\"18\""));
        assertTrue(sent, sent.contains("{\"field\":\"receipt\",\"file_name\":\"" + new File(shown.attachments.get(0).getFileLocalPath()).getName() + "\"}"));
    }

    /** The quick-create sheet's auto scan opens the capture screen too; a receipt uploaded there brings up the expense list. */
    @Test
    public void aReceiptFromTheQuickCreateSheetsAutoScanOpensTheExpenseList() throws Exception {
        server = testsupport.SignedInServer.start();
        server.replyWith("/api/v3/14", scannedExpense());
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putInt("receipt_capture_mode", 1).commit();
        MainNavigationActivity main = MainScreenLaunch.open();
        DashboardFragment dashboard = (DashboardFragment) ((HomeFragment) main.getSupportFragmentManager()
                .findFragmentByTag("homeFragment")).getChildFragmentManager().findFragmentByTag("dashboardFragment");
        dashboard.mBinding.qcViewAll.performClick();
        ShadowLooper.idleMainLooper();
        ((QuickCreateBottomSheet) dashboard.getChildFragmentManager().findFragmentByTag("qc_bottom_sheet_fragment")).mBinding.startAutoScan.performClick();
        ShadowLooper.idleMainLooper();
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiptPhotoUploadActivity.class.getName(), capture.getComponent().getClassName());
        ReceiptPhotoUploadActivity activity = Robolectric.buildActivity(ReceiptPhotoUploadActivity.class, capture).setup().get();
        activity.cameraFragment.onRawImageCaptured(shot());
        activity.getBinding().doneButton.performClick();

        shadowOf(main).receiveResult(capture, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("listFragment") instanceof ExpenseListFragment);
    }

    /** In quick-scan mode a picture is kept at once; when the server refuses its upload, the kept receipt is marked failed. */
    @Test
    public void aQuickScanRefusedByTheServerIsMarkedFailed() throws Exception {
        ReceiptPhotoUploadActivity activity = open(1);
        server.stop();
        server = null;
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
     * Opened from a report's scan button (its details opened from the drawer's reports list): a quick scan the server
     * takes comes back as the expense it made (the reply's expenses[0]), and Done hands that expense back to the
     * report, which lists it as scanning.
     */
    @Test
    public void aQuickScanTheServerTakesComesBackAsItsExpense() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        server.replyWith("/api/v3/14", scannedExpense());
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zf_service_url", server.baseUrl()).commit();
        ((common.AppDelegate) app).loadPreferences();
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putInt("receipt_capture_mode", 1).commit();
        try {
            ReportDetails report = reportFromDrawer(server);
            report.mBinding.tertiaryFab.performClick();
            ShadowActivity.IntentForResult scan = shadowOf(report).getNextStartedActivityForResult();
            assertEquals(ReceiptPhotoUploadActivity.class.getName(), scan.intent.getComponent().getClassName());
            assertEquals("R1", scan.intent.getStringExtra("report_id"));
            ReceiptPhotoUploadActivity activity = Robolectric.buildActivity(ReceiptPhotoUploadActivity.class, scan.intent).setup().get();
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
            shadowOf(report).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
            assertEquals("E9", report.scannedReceiptStatusHandler.getScanningExpenses().get(0).getExpenseId());
        } finally {
            server.stop();
            server = null;
        }
    }

    /** The drawer's reports list, its row for report R1 (one expense), and the details it opens. */
    private ReportDetails reportFromDrawer(AppServerStandIn server) throws Exception {
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("report_id", "R1");
        row.put("report_name", "Trip to Pune");
        row.put("status", "draft");
        app.getContentResolver().insert(ContractUris.ExpenseReportsContract.contentUri, row);
        JSONObject report = new JSONObject(), user = new JSONObject();
        for (String key : new String[] {"start_date", "start_date_formatted", "end_date", "end_date_formatted", "submitted_to_id",
                "rcy_non_reimbursable_total_formatted", "rcy_reimbursable_total_formatted", "description", "created_time",
                "user_id", "approver_id", "report_number", "status_formatted", "rcy_total_formatted"}) {
            report.put(key, "");
        }
        report.put("report_id", "R1").put("report_name", "Trip to Pune").put("status", "draft").put("rcy_total", 0)
                .put("rcy_reimbursable_total", 0).put("expenses", new JSONArray().put(new JSONObject().put("expense_id", "E1")
                .put("total", "1").put("total_formatted", "1").put("category_id", "C1").put("category_name", "Meals")
                .put("date", "2026-12-01").put("date_formatted", "01/12/2026").put("receipt_name", "").put("is_reimbursable", true)
                .put("is_billable", false).put("customer_name", "").put("project_name", "").put("is_added_from_card", false)
                .put("mileage_type", "non_mileage")));
        for (String key : new String[] {"name", "email", "user_role", "default_approver_id", "approves_to_id",
                "approves_to_email", "approves_to_name"}) {
            user.put(key, "");
        }
        user.put("user_id", "U1").put("submission_amount_limit", 0).put("approval_amount_limit", 0);
        server.keep("/api/v3/180/R1/approvalhistory", new JSONObject().put("expense_report", report).put("user", user)
                .put("unapplied_advances", new JSONArray()).put("unreported_expenses_count", 0)
                .put("expense_report_preferences", new JSONObject().put("approval_type", "hierarchy"))
                .put("approval_history", new JSONArray()).toString());
        MainNavigationActivity main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_report, 0);
        ShadowLooper.idleMainLooper();
        ListView rows = ((ExpenseListFragment) main.getSupportFragmentManager().findFragmentByTag("listFragment")).binding.listView;
        rows.performItemClick(rows, 0, 0);
        ReportDetails details = Robolectric.buildActivity(ReportDetails.class, shadowOf(main).getNextStartedActivity()).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while ((details.reportDetails == null || details.reportDetails.getExpenses() == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return details;
    }

    private String scannedExpense() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("scanned_expense.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The receipt's kept row (its upload log), found by its file. */
    private ContentValues keptReceipt(AttachmentDetails receipt) {
        try (Cursor rows = app.getContentResolver().query(ContractUris.TransactionContract.contentUri, null, "doc_path=?",
                new String[] {receipt.getFileLocalPath()}, null)) {
            assertTrue(rows.moveToFirst());
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(rows, row);
            return row;
        }
    }

    /** The receipt is kept (its row) and its file reaches the server's receipt upload (14). */
    private void assertKeptAndUploaded(AttachmentDetails receipt) throws InterruptedException {
        assertEquals("uploading", keptReceipt(receipt).getAsString("scan_status"));
        String sent = awaitStored("/api/v3/14");
        assertTrue(sent, sent.contains("{\"field\":\"receipt\",\"file_name\":\"" + new File(receipt.getFileLocalPath()).getName() + "\"}"));
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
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
